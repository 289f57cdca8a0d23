/*
 * Binds the answer-book fragment layout. mapBindings builds a six-slot array, and the constructor
 * casts each slot into the superclass fields. It then clears the tags on three views and schedules
 * the first pass through invalidateAll. executeBindings runs once per set dirty bit and passes
 * true to setStatueBarMarginTop for tvTip and tvContent. No variables are involved, so later
 * passes only happen after another invalidateAll.
 */
package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.vest.R;

public class VestAnswerBookFragmentBindingImpl extends VestAnswerBookFragmentBinding {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTip, 3);
        sViewsWithIds.put(R.id.ivImage, 4);
        sViewsWithIds.put(R.id.tvStart, 5);
    }

    public VestAnswerBookFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds six slots, indexes 0 to 5, which the casts below read by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public VestAnswerBookFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags on rootLayout, tvTip and tvContent after mapBindings has read
        // them.
        this.rootLayout.setTag(null);
        this.tvTip.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class tests. Any invalidate leads to the same full
                // pass.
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
        // Copying and zeroing under the lock makes hasPendingBindings report false once the pass
        // has taken the flags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Whenever the bit is set, both views get the same call with true. Repeated invalidates
        // repeat the two calls instead of changing their values.
        if ((dirtyFlags & 0x1L) != 0) {
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.tvTip, true);
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.tvContent, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
