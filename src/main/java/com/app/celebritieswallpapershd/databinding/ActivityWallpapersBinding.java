/*
 * Binds the wallpapers screen layout, whose root is a CoordinatorLayout, to its app bar and
 * toolbar. inflate builds the view tree and delegates to bind. bind finds the app bar first and
 * then the toolbar by id, throwing a NullPointerException that names whichever one is missing
 * first.
 */
package com.app.celebritieswallpapershd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.celebritieswallpapershd.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityWallpapersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarwallpapers;

  @NonNull
  public final Toolbar toolbarwallpapers;

  /**
   * Reached only from bind once both views have been found, so both fields are non-null.
   */
  private ActivityWallpapersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarwallpapers, @NonNull Toolbar toolbarwallpapers) {
    this.rootView = rootView;
    this.appbarwallpapers = appbarwallpapers;
    this.toolbarwallpapers = toolbarwallpapers;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpapersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root the parent's
    // LayoutParams without adding it yet.
    View root = inflater.inflate(R.layout.activity_wallpapers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpapersBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.appbarwallpapers;
      AppBarLayout appbarwallpapers = ViewBindings.findChildViewById(rootView, id);
      if (appbarwallpapers == null) {
        break missingId;
      }

      // The toolbar is searched for through the whole tree under rootView, so it may be nested
      // inside the app bar.
      id = R.id.toolbarwallpapers;
      Toolbar toolbarwallpapers = ViewBindings.findChildViewById(rootView, id);
      if (toolbarwallpapers == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ActivityWallpapersBinding((CoordinatorLayout) rootView, appbarwallpapers,
          toolbarwallpapers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
