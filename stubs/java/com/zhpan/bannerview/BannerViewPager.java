// Stand-in for zhpan's BannerViewPager (not served): a ViewPager2 in a frame that pages through
// create()'s list with the set adapter, loops and turns pages itself when auto play is on,
// pauses with the bound lifecycle and keeps its indicator on the current page. Page styles,
// margins and indicator looks are kept as set; only their drawing is plain.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;
import com.zhpan.indicator.IndicatorView;
import java.util.List;

public class BannerViewPager<T> extends FrameLayout implements DefaultLifecycleObserver {
    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<? extends T> adapter;
    private IndicatorView indicatorView;
    private boolean autoPlay;
    private boolean canLoop = true;
    private boolean looping;
    private int interval = 3000;
    private int pageStyle;
    private int pageMargin;
    private int revealWidth;
    private int indicatorVisibility = VISIBLE;
    private boolean disallowParentIntercept;
    private int indicatorStyle;
    private int indicatorSliderGap;
    private int indicatorSliderWidth;
    private int indicatorSliderRadius;
    private int indicatorHeight;
    private int indicatorMarginLeft;
    private int indicatorMarginTop;
    private int indicatorMarginRight;
    private int indicatorMarginBottom;
    private int indicatorGravity;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (adapter == null || adapter.getListSize() <= 1 || !looping) return;
            int next = viewPager.getCurrentItem() + 1;
            if (next >= adapter.getItemCount()) next = 0;
            viewPager.setCurrentItem(next, true);
            handler.postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicatorView != null && adapter != null) indicatorView.onPageSelected(adapter.realPosition(position));
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<? extends T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BaseBannerAdapter<? extends T> getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public void create(List<? extends T> data) {
        if (adapter == null) throw new IllegalStateException("You must set adapter for BannerViewPager");
        adapter.canLoop = canLoop;
        ((BaseBannerAdapter<T>) adapter).setData(data);
        viewPager.setAdapter(adapter);
        int start = canLoop && adapter.getListSize() > 1 ? adapter.getListSize() * (BaseBannerAdapter.LOOP_PAGES / 2) : 0;
        viewPager.setCurrentItem(start, false);
        if (indicatorView != null) {
            indicatorView.setPageSize(adapter.getListSize());
            indicatorView.setVisibility(adapter.getListSize() > 1 ? indicatorVisibility : GONE);
        }
        startLoop();
    }

    public void create() {
        create(adapter == null ? null : new java.util.ArrayList<T>(adapter.getData()));
    }

    public int getCurrentItem() {
        return adapter == null ? 0 : adapter.realPosition(viewPager.getCurrentItem());
    }

    public void startLoop() {
        handler.removeCallbacks(turnPage);
        looping = autoPlay && canLoop && interval > 0 && adapter != null && adapter.getListSize() > 1;
        if (looping) handler.postDelayed(turnPage, interval);
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(turnPage);
    }

    /** Resumes the loop (the lifecycle's resume). */
    public void U() {
        startLoop();
    }

    /** Pauses the loop (the lifecycle's pause). */
    public void V() {
        stopLoop();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        startLoop();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        stopLoop();
        owner.getLifecycle().removeObserver(this);
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (!autoPlay) stopLoop();
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (adapter != null && adapter.canLoop != canLoop) {
            int current = getCurrentItem();
            adapter.canLoop = canLoop;
            adapter.notifyDataSetChanged();
            int start = canLoop && adapter.getListSize() > 1 ? adapter.getListSize() * (BaseBannerAdapter.LOOP_PAGES / 2) : 0;
            viewPager.setCurrentItem(start + current, false);
        }
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T> setOffScreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    public BannerViewPager<T> setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
        return this;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        this.revealWidth = revealWidth;
        ((ViewGroup) viewPager.getChildAt(0)).setPadding(revealWidth + pageMargin, 0, revealWidth + pageMargin, 0);
        ((ViewGroup) viewPager.getChildAt(0)).setClipToPadding(revealWidth == 0);
        return this;
    }

    public BannerViewPager<T> setIndicatorView(IndicatorView indicatorView) {
        this.indicatorView = indicatorView;
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicatorVisibility = visibility;
        if (indicatorView != null) indicatorView.setVisibility(visibility);
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        indicatorStyle = style;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicatorSliderGap = gap;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int width) {
        indicatorSliderWidth = width;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderRadius(int radius) {
        indicatorSliderRadius = radius;
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        indicatorHeight = height;
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        indicatorMarginLeft = left;
        indicatorMarginTop = top;
        indicatorMarginRight = right;
        indicatorMarginBottom = bottom;
        return this;
    }

    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        return this;
    }

    public BannerViewPager<T> disallowParentInterceptDownEvent(boolean disallow) {
        disallowParentIntercept = disallow;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        if (disallowParentIntercept && ev.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
