/*
 * Plain view binding for the sliding tab layout, with no data binding involved. inflate inflates
 * R.layout.xtheme_view_sliding_tab and hands the root to bind. bind looks up ivLeftIcon, tvMsgTip
 * and tvTabTitle by id and stores them with the root in a new instance, which getRoot later
 * returns.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.view.CommonImageView;

public final class XthemeViewSlidingTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonImageView ivLeftIcon;

  @NonNull
  public final TextView tvMsgTip;

  @NonNull
  public final TextView tvTabTitle;

  private XthemeViewSlidingTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonImageView ivLeftIcon, @NonNull TextView tvMsgTip,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.ivLeftIcon = ivLeftIcon;
    this.tvMsgTip = tvMsgTip;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XthemeViewSlidingTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XthemeViewSlidingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the view can be added below; when attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.xtheme_view_sliding_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XthemeViewSlidingTabBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each lookup stores its id before searching, so a break leaves id set to the first missing
    // view; for example, if tvMsgTip is absent, id holds R.id.tvMsgTip and tvTabTitle is never
    // looked up.
    missingId: {
      id = R.id.ivLeftIcon;
      CommonImageView ivLeftIcon = rootView.findViewById(id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.tvMsgTip;
      TextView tvMsgTip = rootView.findViewById(id);
      if (tvMsgTip == null) {
        break missingId;
      }

      id = R.id.tvTabTitle;
      TextView tvTabTitle = rootView.findViewById(id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new XthemeViewSlidingTabBinding((ConstraintLayout) rootView, ivLeftIcon, tvMsgTip,
          tvTabTitle);
    }
    // getResourceName turns the numeric id into its resource name so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
