// Stand-in for zhpan's IndicatorView (not served): a plain view that keeps the page count and
// the current page that BannerViewPager hands it, and its slider sizes.
package com.zhpan.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    private int pageSize;
    private int currentPosition;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void onPageSelected(int position) {
        currentPosition = position;
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
