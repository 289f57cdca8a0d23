package com.zalrotia.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;

public class DialogRewardRedRmbResultBindingImpl extends DialogRewardRedRmbResultBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(R.id.flowerPag, 2);
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.redPackLayout, 4);
        sViewsWithIds.put(R.id.amountText, 5);
        sViewsWithIds.put(R.id.coinLayout, 6);
        sViewsWithIds.put(R.id.coinUnitText, 7);
        sViewsWithIds.put(R.id.bottomLayout, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
        sViewsWithIds.put(R.id.progressText, 10);
        sViewsWithIds.put(R.id.progressTextOne, 11);
        sViewsWithIds.put(R.id.cashText, 12);
        sViewsWithIds.put(R.id.targetUnitText, 13);
        sViewsWithIds.put(R.id.coinsFlyView, 14);
    }

    public DialogRewardRedRmbResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogRewardRedRmbResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalrotia.common.view.CoinsFlyAnimationView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (com.zalrotia.common.view.CusProgressBar) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (org.libpag.PAGView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[7]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[10]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[3]
            );
        this.rootLayout.setTag(null);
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
