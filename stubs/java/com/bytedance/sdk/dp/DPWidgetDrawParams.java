// Stand-in for the Pangrowth content SDK's feed (draw) widget params (com.bytedance.sdk.dp.DPWidgetDrawParams).
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDrawParams {
    public int titleTopMargin;
    public int adOffset;
    public int drawContentType;
    public int drawChannelType;
    public boolean hideChannelName;
    public boolean hideFollow;
    public boolean showGuide = true;
    /** 1: the quiz is shown over each quiz video; 0: not. */
    public int quizMode;
    public boolean hideClose;
    public View.OnClickListener closeListener;
    public IDPDrawListener listener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams titleTopMargin(int v) { titleTopMargin = v; return this; }

    public DPWidgetDrawParams adOffset(int v) { adOffset = v; return this; }

    public DPWidgetDrawParams drawContentType(int v) { drawContentType = v; return this; }

    public DPWidgetDrawParams drawChannelType(int v) { drawChannelType = v; return this; }

    public DPWidgetDrawParams hideChannelName(boolean v) { hideChannelName = v; return this; }

    public DPWidgetDrawParams hideFollow(boolean v) { hideFollow = v; return this; }

    public DPWidgetDrawParams showGuide(boolean v) { showGuide = v; return this; }

    public DPWidgetDrawParams quizMode(int v) { quizMode = v; return this; }

    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) {
        hideClose = hide;
        closeListener = listener;
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) { this.listener = listener; return this; }
}
