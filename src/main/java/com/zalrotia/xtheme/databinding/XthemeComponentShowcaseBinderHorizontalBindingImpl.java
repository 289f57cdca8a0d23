/*
 * Locates the horizontal showcase views in an inflated tree and hands them to the abstract
 * binding. The layout has no variables or expressions, so the rebind cycle only sets and clears a
 * dirty flag. The public constructor runs mapBindings to fill an eight-slot array from
 * sViewsWithIds. The private constructor then casts those slots into the superclass fields, tags
 * the root and calls invalidateAll, whose requestRebind leads to executeBindings clearing the
 * flag.
 */
package com.zalrotia.xtheme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

public class XthemeComponentShowcaseBinderHorizontalBindingImpl extends XthemeComponentShowcaseBinderHorizontalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which
    // mapBindings finds by its layout tag. For example, R.id.banner -> 6 means bindings[6] is cast
    // to BannerViewPager and becomes the banner field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewScroll, 1);
    sViewsWithIds.put(R.id.horizonScrollView, 2);
    sViewsWithIds.put(R.id.scrollContainer, 3);
    sViewsWithIds.put(R.id.horizonScrollBar, 4);
    sViewsWithIds.put(R.id.viewBanner, 5);
    sViewsWithIds.put(R.id.banner, 6);
    sViewsWithIds.put(R.id.bannerIndicator, 7);
  }

  public XthemeComponentShowcaseBinderHorizontalBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 8 is one root slot plus the seven ids above; a new id needs a larger size and
    // a matching cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private XthemeComponentShowcaseBinderHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.zhpan.bannerview.BannerViewPager) bindings[6]
        , (com.zhpan.indicator.IndicatorView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.cyvozo.component.view.HorizontalScrollBar) bindings[4]
        , (android.widget.HorizontalScrollView) bindings[2]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        );
    // Clears the layout marker tag on the root after mapping, before setRootTag stores this
    // binding on the root view for later bind() lookups.
    this.clRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag used here; while it is set, hasPendingBindings returns true,
        // until executeBindings resets the value to 0.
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
