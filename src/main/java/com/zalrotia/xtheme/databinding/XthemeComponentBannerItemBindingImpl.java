/*
 * Connects the banner-item layout, including its count-down sub-layout, to its binding.
 * mapBindings fills three slots, and the count-down binding is observed as local field 0. Flag bit
 * 0 (0x1) marks a change in viewCountDown, and bit 1 (0x2) marks a full invalidate. Every
 * invalidate, pending check, lifecycle change and execute is passed on to viewCountDown, so the
 * parent and the child stay in step.
 */
package com.zalrotia.xtheme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalrotia.xtheme.BR;
import com.zalrotia.xtheme.R;

public class XthemeComponentBannerItemBindingImpl extends XthemeComponentBannerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 for the root, 1 for the included count-down binding, and 2 for image.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits under the root at index 0. Its binding goes to slot 1, built from
        // R.layout.xtheme_view_count_down.
        sIncludes.setIncludes(0
            , new String[] {"xtheme_view_count_down"}
            , new int[] {1}
            , new int[] {R.layout.xtheme_view_count_down});
        sViewsWithIds = new SparseIntArray();
        // image is the only view found by id, and it fills slot 2 after the include's slot 1.
        sViewsWithIds.put(R.id.image, 2);
    }

    public XthemeComponentBannerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private XthemeComponentBannerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the child binding is observed as local field 0. Slot 1 is
        // cast to viewCountDown and slot 2 to image.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.cyvozo.component.view.CommonImageView) bindings[2]
            , (com.zalrotia.xtheme.databinding.XthemeViewCountDownBinding) bindings[1]
            );
        this.clRoot.setTag(null);
        // Registers viewCountDown as contained in this binding, so its rebinds are handled through
        // this outer binding.
        setContainedBinding(this.viewCountDown);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full-invalidate bit; it replaces the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so both bindings rebind together.
        viewCountDown.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // clear.
        if (viewCountDown.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so it follows the same lifecycle.
        viewCountDown.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is viewCountDown, the only observed field.
            case 0 :
                return onChangeViewCountDown((com.zalrotia.xtheme.databinding.XthemeViewCountDownBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewCountDown(com.zalrotia.xtheme.databinding.XthemeViewCountDownBinding ViewCountDown, int fieldId) {
        // Only a change reported with BR._all sets bit 0 and returns true to request a rebind. Any
        // other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared under the lock before the child runs, so a change that arrives
        // during execution sets a fresh bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings as part of this pass.
        executeBindingsOn(viewCountDown);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewCountDown
        flag 1 (0x2L): null
    flag mapping end*/
}
