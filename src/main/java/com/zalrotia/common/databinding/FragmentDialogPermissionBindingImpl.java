/*
 * Binds the permission dialog's views into the fields of its parent binding and applies one
 * styling step. The constructor maps the inflated tree into a 15-slot array through sViewsWithIds,
 * passes the slots to the superclass, clears the tags on the root and tvConfirm, and calls
 * invalidateAll to schedule a rebind. executeBindings later reads and clears mDirtyFlags under the
 * object's lock. Only when bit 0x1 was set does it apply the bold text adapter to tvConfirm. No
 * variables or observable fields are bound.
 */
package com.zalrotia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.freehappy.R;

public class FragmentDialogPermissionBindingImpl extends FragmentDialogPermissionBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array. Slots 0 and 1 are not
        // listed here; the constructor reads them as the root and tvConfirm, then clears their
        // tags.
        sViewsWithIds.put(R.id.clBefore, 2);
        sViewsWithIds.put(R.id.ivvTop, 3);
        // This id resolves through com.xy.track.R rather than this module's R, so the layout must
        // use that id for slot 4 to be found.
        sViewsWithIds.put(com.xy.track.R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvDesc, 5);
        sViewsWithIds.put(R.id.btnRefuse, 6);
        sViewsWithIds.put(R.id.btnAllow, 7);
        sViewsWithIds.put(R.id.btnSetting, 8);
        sViewsWithIds.put(R.id.clAgain, 9);
        sViewsWithIds.put(R.id.ivTop, 10);
        sViewsWithIds.put(R.id.tvAgainDesc, 11);
        sViewsWithIds.put(R.id.btnAgainRefuse, 12);
        sViewsWithIds.put(R.id.btnAgainAllow, 13);
        sViewsWithIds.put(R.id.btnAgainSetting, 14);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the value to 0x1.
     */
    public long mDirtyFlags = -1L;

    public FragmentDialogPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array: slot 0 for the root, slot 1 for tvConfirm, and
        // slots 2 to 14 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentDialogPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. The slot passed in
        // each position must match the superclass parameter order; otherwise a field gets the
        // wrong view, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[12]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[14]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[7]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit, so the first executeBindings pass applies the font to tvConfirm.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR because 0x1 is the only flag this
                // binding ever reads.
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
        // Returns true for any id without storing anything; executeBindings reads no variable.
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
            // The flags are copied and cleared in one locked step. If invalidateAll runs after
            // this point, it sets the bit again and another pass follows, so the request is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, right after construction dirtyFlags is 0x1, so the font is applied. A
        // second pass with no new invalidation sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setAliSansBoldText(this.tvConfirm, true);
        }
    }
}
