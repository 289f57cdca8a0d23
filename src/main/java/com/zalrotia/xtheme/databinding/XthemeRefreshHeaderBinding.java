/*
 * Binds the xtheme_refresh_header layout with plain view binding and no data binding. inflate adds
 * the layout straight into the given parent, then binds against the parent itself, so getRoot
 * returns that parent. bind finds the iv view by id and throws NullPointerException with the id's
 * resource name when the view is absent.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalrotia.xtheme.R;

import java.util.Objects;

import org.libpag.PAGView;

public final class XthemeRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PAGView iv;

  private XthemeRefreshHeaderBinding(@NonNull View rootView, @NonNull PAGView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static XthemeRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early on a null parent, because the layout can only be inflated into an existing
    // container.
    Objects.requireNonNull(parent, "parent");
    // The returned view is not used; the lookup runs on parent, which now contains the inflated
    // views.
    inflater.inflate(R.layout.xtheme_refresh_header, parent);
    return bind(parent);
  }

  @NonNull
  public static XthemeRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the success path and goes to the error below; id
    // keeps the id that failed.
    missingId: {
      id = R.id.iv;
      PAGView iv = (PAGView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      return new XthemeRefreshHeaderBinding(rootView, iv);
    }
    // Resolves the numeric id to its resource name so the error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
