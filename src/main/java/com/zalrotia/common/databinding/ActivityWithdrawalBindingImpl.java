package com.zalrotia.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;


public class ActivityWithdrawalBindingImpl extends ActivityWithdrawalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(1,
        new String[] {"view_layout_tixian_condition"},
        new int[] {9},
        new int[] {R.layout.view_layout_tixian_condition});
    sIncludes.setIncludes(2,
        new String[] {"view_layout_tixian_condition"},
        new int[] {15},
        new int[] {R.layout.view_layout_tixian_condition});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivWithdrawalBack, 3);
    sViewsWithIds.put(R.id.tvWithdrawalRecord, 4);
    sViewsWithIds.put(R.id.svWithdrawal, 5);
    sViewsWithIds.put(R.id.tvCoinNum, 6);
    sViewsWithIds.put(R.id.tvCoinRmb, 7);
    sViewsWithIds.put(R.id.rvCoinLevel, 8);
    sViewsWithIds.put(R.id.tvCoinTip, 10);
    sViewsWithIds.put(R.id.tvCoinWithdrawal, 11);
    sViewsWithIds.put(R.id.tvRedNum, 12);
    sViewsWithIds.put(R.id.tvRedRmb, 13);
    sViewsWithIds.put(R.id.rvRedLevel, 14);
    sViewsWithIds.put(R.id.tvRedTip, 16);
    sViewsWithIds.put(R.id.tvRedWithdrawal, 17);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public ActivityWithdrawalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ActivityWithdrawalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (com.zalrotia.common.databinding.ViewLayoutTixianConditionBinding) bindings[9]
        , (com.zalrotia.common.databinding.ViewLayoutTixianConditionBinding) bindings[15]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[4]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.a.setTag(null);
    this.b.setTag(null);
    setContainedBinding(this.g);
    setContainedBinding(this.h);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    g.invalidateAll();
    h.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (g.hasPendingBindings()) {
      return true;
    }
    if (h.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    g.setLifecycleOwner(lifecycleOwner);
    h.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(g);
    executeBindingsOn(h);
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
  //end
}
