/*
 * Declares typed references to seven views: an adContainer FrameLayout, a root ConstraintLayout, a
 * LinearLayoutCompat, a NestedScrollView, a RecyclerView and two title texts, one of them a
 * MediumBoldTextView. The constructor passes the binding component, root and tracked field count
 * to ViewDataBinding, then assigns each final field once. A subclass chooses the concrete views.
 */
package com.zalrotia.vest.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvozo.component.view.MediumBoldTextView;

public abstract class VestFragmentCountdownBinding extends ViewDataBinding {
  
  @NonNull
  public final FrameLayout adContainer;
  
  @NonNull
  public final ConstraintLayout clRoot;
  
  @NonNull
  public final LinearLayoutCompat llAddDjs;
  
  @NonNull
  public final NestedScrollView nestSc;
  
  @NonNull
  public final RecyclerView rvCountdown;
  
  @NonNull
  public final MediumBoldTextView tvTitle;
  
  @NonNull
  public final TextView tvSubtitle;
  
  public VestFragmentCountdownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adContainer, ConstraintLayout clRoot,
      LinearLayoutCompat llAddDjs, NestedScrollView nestSc, RecyclerView rvCountdown,
      MediumBoldTextView tvTitle, TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.clRoot = clRoot;
    this.llAddDjs = llAddDjs;
    this.nestSc = nestSc;
    this.rvCountdown = rvCountdown;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }
  
}
