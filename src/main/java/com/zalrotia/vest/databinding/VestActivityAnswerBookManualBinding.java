/*
 * Base class for a generated data binding. It holds final references to a layout's views,
 * including a ViewPager2 and three plain point views. The generated implementation sets every
 * field once, in its constructor, from the views it finds in the inflated tree.
 */
package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvozo.component.view.MediumBoldTextView;

public abstract class VestActivityAnswerBookManualBinding extends ViewDataBinding {
    @NonNull
    public final View point1;
    @NonNull
    public final View point2;
    @NonNull
    public final View point3;
    @NonNull
    public final MediumBoldTextView tvTitle;
    @NonNull
    public final View viewBack;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final View viewStatusBar;

    /**
     * Each argument is stored as given. The implementation casts them from its mapped bindings
     * array and passes 0 observable objects.
     */
    public VestActivityAnswerBookManualBinding(Object _bindingComponent, View _root, int _localFieldCount, View point1, View point2, View point3, MediumBoldTextView tvTitle, View viewBack, ViewPager2 viewPager, View viewStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.point1 = point1;
        this.point2 = point2;
        this.point3 = point3;
        this.tvTitle = tvTitle;
        this.viewBack = viewBack;
        this.viewPager = viewPager;
        this.viewStatusBar = viewStatusBar;
    }
}
