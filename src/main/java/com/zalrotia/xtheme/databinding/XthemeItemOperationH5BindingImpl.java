/*
 * Binds the h5 item layout, whose root frame layout is its only bound view: with no id table,
 * mapBindings fills a single slot with the root, which becomes fragmentContainer. The constructor
 * clears the root's binding tag, records the binding on the root and schedules a first rebind. No
 * variables or observed fields exist, so executeBindings only clears the dirty flag.
 */
package com.zalrotia.xtheme.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class XthemeItemOperationH5BindingImpl extends XthemeItemOperationH5Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the only bound view is the root, which mapBindings places in slot 0 without
        // an id lookup.
        sViewsWithIds = null;
    }

    /**
     * Nonzero means a rebind is pending; it starts with all bits set.
     */
    private long mDirtyFlags = -1L;

    public XthemeItemOperationH5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private XthemeItemOperationH5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        this.fragmentContainer.setTag(null);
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
