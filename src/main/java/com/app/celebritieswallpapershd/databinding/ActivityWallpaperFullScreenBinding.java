/*
 * Binds the full-screen wallpaper layout, which has a ConstraintLayout root, to fields for two
 * text labels, three floating action buttons, an image, a LinearLayout and a progress bar. The
 * inflate overloads inflate the layout and pass the root to bind. bind fetches each child by id in
 * declaration order and throws at the first one missing, so a successful bind yields an object
 * whose fields are all non-null. fullscreenRl is not a child but the root itself, so it returns
 * the same view as getRoot.
 */
package com.app.celebritieswallpapershd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.celebritieswallpapershd.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityWallpaperFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView downloadActionText;

  @NonNull
  public final FloatingActionButton fabDownload;

  @NonNull
  public final FloatingActionButton fabShare;

  /**
   * Holds the same object as rootView, because bind assigns the root to it instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout fullscreenRl;

  @NonNull
  public final ImageView imgFullScreen;

  @NonNull
  public final LinearLayout llads;

  @NonNull
  public final FloatingActionButton mainFab;

  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final TextView shareActionText;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityWallpaperFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView downloadActionText, @NonNull FloatingActionButton fabDownload,
      @NonNull FloatingActionButton fabShare, @NonNull ConstraintLayout fullscreenRl,
      @NonNull ImageView imgFullScreen, @NonNull LinearLayout llads,
      @NonNull FloatingActionButton mainFab, @NonNull ProgressBar pBar,
      @NonNull TextView shareActionText) {
    this.rootView = rootView;
    this.downloadActionText = downloadActionText;
    this.fabDownload = fabDownload;
    this.fabShare = fabShare;
    this.fullscreenRl = fullscreenRl;
    this.imgFullScreen = imgFullScreen;
    this.llads = llads;
    this.mainFab = mainFab;
    this.pBar = pBar;
    this.shareActionText = shareActionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root here; attaching is left to the step
    // below.
    View root = inflater.inflate(R.layout.activity_wallpaper_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperFullScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    // The first null lookup in this sequence decides which id appears in the error; ids after it
    // are never checked.
    missingId: {
      id = R.id.download_action_text;
      TextView downloadActionText = ViewBindings.findChildViewById(rootView, id);
      if (downloadActionText == null) {
        break missingId;
      }

      id = R.id.fab_download;
      FloatingActionButton fabDownload = ViewBindings.findChildViewById(rootView, id);
      if (fabDownload == null) {
        break missingId;
      }

      id = R.id.fab_share;
      FloatingActionButton fabShare = ViewBindings.findChildViewById(rootView, id);
      if (fabShare == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is used directly. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout, before any later lookup
      // runs.
      ConstraintLayout fullscreenRl = (ConstraintLayout) rootView;

      id = R.id.img_full_screen;
      ImageView imgFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgFullScreen == null) {
        break missingId;
      }

      id = R.id.llads;
      LinearLayout llads = ViewBindings.findChildViewById(rootView, id);
      if (llads == null) {
        break missingId;
      }

      id = R.id.main_fab;
      FloatingActionButton mainFab = ViewBindings.findChildViewById(rootView, id);
      if (mainFab == null) {
        break missingId;
      }

      id = R.id.pBar;
      ProgressBar pBar = ViewBindings.findChildViewById(rootView, id);
      if (pBar == null) {
        break missingId;
      }

      id = R.id.share_action_text;
      TextView shareActionText = ViewBindings.findChildViewById(rootView, id);
      if (shareActionText == null) {
        break missingId;
      }

      return new ActivityWallpaperFullScreenBinding((ConstraintLayout) rootView, downloadActionText,
          fabDownload, fabShare, fullscreenRl, imgFullScreen, llads, mainFab, pBar,
          shareActionText);
    }
    // Reached only through a break, so id holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
