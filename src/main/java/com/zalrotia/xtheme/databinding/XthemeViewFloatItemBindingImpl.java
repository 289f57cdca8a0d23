/*
 * Maps the float item layout into a fifteen-slot array: slot 0 is the outer root, kept privately
 * as rootLayout, and slots 1 to 14 are views found by the ids registered in the static block. The
 * private constructor hands those slots to the base class in its parameter order, clears the
 * root's tag and marks the binding dirty. No expressions or variables exist, so executeBindings
 * only resets the dirty flags.
 */
package com.zalrotia.xtheme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.xtheme.R;

public class XthemeViewFloatItemBindingImpl extends XthemeViewFloatItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // clRoot is registered by id at slot 1, so the base class's clRoot field is an inner
        // container, distinct from the root in slot 0.
        sViewsWithIds.put(R.id.clRoot, 1);
        sViewsWithIds.put(R.id.ivFloat, 2);
        sViewsWithIds.put(R.id.tvCornerMark, 3);
        sViewsWithIds.put(R.id.llBottomTip, 4);
        sViewsWithIds.put(R.id.llCountDown, 5);
        sViewsWithIds.put(R.id.tvDay, 6);
        sViewsWithIds.put(R.id.tvDayText, 7);
        sViewsWithIds.put(R.id.tvHour, 8);
        sViewsWithIds.put(R.id.tvColon1, 9);
        sViewsWithIds.put(R.id.tvMinute, 10);
        sViewsWithIds.put(R.id.tvColon2, 11);
        sViewsWithIds.put(R.id.tvSecond, 12);
        sViewsWithIds.put(R.id.tvEndTip, 13);
        sViewsWithIds.put(R.id.ivClose, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public XthemeViewFloatItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: root slot 0 plus the fourteen ids above, so the highest id slot, 14, is still
        // inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private XthemeViewFloatItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, so slots appear out of sequence; for example
        // ivClose is the second argument but comes from slot 14.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (com.cyvozo.component.view.CommonImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.cyvozo.component.view.NoPaddingSingleLineTextView) bindings[9]
            , (com.cyvozo.component.view.NoPaddingSingleLineTextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[6]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[7]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[13]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[8]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[10]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[12]
            );
        // The outer root has no field in the base class, so it is kept here as rootLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, because every other view came from an id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist for this layout, so every call reports success.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // With no expressions, a rebind only clears the flags so hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
