/*
 * Keeps four views of a goods layout plus the ChatLuckGoodsBean they show; the subclass supplies
 * the views and fills two of them from that bean when bindings run.
 */
package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.hlvideo.ui.chat.bean.ChatLuckGoodsBean;
import com.cyvozo.component.view.MediumBoldTextView;

public abstract class ItemPtGoodsBinding extends ViewDataBinding {
  @NonNull
  public final View bottomBackground;

  @NonNull
  public final MediumBoldTextView priceText;

  @NonNull
  public final MediumBoldTextView tagText;

  @NonNull
  public final TextView valueText;

  /**
   * Set through setLuckGoods in the subclass, which also marks it dirty and requests a rebind;
   * writing the field directly schedules nothing.
   */
  @Bindable
  public ChatLuckGoodsBean mLuckGoods;

  public ItemPtGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomBackground, MediumBoldTextView priceText, MediumBoldTextView tagText,
      TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBackground = bottomBackground;
    this.priceText = priceText;
    this.tagText = tagText;
    this.valueText = valueText;
  }
}
