/*
 * Declares typed references to five views: an adContainer FrameLayout, a root ConstraintLayout,
 * the rvDiaryList RecyclerView, a MediumBoldTextView title and a TextView subtitle. Each is final
 * and non-null, and each is filled once in the constructor after ViewDataBinding receives the
 * binding component, root and tracked field count. The concrete views come from a subclass.
 */
package com.zalrotia.vest.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvozo.component.view.MediumBoldTextView;

public abstract class VestFragmentDiaryBinding extends ViewDataBinding {
  
  @NonNull
  public final FrameLayout adContainer;
  
  @NonNull
  public final ConstraintLayout clRoot;
  
  @NonNull
  public final RecyclerView rvDiaryList;
  
  @NonNull
  public final MediumBoldTextView tvTitle;
  
  @NonNull
  public final TextView tvSubtitle;
  
  public VestFragmentDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ConstraintLayout clRoot, RecyclerView rvDiaryList,
      MediumBoldTextView tvTitle, TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.clRoot = clRoot;
    this.rvDiaryList = rvDiaryList;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }
  
}
