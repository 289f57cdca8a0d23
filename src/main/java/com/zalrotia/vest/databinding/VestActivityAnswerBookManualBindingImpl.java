/*
 * Binds the manual layout. mapBindings walks the inflated tree once into an 8-slot array, and the
 * constructor casts each slot into the base-class fields. With no variables, the single dirty bit
 * only triggers the setStatueBarMarginTop call on viewStatusBar in executeBindings. The call runs
 * once after construction and again after each invalidateAll.
 */
package com.zalrotia.vest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalrotia.vest.R;
import com.cyvozo.base.XThemeBaseBindingAdapterKt;
import com.cyvozo.component.view.MediumBoldTextView;

public class VestActivityAnswerBookManualBindingImpl extends VestActivityAnswerBookManualBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the ids of views without binding expressions to slots 2 to 7. The root (slot 0) and
     * viewStatusBar (slot 1) are found through their binding tags.
     */
    @Nullable
    public static final SparseIntArray viewIdsMap = new SparseIntArray();
    /**
     * Dirty bits, starting with all bits set. They are guarded by synchronized (this).
     */
    public long pendingFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        viewIdsMap.put(R.id.viewBack, 2);
        viewIdsMap.put(R.id.tvTitle, 3);
        viewIdsMap.put(R.id.viewPager, 4);
        viewIdsMap.put(R.id.point1, 5);
        viewIdsMap.put(R.id.point2, 6);
        viewIdsMap.put(R.id.point3, 7);
    }

    public VestActivityAnswerBookManualBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root, the status bar view, and the six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdsMap));
    }

    public VestActivityAnswerBookManualBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows viewIdsMap: for example, slots 5, 6 and 7 are point1, point2 and
        // point3, and slot 4 is viewPager.
        super(bindingComponent, root, 0, (View) bindings[5], (View) bindings[6], (View) bindings[7], (MediumBoldTextView) bindings[3], (View) bindings[2], (ViewPager2) bindings[4], (View) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Binding tags are cleared once the tagged views have been found.
        this.rootLayout.setTag(null);
        this.viewStatusBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.viewStatusBar, true);
        }
    }
}
