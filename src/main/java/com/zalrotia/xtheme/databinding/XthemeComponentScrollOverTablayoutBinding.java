/*
 * Finds and holds the views of the xtheme_component_scroll_over_tablayout layout using plain view
 * binding. inflate creates the view tree and passes it to bind, which finds a SlidingTabLayout and
 * a ViewPager2 under a ConstraintLayout root in that order. bind throws on the first one it cannot
 * find. The binding keeps the root for getRoot.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.view.SlidingTabLayout;

public final class XthemeComponentScrollOverTablayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager2 tabViewPager;

  private XthemeComponentScrollOverTablayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager2 tabViewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tabViewPager = tabViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XthemeComponentScrollOverTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XthemeComponentScrollOverTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the view is added by explicit code below, even when a
    // parent is given.
    View root = inflater.inflate(R.layout.xtheme_component_scroll_over_tablayout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XthemeComponentScrollOverTablayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports the view that was missing. For example, a
    // missing tabViewPager leaves id set to R.id.tabViewPager.
    missingId: {
      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = (SlidingTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        // Leaving here skips the tabViewPager lookup, so only the first missing id is reported.
        break missingId;
      }

      id = R.id.tabViewPager;
      ViewPager2 tabViewPager = (ViewPager2) rootView.findViewById(id);
      if (tabViewPager == null) {
        break missingId;
      }

      // Reached only when both views were found. The root must be a ConstraintLayout for the cast
      // to succeed.
      return new XthemeComponentScrollOverTablayoutBinding((ConstraintLayout) rootView, tabLayout,
          tabViewPager);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
