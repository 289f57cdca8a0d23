/*
 * Wires the eight views of ItemSearchCommVideoBinding from a nine-slot array that mapBindings
 * fills, with slot 0 the root ConstraintLayout and slots 1 to 8 the views whose ids sViewsWithIds
 * lists. The second constructor reads the slots out of numeric order to match the base
 * constructor's parameter list, for instance slot 8 for imgDramaLabel as the third argument. There
 * are no variables, so the dirty-flag cycle only records and clears that a refresh was requested.
 */
package com.zalrotia.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;

public class ItemSearchCommVideoBindingImpl extends ItemSearchCommVideoBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each slot number must equal the index the constructor casts; e.g. R.id.jisu at slot 5 becomes
   * jisuText and R.id.type at 7 becomes typeText. The title id is taken from com.xy.track.R.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.clCover, 1);
    sViewsWithIds.put(R.id.coverImage, 2);
    sViewsWithIds.put(R.id.ivLeftLabel, 3);
    sViewsWithIds.put(R.id.ivRightLabel, 4);
    sViewsWithIds.put(R.id.jisu, 5);
    sViewsWithIds.put(com.xy.track.R.id.tvTitle, 6);
    sViewsWithIds.put(R.id.type, 7);
    sViewsWithIds.put(R.id.imgDramaLabel, 8);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ItemSearchCommVideoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root plus the eight mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ItemSearchCommVideoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.cyvozo.component.view.CommonImageView) bindings[2]
        , (android.widget.ImageView) bindings[8]
        , (com.cyvozo.component.view.CommonImageView) bindings[3]
        , (com.cyvozo.component.view.CommonImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (com.cyvozo.component.view.MediumBoldTextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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

  /**
   * Only clears the flags; hasPendingBindings then returns false until invalidateAll runs again.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
