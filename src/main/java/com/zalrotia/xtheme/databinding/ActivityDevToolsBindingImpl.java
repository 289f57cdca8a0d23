/*
 * Gives the activity_dev_tools binding its concrete views and its rebind state. The constructor
 * lets mapBindings fill a slot array, casts the slots to the parent's typed fields, and then
 * schedules a first rebind. No variables or observed fields are handled here, so executeBindings
 * only clears mDirtyFlags and never changes a view. mDirtyFlags is read and written only inside
 * synchronized(this).
 */
package com.zalrotia.xtheme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

public class ActivityDevToolsBindingImpl extends ActivityDevToolsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot that mapBindings fills for that id. For example, R.id.cbHttp
        // lands in slot 1, which the private constructor casts to cbHttp. Slot 0 holds the root
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cbHttp, 1);
        sViewsWithIds.put(R.id.tvHttpTips, 2);
        sViewsWithIds.put(R.id.tvHttpCpy, 3);
        sViewsWithIds.put(R.id.tvHttpOpen, 4);
        sViewsWithIds.put(R.id.tvHttpDownLoad, 5);
        sViewsWithIds.put(R.id.group_http, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityDevToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root in slot 0 plus the six ids numbered 1 to 6 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDevToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed. The slot indices must match the static
        // table, for example slot 3 (tvHttpCpy) and slot 6 (group_http).
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and replaces the all-ones starting value.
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
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
