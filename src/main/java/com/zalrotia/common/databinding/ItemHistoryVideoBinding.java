/*
 * Holds final references to six views of one layout so callers reach them directly; a subclass
 * passes the views in through the constructor, and the base ViewDataBinding handles rebinding.
 */
package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.component.view.CommonImageView;

public abstract class ItemHistoryVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView ctdText;

  @NonNull
  public final TextView jisuText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CommonImageView videoImage;

  @NonNull
  public final View viewCb;

  @NonNull
  public final TextView zdzText;

  /**
   * Four parameters share the TextView type, so passing them in the wrong order still compiles but
   * points a field at the wrong view.
   */
  public ItemHistoryVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ctdText, TextView jisuText, TextView titleText, CommonImageView videoImage,
      View viewCb, TextView zdzText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctdText = ctdText;
    this.jisuText = jisuText;
    this.titleText = titleText;
    this.videoImage = videoImage;
    this.viewCb = viewCb;
    this.zdzText = zdzText;
  }
}
