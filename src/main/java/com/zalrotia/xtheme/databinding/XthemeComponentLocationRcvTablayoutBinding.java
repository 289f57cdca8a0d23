/*
 * Finds and holds the views of the xtheme_component_location_rcv_tablayout layout using plain view
 * binding, with no data binding. inflate creates the view tree, and bind looks up the RecyclerView
 * and SlidingTabLayout by id under a ConstraintLayout root. A missing required view makes bind
 * throw. getRoot returns the root passed in at construction.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.view.SlidingTabLayout;

public final class XthemeComponentLocationRcvTablayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SlidingTabLayout tabLayout;

  private XthemeComponentLocationRcvTablayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcv, @NonNull SlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XthemeComponentLocationRcvTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XthemeComponentLocationRcvTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent's layout params
    // still apply. The view is added explicitly below.
    View root = inflater.inflate(R.layout.xtheme_component_location_rcv_tablayout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XthemeComponentLocationRcvTablayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so breaking out of this block leaves id pointing at
    // the first view that was not found.
    missingId: {
      id = R.id.rcv;
      RecyclerView rcv = (RecyclerView) rootView.findViewById(id);
      if (rcv == null) {
        // For example, if rcv is absent, id stays R.id.rcv and the tabLayout lookup is skipped.
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = (SlidingTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout and fails with
      // ClassCastException otherwise.
      return new XthemeComponentLocationRcvTablayoutBinding((ConstraintLayout) rootView, rcv,
          tabLayout);
    }
    // getResourceName turns the id into its package:id/name form, such as ...:id/tabLayout, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
