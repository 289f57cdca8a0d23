// Stand-in for the Pangrowth drama SDK's feed (draw) widget params (com.bytedance.sdk.djx.params.DJXWidgetDrawParams).
package com.bytedance.sdk.djx.params;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.model.DJXDrama;

public class DJXWidgetDrawParams {
    /** Opens a drama's detail when the user taps the feed's drama entry. */
    public interface IDJXDramaEnterDelegate {
        void onEnter(Context context, DJXDrama drama, int height);
    }

    public int titleTopMargin;
    public int bottomOffset;
    public int drawContentType;
    public int drawChannelType;
    public boolean hideChannelName;
    public boolean hideDramaInfo;
    public boolean hideDramaEnter;
    public boolean hideLikeButton;
    public boolean hideFavorButton;
    public boolean showGuide = true;
    public int dramaFree;
    public boolean hideClose;
    public View.OnClickListener closeListener;
    public IDJXDramaEnterDelegate enterDelegate;
    public IDJXDrawListener listener;

    public static DJXWidgetDrawParams obtain() {
        return new DJXWidgetDrawParams();
    }

    public DJXWidgetDrawParams titleTopMargin(int v) { titleTopMargin = v; return this; }

    public DJXWidgetDrawParams bottomOffset(int v) { bottomOffset = v; return this; }

    public DJXWidgetDrawParams drawContentType(int v) { drawContentType = v; return this; }

    public DJXWidgetDrawParams drawChannelType(int v) { drawChannelType = v; return this; }

    public DJXWidgetDrawParams hideChannelName(boolean v) { hideChannelName = v; return this; }

    public DJXWidgetDrawParams hideDramaInfo(boolean v) { hideDramaInfo = v; return this; }

    public DJXWidgetDrawParams hideDramaEnter(boolean v) { hideDramaEnter = v; return this; }

    public DJXWidgetDrawParams hideLikeButton(boolean v) { hideLikeButton = v; return this; }

    public DJXWidgetDrawParams hideFavorButton(boolean v) { hideFavorButton = v; return this; }

    public DJXWidgetDrawParams showGuide(boolean v) { showGuide = v; return this; }

    public DJXWidgetDrawParams dramaFree(int v) { dramaFree = v; return this; }

    public DJXWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) {
        hideClose = hide;
        closeListener = listener;
        return this;
    }

    public DJXWidgetDrawParams setEnterDelegate(IDJXDramaEnterDelegate delegate) { enterDelegate = delegate; return this; }

    public DJXWidgetDrawParams listener(IDJXDrawListener listener) { this.listener = listener; return this; }
}
