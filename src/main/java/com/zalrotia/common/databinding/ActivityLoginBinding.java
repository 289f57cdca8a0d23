package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.common.ui.login.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView sendCodeButton;

  @NonNull
  public final TextView btnSmLogin;

  @NonNull
  public final ConstraintLayout clLoginMain;

  @NonNull
  public final ConstraintLayout clSmsLoginRoot;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgCloseLogin;

  @NonNull
  public final ImageView imgLoginPhone;

  @NonNull
  public final ImageView imgLoginWeChat;

  @NonNull
  public final ImageView imgSmBack;

  @NonNull
  public final ImageView policyBox;

  @NonNull
  public final LinearLayout layoutCode;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final TextView tvLoginContent;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected LoginViewModel mViewModel;

  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sendCodeButton, TextView btnSmLogin, ConstraintLayout clLoginMain,
      ConstraintLayout clSmsLoginRoot, EditText codeEdit, EditText phoneEdit, ImageView imgClear,
      ImageView imgCloseLogin, ImageView imgLoginPhone, ImageView imgLoginWeChat,
      ImageView imgSmBack, ImageView policyBox, LinearLayout layoutCode, LinearLayout layoutPhone,
      TextView tvLoginContent, TextView tvLoginTip, TextView tvTips1, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendCodeButton = sendCodeButton;
    this.btnSmLogin = btnSmLogin;
    this.clLoginMain = clLoginMain;
    this.clSmsLoginRoot = clSmsLoginRoot;
    this.codeEdit = codeEdit;
    this.phoneEdit = phoneEdit;
    this.imgClear = imgClear;
    this.imgCloseLogin = imgCloseLogin;
    this.imgLoginPhone = imgLoginPhone;
    this.imgLoginWeChat = imgLoginWeChat;
    this.imgSmBack = imgSmBack;
    this.policyBox = policyBox;
    this.layoutCode = layoutCode;
    this.layoutPhone = layoutPhone;
    this.tvLoginContent = tvLoginContent;
    this.tvLoginTip = tvLoginTip;
    this.tvTips1 = tvTips1;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }
}
