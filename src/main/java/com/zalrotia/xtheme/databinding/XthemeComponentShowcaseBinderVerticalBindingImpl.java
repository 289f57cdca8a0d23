/*
 * Maps the vertical showcase views into a four-slot array and passes them to the abstract
 * binding's constructor. No variables or observable fields are involved, so binding work reduces
 * to a single dirty flag. invalidateAll sets the flag and requests a rebind, and executeBindings
 * clears it.
 */
package com.zalrotia.xtheme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

public class XthemeComponentShowcaseBinderVerticalBindingImpl extends XthemeComponentShowcaseBinderVerticalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The root sits at slot 0 by its layout tag. For example, R.id.rvLeftShowCase -> 2 makes
    // bindings[2] the rvLeftShowCase field, while slot 1 becomes verticalShowCase.
    sViewsWithIds.put(R.id.verticalShowCase, 1);
    sViewsWithIds.put(R.id.rvLeftShowCase, 2);
    sViewsWithIds.put(R.id.rvRightShowCase, 3);
  }

  public XthemeComponentShowcaseBinderVerticalBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private XthemeComponentShowcaseBinderVerticalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.google.android.flexbox.FlexboxLayout) bindings[1]
        );
    // Drops the marker tag from the mapped root so the tag can carry this binding once setRootTag
    // runs.
    this.clRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings through the base class; until it runs, mDirtyFlags stays 0x1 and
    // hasPendingBindings reports true.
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
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
