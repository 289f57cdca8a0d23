/*
 * Maps an update dialog layout onto DialogNewVersionBinding. mapBindings fills nine slots, with
 * the root at 0 and eight ids at 1 to 8. The second constructor casts and reorders them into the
 * parent's parameters. The dirty bit is set by invalidateAll, reported by hasPendingBindings and
 * cleared by executeBindings, which binds no values.
 */
package com.zalrotia.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;

public class DialogNewVersionBindingImpl extends DialogNewVersionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the ids' order here, from clUpdateRoot at 1 to btnUpdateSure at 8.
        sViewsWithIds.put(R.id.clUpdateRoot, 1);
        sViewsWithIds.put(R.id.imgTop, 2);
        sViewsWithIds.put(R.id.tvUpdateTitle, 3);
        sViewsWithIds.put(R.id.clContent, 4);
        sViewsWithIds.put(R.id.tvUpdateContent, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.btnUpdateCancel, 7);
        sViewsWithIds.put(R.id.btnUpdateSure, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogNewVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are the root plus the eight listed ids. A layout view missing from the map is
        // not captured.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DialogNewVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order 7, 8, 4, 1, 2, 6, 5, 3 matches the parent's alphabetical parameters. For
        // example, btnUpdateCancel is slot 7 and tvUpdateTitle is slot 3.
        super(bindingComponent, root, 0
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[7]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the all-ones start value with the single bit used here.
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
        // No bindings exist, so only the pending bit is cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
