/*
 * Binds the image operation item: mapBindings fills five slots by id, the root constraint layout
 * at 0, image at 1, bottom layout at 2, left button at 3 and right button at 4. The constructor
 * passes the four children to the parent in its parameter order, clears the root's binding tag,
 * records itself on the root and schedules a first rebind. Without variables or observed fields,
 * executeBindings only clears the dirty flag.
 */
package com.zalrotia.xtheme.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.zalrotia.xtheme.R;

public class XthemeItemOperationImageBindingImpl extends XthemeItemOperationImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.llBottom, 2);
        sViewsWithIds.put(R.id.ivLeftBtn, 3);
        sViewsWithIds.put(R.id.ivRightBtn, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with all bits set; invalidateAll below reduces it to 0x1 and executeBindings to 0.
     */
    private long mDirtyFlags = -1L;

    public XthemeItemOperationImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private XthemeItemOperationImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slots 1, 3, 4 and 2 go to image, ivLeftBtn,
        // ivRightBtn and llBottom, so llBottom comes from slot 2 but is passed last.
        super(bindingComponent, root, 0
            , (com.cyvozo.component.view.CommonImageView) bindings[1]
            , (com.cyvozo.component.view.CommonImageView) bindings[3]
            , (com.cyvozo.component.view.CommonImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
