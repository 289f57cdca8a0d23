/*
 * Binds the turn-table screen layout. The constructors turn the inflated view tree into a
 * seven-slot array, pass six slots to the superclass in its parameter order, and keep the root
 * ConstraintLayout here. Construction ends with invalidateAll, which sets the single dirty bit and
 * requests a rebind. The next executeBindings takes and clears the flags under the object lock
 * and, while that bit is set, applies setStatueBarMarginTop to layoutContent and a #F5F7FA solid
 * fill to both label views. Only invalidateAll sets that bit in this class.
 */
package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.vest.R;

public class VestActivityTurnTableMainBindingImpl extends VestActivityTurnTableMainBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to bind.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots for views found only by id. Slots 4 to 6 follow the tagged slots
        // 0 to 3, so all seven views fit one array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vBack, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.luckWheel, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VestActivityTurnTableMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an array of length 7. The count must stay one
        // above the highest slot used, 6, or reading bindings[6] goes out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public VestActivityTurnTableMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the superclass parameter order 6, 1, 3, 2, 5, 4. Slot 0, the root, is
        // kept in this class instead.
        super(bindingComponent, root, 0
            , (com.xy.vest.view.LuckyWheelView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[3]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[2]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[5]
            , (android.view.View) bindings[4]
            );
        // mapBindings has already read the binding tags on the tagged views, so they are cleared
        // here.
        this.layoutContent.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLabelPrimary.setTag(null);
        this.tvLabelSecondary.setTag(null);
        // Stores this binding as the root's tag, so the binding can be found again from the view.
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the same lock invalidateAll takes. An invalidate that
        // arrives during the pass is kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.layoutContent, true);
            com.xy.vest.base.VestBindingAdapterKt.vestReplaceShapeSolid(this.tvLabelPrimary, "#F5F7FA");
            com.xy.vest.base.VestBindingAdapterKt.vestReplaceShapeSolid(this.tvLabelSecondary, "#F5F7FA");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
