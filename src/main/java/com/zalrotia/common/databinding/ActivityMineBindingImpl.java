/*
 * Builds the binding for that screen from one view-tree pass and makes three fixed adapter calls
 * on the first executeBindings. No variable or observable feeds it, so only invalidateAll sets the
 * single dirty bit 0x1. Later passes with no new invalidate change nothing.
 */
package com.zalrotia.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrotia.freehappy.R;
import com.cyvozo.base.XThemeBaseBindingAdapterKt;

public class ActivityMineBindingImpl extends ActivityMineBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views found by id go in slots 4 to 10; slots 0 to 3 hold the tagged root, top bar, bold text
    // and title text.
    sViewsWithIds.put(R.id.vBgTop, 4);
    sViewsWithIds.put(R.id.ivClose, 5);
    sViewsWithIds.put(R.id.ivAvatar, 6);
    sViewsWithIds.put(R.id.tvId, 7);
    sViewsWithIds.put(com.zalrotia.pay.R.id.scrollView, 8);
    sViewsWithIds.put(R.id.rcvMineItem, 9);
    sViewsWithIds.put(R.id.rcvOther, 10);
  }

  // views
  @NonNull
  public final TextView boldTextView;

  public ActivityMineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public ActivityMineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, so nothing here is observed.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[6]
        , (ImageView) bindings[5]
        , (RecyclerView) bindings[9]
        , (RecyclerView) bindings[10]
        , (NestedScrollView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        , (View) bindings[4]
    );
    // Clears the tags on the four tag-found views once they have been cast.
    this.rootLayout.setTag(null);
    this.topBarLayout.setTag(null);
    // This text view is kept only in the subclass; it is not a field of the base binding.
    this.boldTextView = (TextView) bindings[2];
    this.boldTextView.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is the only flag, and it is the one executeBindings tests.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so there is never a field change to handle.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Runs only on a pass that follows invalidateAll, such as the first one queued by the
    // constructor. Each call passes a constant true.
    if ((dirtyFlags & 0x1L) != 0) {
      XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.topBarLayout, true);
      XThemeBaseBindingAdapterKt.setFakeBoldText(this.boldTextView, true);
      XThemeBaseBindingAdapterKt.setFakeBoldText(this.titleText, true);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
