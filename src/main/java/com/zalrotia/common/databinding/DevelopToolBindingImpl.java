package com.zalrotia.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DevelopToolBindingImpl extends DevelopToolBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalrotia.freehappy.R.id.tvVersion, 1);
        sViewsWithIds.put(com.zalrotia.freehappy.R.id.tvUserId, 2);
        sViewsWithIds.put(com.zalrotia.freehappy.R.id.btnCopyUserId, 3);
        sViewsWithIds.put(com.zalrotia.freehappy.R.id.tvDeviceId, 4);
        sViewsWithIds.put(com.zalrotia.freehappy.R.id.btnCopyDeviceId, 5);
        sViewsWithIds.put(com.zalrotia.freehappy.R.id.tvUserToken, 6);
        sViewsWithIds.put(com.zalrotia.freehappy.R.id.btnCopyUserToken, 7);
        sViewsWithIds.put(com.zalrotia.freehappy.R.id.llEditDomain, 8);
        sViewsWithIds.put(com.zalrotia.freehappy.R.id.editDomain, 9);
        sViewsWithIds.put(com.zalrotia.freehappy.R.id.btnSureDomain, 10);
        sViewsWithIds.put(com.zalrotia.freehappy.R.id.llEditChannel, 11);
        sViewsWithIds.put(com.zalrotia.freehappy.R.id.editChannel, 12);
        sViewsWithIds.put(com.zalrotia.freehappy.R.id.btnSureChannel, 13);
        sViewsWithIds.put(com.zalrotia.freehappy.R.id.llEditTrackChannel, 14);
        sViewsWithIds.put(com.zalrotia.freehappy.R.id.editTrackChannel, 15);
        sViewsWithIds.put(com.zalrotia.freehappy.R.id.btnSureTrackChannel, 16);
        sViewsWithIds.put(com.zalrotia.freehappy.R.id.testDomain, 17);
        sViewsWithIds.put(com.zalrotia.freehappy.R.id.releaseDomain, 18);
        sViewsWithIds.put(com.zalrotia.freehappy.R.id.btnOpenTest, 19);
        sViewsWithIds.put(com.zalrotia.freehappy.R.id.btnVip, 20);
        sViewsWithIds.put(com.zalrotia.freehappy.R.id.btnSyncDrama, 21);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DevelopToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public DevelopToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
