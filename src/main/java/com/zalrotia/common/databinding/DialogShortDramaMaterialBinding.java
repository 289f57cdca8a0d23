package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zalrotia.common.video.jzvd.AliJzvdStd;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogShortDramaMaterialBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnWatch;

  @NonNull
  public final ConstraintLayout clCoverMain;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView imgDramaPic;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final AliJzvdStd shortDrama;

  public DialogShortDramaMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnWatch,
      ConstraintLayout clCoverMain,
      ImageView closeIcon,
      ImageView imgDramaPic,
      ImageView playIcon,
      AliJzvdStd shortDrama) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWatch = btnWatch;
    this.clCoverMain = clCoverMain;
    this.closeIcon = closeIcon;
    this.imgDramaPic = imgDramaPic;
    this.playIcon = playIcon;
    this.shortDrama = shortDrama;
  }
}
