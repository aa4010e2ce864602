/*
 * Binds the web-view screen layout, which has a RelativeLayout root, to a FrameLayout, a toolbar,
 * a WebView and a progress bar. The inflate overloads create the view tree and pass its root to
 * bind. bind looks up the four views by id in a set order and either constructs the binding or
 * throws, naming the first id that returned null. All fields are final and are set once in the
 * constructor.
 */
package com.app.celebritieswallpapershd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.celebritieswallpapershd.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameweb;

  @NonNull
  public final Toolbar toolbarwebview;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar webprogress;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private ActivityWebViewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameweb,
      @NonNull Toolbar toolbarwebview, @NonNull WebView webView,
      @NonNull ProgressBar webprogress) {
    this.rootView = rootView;
    this.frameweb = frameweb;
    this.toolbarwebview = toolbarwebview;
    this.webView = webView;
    this.webprogress = webprogress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root; the root is added to it below only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    // The order matters only for error reporting: if frameweb and webView are both missing, only
    // frameweb's id is named.
    missingId: {
      id = R.id.frameweb;
      FrameLayout frameweb = ViewBindings.findChildViewById(rootView, id);
      if (frameweb == null) {
        break missingId;
      }

      id = R.id.toolbarwebview;
      Toolbar toolbarwebview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarwebview == null) {
        break missingId;
      }

      // The WebView may sit anywhere under the root, since the lookup walks its descendants.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webprogress;
      ProgressBar webprogress = ViewBindings.findChildViewById(rootView, id);
      if (webprogress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ActivityWebViewBinding((RelativeLayout) rootView, frameweb, toolbarwebview,
          webView, webprogress);
    }
    // id here is always the id of the lookup that failed, because each break follows its own
    // assignment to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
