package com.zalrotia.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;


public class HaoluFragmentQuizBindingImpl extends HaoluFragmentQuizBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flContainer, 1);
    sViewsWithIds.put(R.id.llQuizCoin, 2);
    sViewsWithIds.put(R.id.vQuizCoin, 3);
    sViewsWithIds.put(R.id.tvQuizCoin, 4);
    sViewsWithIds.put(R.id.tvQuizCoinUnit, 5);
    sViewsWithIds.put(R.id.tvQuizCoinWithdrawal, 6);
    sViewsWithIds.put(R.id.vQuizRmb, 7);
    sViewsWithIds.put(R.id.tvQuizRmb, 8);
    sViewsWithIds.put(R.id.tvQuizRmbUnit, 9);
    sViewsWithIds.put(R.id.tvQuizRmbWithdrawal, 10);
    sViewsWithIds.put(R.id.llQuizTask, 11);
    sViewsWithIds.put(R.id.tvQuizTaskLeft, 12);
    sViewsWithIds.put(R.id.pbQuizTask, 13);
    sViewsWithIds.put(R.id.tvQuizTaskProgress, 14);
    sViewsWithIds.put(R.id.ivQuizWrong, 15);
    sViewsWithIds.put(R.id.ivQuizSlideGuide, 16);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public HaoluFragmentQuizBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private HaoluFragmentQuizBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ProgressBar) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[7]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
