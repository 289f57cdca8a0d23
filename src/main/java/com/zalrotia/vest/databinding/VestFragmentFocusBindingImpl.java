/*
 * Binds a layout spread across seventeen slots. The ids in sViewsWithIds fill slots 9 to 16, and
 * slots 0 to 8 hold views located by tag. Fourteen views go to the base class, while three
 * TextViews at slots 4, 6 and 8 are kept only here as mboundView fields. The constructor clears
 * the tags and calls invalidateAll. The following executeBindings sets fake bold text on seven
 * views and applies setStatueBarMarginTop to clTopBar; nothing reruns until invalidateAll is
 * called again.
 */
package com.zalrotia.vest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.base.XThemeBaseBindingAdapterKt;

public class VestFragmentFocusBindingImpl extends VestFragmentFocusBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps eight views by id; their tags are never cleared below, unlike the views in slots 0
        // to 8.
        sViewsWithIds.put(com.zalrotia.vest.R.id.tvTimeLine, 9);
        sViewsWithIds.put(com.zalrotia.vest.R.id.tvFeeTime, 10);
        sViewsWithIds.put(com.zalrotia.vest.R.id.lyTitle, 11);
        sViewsWithIds.put(com.zalrotia.vest.R.id.vL, 12);
        sViewsWithIds.put(com.zalrotia.vest.R.id.vR, 13);
        sViewsWithIds.put(com.zalrotia.vest.R.id.clCenter, 14);
        sViewsWithIds.put(com.zalrotia.vest.R.id.tvTime, 15);
        sViewsWithIds.put(com.zalrotia.vest.R.id.lyBottom, 16);
    }
    // views
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView8;

    public VestFragmentFocusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seventeen slots because lyBottom at 16 is the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public VestFragmentFocusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, so slot numbers jump about:
        // clCenter from slot 14 comes first and clRoot from slot 0 second.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[2]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[11]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[15]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (View) bindings[12]
            , (View) bindings[13]
            );
        this.clRoot.setTag(null);
        this.etInput.setTag(null);
        // These are assigned after super because the three views are fields of this class, not of
        // the base.
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.clTopBar.setTag(null);
        this.tvFocus.setTag(null);
        this.tvStart.setTag(null);
        this.tvAction.setTag(null);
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
            // Reading and zeroing in the same locked block keeps a concurrent invalidateAll from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // All eight calls run together only when bit 0 is set; flags of 0x1 after
            // invalidateAll trigger them once.
            XThemeBaseBindingAdapterKt.setFakeBoldText(this.etInput, true);
            XThemeBaseBindingAdapterKt.setFakeBoldText(this.mboundView4, true);
            XThemeBaseBindingAdapterKt.setFakeBoldText(this.mboundView6, true);
            XThemeBaseBindingAdapterKt.setFakeBoldText(this.mboundView8, true);
            // clTopBar is the one view here that gets setStatueBarMarginTop rather than
            // setFakeBoldText.
            XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.clTopBar, true);
            XThemeBaseBindingAdapterKt.setFakeBoldText(this.tvFocus, true);
            XThemeBaseBindingAdapterKt.setFakeBoldText(this.tvStart, true);
            XThemeBaseBindingAdapterKt.setFakeBoldText(this.tvAction, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
