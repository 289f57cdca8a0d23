/*
 * Fills the ItemHistoryVideoBinding fields from a view tree and runs the ViewDataBinding
 * dirty-flag cycle for a layout with no variables. The first constructor has mapBindings walk root
 * into a seven-slot array, with the root at slot 0 and id-matched views at 1 to 6; the second
 * constructor casts those slots into the base fields. invalidateAll sets a flag and requests a
 * rebind, and executeBindings only clears it.
 */
package com.zalrotia.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;

public class ItemHistoryVideoBindingImpl extends ItemHistoryVideoBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Id-to-slot table read by mapBindings; each slot must equal the index the second constructor
   * casts, e.g. R.id.ctd goes to slot 4, which becomes ctdText.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.videoImage, 1);
    sViewsWithIds.put(R.id.jisu, 2);
    sViewsWithIds.put(com.xy.track.R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.ctd, 4);
    sViewsWithIds.put(R.id.zdz, 5);
    sViewsWithIds.put(R.id.viewCb, 6);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
   */
  public long mDirtyFlags = -1L;

  public ItemHistoryVideoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ItemHistoryVideoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.cyvozo.component.view.CommonImageView) bindings[1]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[5]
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

  /**
   * Accepts any id, stores nothing and reports true.
   */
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
   * There are no expressions to evaluate, so a rebind only clears the flags and hasPendingBindings
   * turns false.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
