/*
 * Maps the five binding slots of the red-packet-only result layout, passes them to the superclass,
 * and binds one view. Slots 2 to 4 are found by id through the static table, and slots 0 and 1 by
 * tag. After clearing those two tags, the constructor marks the binding dirty so that
 * executeBindings runs setDINProTextView on amountText once flag 0x1 is set.
 */
package com.zalrotia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.freehappy.R;

public class DialogRewardRedOnlyResultBindingImpl extends DialogRewardRedOnlyResultBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 all sit below the array size of 5 given to mapBindings.
        sViewsWithIds.put(R.id.dialogMain, 2);
        sViewsWithIds.put(R.id.vIcon, 3);
        sViewsWithIds.put(R.id.cfaCoins, 4);
    }

    public DialogRewardRedOnlyResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * amountText comes from slot 1 and is the only view this binding touches after construction.
     */
    public DialogRewardRedOnlyResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalrotia.common.view.CoinsFlyAnimationView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        // Only slots 0 and 1 were tagged, so rootLayout and amountText are the only views whose
        // tags need clearing.
        this.rootLayout.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 is the single flag, so setting it and requesting a rebind reruns the whole setup.
     */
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

    /**
     * There are no variables: any id returns true and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The lock guards only the read-and-reset of the flags; the view call runs after it.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                com.cyvozo.base.XThemeBaseBindingAdapterKt.setDINProTextView(this.amountText, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
