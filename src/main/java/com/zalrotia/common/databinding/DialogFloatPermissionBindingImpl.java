/*
 * Maps a floating-permission dialog layout onto DialogFloatPermissionBinding. mapBindings fills
 * six slots, with the root at 0 and five ids at 1 to 5. The second constructor reorders those
 * slots into the parent's parameter order. Unlike several sibling dialogs, the root here is a
 * LinearLayoutCompat. One dirty bit, set by invalidateAll and cleared by executeBindings, answers
 * hasPendingBindings.
 */
package com.zalrotia.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;

public class DialogFloatPermissionBindingImpl extends DialogFloatPermissionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clDialogMain, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(com.xy.track.R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        // btnConfirm is found under the id btn, at slot 5.
        sViewsWithIds.put(R.id.btn, 5);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public DialogFloatPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogFloatPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 5, 1, 2, 4, 3, matching btnConfirm, clDialogMain, ivClose, tvContent and
        // tvTitle. tvContent and tvTitle are both MediumBoldTextView, so swapping them would not
        // fail a cast.
        super(bindingComponent, root, 0
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[4]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[3]
            );
        // The cast must match the root element type, or construction throws ClassCastException.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with the bit at 1 and a rebind requested, so the first frame runs
        // executeBindings.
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
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so executeBindings only resets the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
