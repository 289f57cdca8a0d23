/*
 * Maps the float layout's views into an eight-slot array and passes them to
 * XthemeViewFloatBinding's fields. The root is slot 0, and the seven float item views, found by
 * id, fill slots 1 to 7. The layout has no binding expressions: invalidateAll sets a dirty bit and
 * requests a rebind, while executeBindings only clears the flags, so a rebind changes no view.
 */
package com.zalrotia.xtheme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.xtheme.R;

public class XthemeViewFloatBindingImpl extends XthemeViewFloatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the casts in the private constructor: floatBottomView is slot 1
        // and floatView1 to floatView6 are slots 2 to 7.
        sViewsWithIds.put(R.id.floatBottomView, 1);
        sViewsWithIds.put(R.id.floatView1, 2);
        sViewsWithIds.put(R.id.floatView2, 3);
        sViewsWithIds.put(R.id.floatView3, 4);
        sViewsWithIds.put(R.id.floatView4, 5);
        sViewsWithIds.put(R.id.floatView5, 6);
        sViewsWithIds.put(R.id.floatView6, 7);
    }

    public XthemeViewFloatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private XthemeViewFloatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.cyvozo.component.floatView.XThemeFloatItemView) bindings[1]
            , (com.cyvozo.component.floatView.XThemeFloatItemView) bindings[2]
            , (com.cyvozo.component.floatView.XThemeFloatItemView) bindings[3]
            , (com.cyvozo.component.floatView.XThemeFloatItemView) bindings[4]
            , (com.cyvozo.component.floatView.XThemeFloatItemView) bindings[5]
            , (com.cyvozo.component.floatView.XThemeFloatItemView) bindings[6]
            , (com.cyvozo.component.floatView.XThemeFloatItemView) bindings[7]
            );
        // Only the root carries a binding tag to clear, because the children were located by id.
        this.clRoot.setTag(null);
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
            // No variables exist for this layout, so every call reports success and the value is
            // dropped.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // There is nothing to apply; clearing the flags is what makes hasPendingBindings return
        // false after a pass.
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
