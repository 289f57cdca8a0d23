/*
 * Binds the detail layout. mapBindings walks the inflated view tree once and returns an array of
 * views indexed by slot. The constructor casts each slot into the base-class fields. The layout
 * has no variables, so the only dirty bit is the initial one. executeBindings, run by the
 * framework after requestRebind, calls setStatueBarMarginTop on viewStatusBar whenever that bit is
 * set.
 */
package com.zalrotia.vest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.vest.R;
import com.cyvozo.base.XThemeBaseBindingAdapterKt;
import com.cyvozo.component.view.MediumBoldTextView;

public class VestActivityAnswerBookDetailBindingImpl extends VestActivityAnswerBookDetailBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdsMap = new SparseIntArray();
    /**
     * Dirty bits, starting at -1 (all bits set). They are read and written only under synchronized
     * (this).
     */
    public long pendingFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        viewIdsMap.put(R.id.viewBack, 2);
        viewIdsMap.put(R.id.tvLookTip, 3);
        viewIdsMap.put(R.id.ivLookAnswer, 4);
        viewIdsMap.put(R.id.tvLookAnswer, 5);
        viewIdsMap.put(R.id.group1, 6);
        viewIdsMap.put(R.id.tvTitle, 7);
        viewIdsMap.put(R.id.ivAnswer, 8);
        viewIdsMap.put(R.id.tvAnswerTip, 9);
        viewIdsMap.put(R.id.tvAnswer, 10);
        viewIdsMap.put(R.id.group2, 11);
    }

    public VestActivityAnswerBookDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root, the status bar view, and the ten mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdsMap));
    }

    public VestActivityAnswerBookDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow viewIdsMap: for example, slot 6 is group1, slot 11 is group2, and slot 1 is
        // viewStatusBar.
        super(bindingComponent, root, 0, (Group) bindings[6], (Group) bindings[11], (ImageView) bindings[8], (ImageView) bindings[4], (MediumBoldTextView) bindings[10], (TextView) bindings[9], (MediumBoldTextView) bindings[5], (TextView) bindings[3], (MediumBoldTextView) bindings[7], (View) bindings[2], (View) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tags that were used to locate these views, once they are mapped.
        this.rootLayout.setTag(null);
        this.viewStatusBar.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first executeBindings applies the status bar call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.viewStatusBar, true);
        }
    }
}
