/*
 * Binds a ChatLuckGoodsBean to a goods layout: setLuckGoods stores the bean, sets bit 0x1 and
 * requests a rebind, and executeBindings later loads the bean's image into goodsImage and its
 * price into priceText. Bit 0x2 is the full-refresh bit set by invalidateAll, and either bit
 * triggers the same update. Views come from a six-slot array filled by mapBindings; slots 3 to 5
 * are found by id through sViewsWithIds, and slots 1 and 2 hold the two views that receive values.
 */
package com.zalrotia.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;

public class ItemPtGoodsBindingImpl extends ItemPtGoodsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 and 2 are absent here; mapBindings fills them from the binding tags on those views,
   * which the constructor then clears.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.bgBottom, 3);
    sViewsWithIds.put(R.id.tvValue, 4);
    sViewsWithIds.put(R.id.tvTag, 5);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.ImageView goodsImage;

  public long mDirtyFlags = -1L;

  public ItemPtGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ItemPtGoodsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (com.cyvozo.component.view.MediumBoldTextView) bindings[2]
        , (com.cyvozo.component.view.MediumBoldTextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // setTag(null) drops the tag that mapBindings used to locate each bound view.
    this.rootLayout.setTag(null);
    this.goodsImage = (android.widget.ImageView) bindings[1];
    this.goodsImage.setTag(null);
    this.priceText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
   * Only variable id 2, the luckGoods property, is accepted, and any other id returns false; a
   * value that is not a ChatLuckGoodsBean makes the cast throw ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (2 == variableId) {
      setLuckGoods((com.zalrotia.hlvideo.ui.chat.bean.ChatLuckGoodsBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Null is allowed: the next executeBindings then passes null to the image loader and to setText.
   */
  public void setLuckGoods(@Nullable com.zalrotia.hlvideo.ui.chat.bean.ChatLuckGoodsBean LuckGoods) {
    this.mLuckGoods = LuckGoods;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset happen under the lock, and the views are updated outside it; a
    // setLuckGoods racing with this pass sets its bit again and triggers another pass instead of
    // being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String luckGoodsPrice = null;
    com.zalrotia.hlvideo.ui.chat.bean.ChatLuckGoodsBean luckGoods = mLuckGoods;
    java.lang.String luckGoodsImage = null;

    // Example: right after construction the flags are 0x2; setLuckGoods makes them 0x3; 0x3 & 0x3
    // is non-zero, so the bean is read. With a null bean both strings stay null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (luckGoods != null) {
          // read luckGoods.luckGoodsPrice
          luckGoodsPrice = luckGoods.getLuckGoodsPrice();
          // read luckGoods.luckGoodsImage
          luckGoodsImage = luckGoods.getLuckGoodsImage();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.cyvozo.base.XThemeBaseBindingAdapterKt.load(this.goodsImage, luckGoodsImage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, luckGoodsPrice);
    }
  }
}
