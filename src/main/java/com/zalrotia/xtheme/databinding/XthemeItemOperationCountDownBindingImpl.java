/*
 * Binds the count down item: mapBindings fills eight slots, taking the title and day views by id
 * and the root, hour, minute, second and both colons from their binding tags. The constructor
 * clears those tags, records itself on the root and marks itself dirty. Each dirty executeBindings
 * pass calls setDinATextView with true on the hour, minute, second and both colon views.
 */
package com.zalrotia.xtheme.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.zalrotia.xtheme.R;

public class XthemeItemOperationCountDownBindingImpl extends XthemeItemOperationCountDownBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the title and day views are looked up by id, at slots 6 and 7; slots 0 to 5 are the
        // tagged views, so mapBindings gets 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvDay, 7);
    }

    private long mDirtyFlags = -1L;

    public XthemeItemOperationCountDownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private XthemeItemOperationCountDownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.cyvozo.component.view.NoPaddingSingleLineTextView) bindings[2]
            , (com.cyvozo.component.view.NoPaddingSingleLineTextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Only tag-found views are cleared here; tvDay and tvTitle came by id and keep their tags.
        this.llRoot.setTag(null);
        this.tvColon1.setTag(null);
        this.tvColon2.setTag(null);
        this.tvHour.setTag(null);
        this.tvMinute.setTag(null);
        this.tvSecond.setTag(null);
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so an invalidateAll arriving while the
            // views below are updated sets the bit again and triggers another pass rather than
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction mDirtyFlags is 0x1, so the first pass applies the five
        // calls; a later pass with no invalidateAll in between reads 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {

            com.cyvozo.base.XThemeBaseBindingAdapterKt.setDinATextView(this.tvColon1, true);
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setDinATextView(this.tvColon2, true);
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setDinATextView(this.tvHour, true);
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setDinATextView(this.tvMinute, true);
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setDinATextView(this.tvSecond, true);
        }
    }
}
