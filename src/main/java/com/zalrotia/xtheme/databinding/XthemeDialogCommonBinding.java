/*
 * Holds typed references to the 23 views of the common dialog layout and provides inflate and bind
 * factories. The factories resolve through ViewDataBinding helpers keyed by
 * R.layout.xtheme_dialog_common. Whatever concrete binding those helpers return must pass the
 * located views to the constructor in its declared order. The overloads without a component
 * forward DataBindingUtil's default component to the deprecated overloads that accept one.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.view.MediumBoldTextView;

public abstract class XthemeDialogCommonBinding extends ViewDataBinding {
  /**
   * Four ConstraintLayout fields share a type, so which view each holds is fixed only by
   * constructor argument position.
   */
  @NonNull
  public final ConstraintLayout clIncludeTitle;

  @NonNull
  public final ConstraintLayout clNoTitle;

  @NonNull
  public final ConstraintLayout clRootDialog;

  @NonNull
  public final ConstraintLayout clStyleUpDown;

  @NonNull
  public final ImageView imgCloseBottom;

  @NonNull
  public final ImageView imgCloseTop;

  @NonNull
  public final LinearLayout lyNoTitleBtns;

  /**
   * The three NestedScrollView fields are likewise distinguished only by argument position.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NestedScrollView scrollViewN;

  @NonNull
  public final NestedScrollView scrollViewUp;

  /**
   * Ten fields are MediumBoldTextView: all seven textBtn fields plus tvContentN, tvTitle and
   * tvTitleUp.
   */
  @NonNull
  public final MediumBoldTextView textBtnDown;

  @NonNull
  public final MediumBoldTextView textBtnLeft;

  @NonNull
  public final MediumBoldTextView textBtnLeftN;

  @NonNull
  public final MediumBoldTextView textBtnRight;

  @NonNull
  public final MediumBoldTextView textBtnRightN;

  @NonNull
  public final MediumBoldTextView textBtnUp;

  @NonNull
  public final MediumBoldTextView textBtnUpSingle;

  /**
   * textSecond, tvContent and tvContentUp are declared as plain TextView, while tvContentN is
   * MediumBoldTextView. Code that handles the content fields together must allow for the differing
   * declared types.
   */
  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MediumBoldTextView tvContentN;

  @NonNull
  public final TextView tvContentUp;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final MediumBoldTextView tvTitleUp;

  /**
   * Receives 23 views after the three standard arguments and assigns each once. Because many
   * parameters share a type, any reordering here must be mirrored exactly wherever the views are
   * supplied.
   */
  public XthemeDialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clIncludeTitle, ConstraintLayout clNoTitle, ConstraintLayout clRootDialog,
      ConstraintLayout clStyleUpDown, ImageView imgCloseBottom, ImageView imgCloseTop,
      LinearLayout lyNoTitleBtns, NestedScrollView scrollView, NestedScrollView scrollViewN,
      NestedScrollView scrollViewUp, MediumBoldTextView textBtnDown, MediumBoldTextView textBtnLeft,
      MediumBoldTextView textBtnLeftN, MediumBoldTextView textBtnRight,
      MediumBoldTextView textBtnRightN, MediumBoldTextView textBtnUp,
      MediumBoldTextView textBtnUpSingle, TextView textSecond, TextView tvContent,
      MediumBoldTextView tvContentN, TextView tvContentUp, MediumBoldTextView tvTitle,
      MediumBoldTextView tvTitleUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clIncludeTitle = clIncludeTitle;
    this.clNoTitle = clNoTitle;
    this.clRootDialog = clRootDialog;
    this.clStyleUpDown = clStyleUpDown;
    this.imgCloseBottom = imgCloseBottom;
    this.imgCloseTop = imgCloseTop;
    this.lyNoTitleBtns = lyNoTitleBtns;
    this.scrollView = scrollView;
    this.scrollViewN = scrollViewN;
    this.scrollViewUp = scrollViewUp;
    this.textBtnDown = textBtnDown;
    this.textBtnLeft = textBtnLeft;
    this.textBtnLeftN = textBtnLeftN;
    this.textBtnRight = textBtnRight;
    this.textBtnRightN = textBtnRightN;
    this.textBtnUp = textBtnUp;
    this.textBtnUpSingle = textBtnUpSingle;
    this.textSecond = textSecond;
    this.tvContent = tvContent;
    this.tvContentN = tvContentN;
    this.tvContentUp = tvContentUp;
    this.tvTitle = tvTitle;
    this.tvTitleUp = tvTitleUp;
  }

  @NonNull
  public static XthemeDialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XthemeDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XthemeDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XthemeDialogCommonBinding>inflateInternal(inflater, R.layout.xtheme_dialog_common, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static XthemeDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place getRoot() into the
    // dialog's container.
    return ViewDataBinding.<XthemeDialogCommonBinding>inflateInternal(inflater, R.layout.xtheme_dialog_common, null, false, component);
  }

  public static XthemeDialogCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeDialogCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding tied to an already inflated view of this layout; the cast depends on the
    // lookup producing this binding type.
    return (XthemeDialogCommonBinding)bind(component, view, R.layout.xtheme_dialog_common);
  }
}
