/*
 * Builds the binding for the title and content editing layout with one mapBindings pass over 6
 * slots, then casts the slots into the base fields. The edit texts are not bound to any value. The
 * only work executeBindings does is pass statusBarContainer and true to setStatueBarMarginTop
 * after an invalidateAll, including the one the constructor queues.
 */
package com.zalrotia.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;
import com.cyvozo.base.XThemeBaseBindingAdapterKt;
import com.cyvozo.component.view.MediumBoldTextView;

public class ActivityReviewTeleprompterBindingImpl extends ActivityReviewTeleprompterBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views found by id go in slots 2 to 5; the root sits in slot 0 and the tagged
    // statusBarContainer in slot 1.
    sViewsWithIds.put(R.id.ivHintBack, 2);
    sViewsWithIds.put(R.id.editTitle, 3);
    sViewsWithIds.put(R.id.editContent, 4);
    sViewsWithIds.put(R.id.tvHintSure, 5);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityReviewTeleprompterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ActivityReviewTeleprompterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, so onFieldChange never has anything to route.
    super(bindingComponent, root, 0
        , (EditText) bindings[4]
        , (EditText) bindings[3]
        , (FrameLayout) bindings[1]
        , (ImageView) bindings[2]
        , (MediumBoldTextView) bindings[5]
    );
    // Clears the binding tag that statusBarContainer was found by.
    this.statusBarContainer.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the only flag; executeBindings tests nothing else.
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

    // For example, right after construction the flags are 0x1 and the call runs; a pass with flags
    // 0 skips it.
    if ((dirtyFlags & 0x1L) != 0) {
      XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.statusBarContainer, true);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
