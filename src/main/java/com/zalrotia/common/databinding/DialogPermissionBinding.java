/*
 * Holds the five views of a permission-request dialog: allow and refuse buttons, a top image, a
 * description and a title.
 */
package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.component.view.MediumBoldTextView;

public abstract class DialogPermissionBinding extends ViewDataBinding {
  @NonNull
  public final MediumBoldTextView btnAllow;

  @NonNull
  public final MediumBoldTextView btnRefuse;

  @NonNull
  public final ImageView ivvTop;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final MediumBoldTextView tvTitle;

  public DialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MediumBoldTextView btnAllow, MediumBoldTextView btnRefuse, ImageView ivvTop, TextView tvDesc,
      MediumBoldTextView tvTitle) {
    // Views are stored once as given. The parent receives only the component, the root and the
    // local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllow = btnAllow;
    this.btnRefuse = btnRefuse;
    this.ivvTop = ivvTop;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }
}
