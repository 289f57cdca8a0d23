/*
 * Holds one RecyclerView, supplied by a subclass constructor and kept in emojiList, with no
 * bindable variables.
 */
package com.zalrotia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemRecycleviewEmojiBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView emojiList;

  public ItemRecycleviewEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView emojiList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiList = emojiList;
  }
}
