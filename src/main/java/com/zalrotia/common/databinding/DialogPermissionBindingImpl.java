/*
 * Maps a permission-request dialog layout onto DialogPermissionBinding. mapBindings fills six
 * slots, with the root at 0 and five ids at 1 to 5, taken from two R classes. The second
 * constructor casts them into the parent's parameter order. invalidateAll sets a dirty bit that
 * hasPendingBindings reports and executeBindings clears, with no values bound.
 */
package com.zalrotia.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;

public class DialogPermissionBindingImpl extends DialogPermissionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivvTop, 1);
        // The title id comes from a different R class than the others, but it still maps to slot
        // 2.
        sViewsWithIds.put(com.xy.track.R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDesc, 3);
        sViewsWithIds.put(R.id.btnRefuse, 4);
        sViewsWithIds.put(R.id.btnAllow, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnAllow is slot 5, btnRefuse 4, ivvTop 1, tvDesc 3 and tvTitle 2. The two buttons share
        // a type, so swapping them would compile and run without a cast error.
        super(bindingComponent, root, 0
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[5]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind, so hasPendingBindings is true right after construction.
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
        // Every variable id is reported as handled, and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the bit ends the pending state, since there are no values to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
