package com.zalrotia.xtheme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.xtheme.R;

public class XthemeDialogCommonBindingImpl extends XthemeDialogCommonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clIncludeTitle, 1);
        sViewsWithIds.put(R.id.clNoTitle, 2);
        sViewsWithIds.put(R.id.clStyleUpDown, 3);
        sViewsWithIds.put(R.id.imgCloseBottom, 4);
        sViewsWithIds.put(R.id.imgCloseTop, 5);
        sViewsWithIds.put(R.id.lyNoTitleBtns, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.scrollViewN, 8);
        sViewsWithIds.put(R.id.scrollViewUp, 9);
        sViewsWithIds.put(R.id.textBtnDown, 10);
        sViewsWithIds.put(R.id.textBtnLeft, 11);
        sViewsWithIds.put(R.id.textBtnLeftN, 12);
        sViewsWithIds.put(R.id.textBtnRight, 13);
        sViewsWithIds.put(R.id.textBtnRightN, 14);
        sViewsWithIds.put(R.id.textBtnUp, 15);
        sViewsWithIds.put(R.id.textBtnUpSingle, 16);
        sViewsWithIds.put(R.id.textSecond, 17);
        sViewsWithIds.put(R.id.tvContent, 18);
        sViewsWithIds.put(R.id.tvContentN, 19);
        sViewsWithIds.put(R.id.tvContentUp, 20);
        sViewsWithIds.put(R.id.tvTitle, 21);
        sViewsWithIds.put(R.id.tvTitleUp, 22);
    }

    public XthemeDialogCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private XthemeDialogCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[10]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[11]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[12]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[13]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[14]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[15]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[21]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[22]
            );
        this.clRootDialog.setTag(null);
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
    public void executeBindings() {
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
