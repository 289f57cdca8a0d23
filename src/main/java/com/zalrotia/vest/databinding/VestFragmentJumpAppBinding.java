/*
 * Declares final, non-null references to eight views: two ConstraintLayouts, a LinearLayoutCompat,
 * two RecyclerViews each paired by name with an ImageView, and a MediumBoldTextView title. The
 * constructor first passes the binding component, root and tracked field count to ViewDataBinding,
 * then stores each view. The concrete subclass decides which mapped view fills each parameter.
 */
package com.zalrotia.vest.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvozo.component.view.MediumBoldTextView;

public abstract class VestFragmentJumpAppBinding extends ViewDataBinding {
  
  @NonNull
  public final ConstraintLayout clRoot;
  
  @NonNull
  public final ConstraintLayout clContent;
  
  @NonNull
  public final LinearLayoutCompat llContainer;
  
  @NonNull
  public final RecyclerView rvFirst;
  
  @NonNull
  public final RecyclerView rvSecond;
  
  @NonNull
  public final ImageView ivFirst;
  
  @NonNull
  public final ImageView ivSecond;
  
  @NonNull
  public final MediumBoldTextView tvTitle;
  
  public VestFragmentJumpAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ConstraintLayout clContent, LinearLayoutCompat llContainer,
      RecyclerView rvFirst, RecyclerView rvSecond, ImageView ivFirst, ImageView ivSecond,
      MediumBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.clContent = clContent;
    this.llContainer = llContainer;
    this.rvFirst = rvFirst;
    this.rvSecond = rvSecond;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.tvTitle = tvTitle;
  }
  
}
