/*
 * Maps a newcomer red-pack dialog layout onto DialogNewComerRedPackBinding, and on its first bind
 * configures two views. mapBindings fills six slots. The root and views 1 and 2 are found through
 * their layout tags, and views 3 to 5 through sViewsWithIds. The constructor clears those tags and
 * calls invalidateAll. executeBindings later reads and resets the dirty bit under the lock, and
 * only when the bit was set does it load the PAG asset and style the title.
 */
package com.zalrotia.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;

public class DialogNewComerRedPackBindingImpl extends DialogNewComerRedPackBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2, pagView and tvRedPackTitle, are missing here because mapBindings finds
        // them by their binding tags.
        sViewsWithIds.put(R.id.llNewComerGet, 3);
        sViewsWithIds.put(R.id.tvOnlyGetNum, 4);
        sViewsWithIds.put(R.id.tvRedCountdown, 5);
    }

    public DialogNewComerRedPackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogNewComerRedPackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0, 3, 1, 2, 4, 5, for rootLayout, llNewComerGet, pagView, tvRedPackTitle,
        // tvOnlyGetNum and tvRedCountdown.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (org.libpag.PAGView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        // Clears the binding tags on the two views that executeBindings configures, just as on the
        // root.
        this.pagView.setTag(null);
        this.tvRedPackTitle.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1, so the first executeBindings runs the setup block.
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
        // Copies and clears the flags inside one lock, so a concurrent invalidateAll is either
        // included in this pass or left for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor the flags are 1, so 1 & 1 is nonzero and the setup runs.
        // On a later pass the flags are 0 and the block is skipped until invalidateAll sets them
        // again.
        if ((dirtyFlags & 0x1L) != 0) {
            // The asset path and the arguments true, 1, -1 and false are passed as they stand to
            // the extension function.
            com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.pagView, "pag/new_comer_red_pack.pag", true, 1, -1, false);
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setDINProTextView(this.tvRedPackTitle, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
