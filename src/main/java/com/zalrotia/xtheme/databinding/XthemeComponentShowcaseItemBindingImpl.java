/*
 * Maps the showcase item views into a six-slot array and feeds them to the abstract binding, with
 * flContainer as the tagged root in slot 0. The item layout has no variables, so the rebind cycle
 * only sets and clears mDirtyFlags. The constructor chain runs mapBindings, the superclass field
 * assignments, root tagging and then invalidateAll, in that order.
 */
package com.zalrotia.xtheme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

public class XthemeComponentShowcaseItemBindingImpl extends XthemeComponentShowcaseItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // clRoot is mapped by id to slot 1 rather than slot 0, because the root here is the
    // FrameLayout. For example, R.id.vCornerMark -> 5 makes bindings[5] the vCornerMark field.
    sViewsWithIds.put(R.id.clRoot, 1);
    sViewsWithIds.put(R.id.ivIcon, 2);
    sViewsWithIds.put(R.id.ivTag, 3);
    sViewsWithIds.put(R.id.guideCornerMark, 4);
    sViewsWithIds.put(R.id.vCornerMark, 5);
  }

  public XthemeComponentShowcaseItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private XthemeComponentShowcaseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[0]
        , (android.view.View) bindings[4]
        , (com.cyvozo.component.view.CommonImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (com.cyvozo.component.view.XThemeCornerMarkView) bindings[5]
        );
    // Clears the marker tag on flContainer, the root found by its layout tag, before setRootTag
    // stores this binding on it.
    this.flContainer.setTag(null);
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
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
