package com.zalrotia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clDelete;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutClearCache;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutPersonalRecommentdation;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutSignCalendarRemind;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutSystemMag;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat sbPersonalRecommendation;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat sbSignCalendar;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat sbSystemMsg;

  @NonNull
  public final android.widget.TextView tvCacheSize;

  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clDelete,
      androidx.constraintlayout.widget.ConstraintLayout layoutClearCache,
      androidx.constraintlayout.widget.ConstraintLayout layoutPersonalRecommentdation,
      androidx.constraintlayout.widget.ConstraintLayout layoutSignCalendarRemind,
      androidx.constraintlayout.widget.ConstraintLayout layoutSystemMag,
      androidx.appcompat.widget.SwitchCompat sbPersonalRecommendation,
      androidx.appcompat.widget.SwitchCompat sbSignCalendar,
      androidx.appcompat.widget.SwitchCompat sbSystemMsg,
      android.widget.TextView tvCacheSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDelete = clDelete;
    this.layoutClearCache = layoutClearCache;
    this.layoutPersonalRecommentdation = layoutPersonalRecommentdation;
    this.layoutSignCalendarRemind = layoutSignCalendarRemind;
    this.layoutSystemMag = layoutSystemMag;
    this.sbPersonalRecommendation = sbPersonalRecommendation;
    this.sbSignCalendar = sbSignCalendar;
    this.sbSystemMsg = sbSystemMsg;
    this.tvCacheSize = tvCacheSize;
  }
}
