/*
 * Binds the cricketer fragment layout, rooted at a RelativeLayout, to a RecyclerView and two
 * progress bars. inflate builds the tree and passes its root to bind. bind fetches the list first
 * and then both progress bars by id, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.app.celebritieswallpapershd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.celebritieswallpapershd.R;

public final class CricketerFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView cricketerRecycle;

  /**
   * One of two separate progress bars. Each has its own id, and bind requires both.
   */
  @NonNull
  public final ProgressBar progressCricketer;

  @NonNull
  public final ProgressBar progressCricketerCenter;

  private CricketerFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView cricketerRecycle, @NonNull ProgressBar progressCricketer,
      @NonNull ProgressBar progressCricketerCenter) {
    this.rootView = rootView;
    this.cricketerRecycle = cricketerRecycle;
    this.progressCricketer = progressCricketer;
    this.progressCricketerCenter = progressCricketerCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CricketerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CricketerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, while adding it is decided by attachToParent
    // below.
    View root = inflater.inflate(R.layout.cricketer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CricketerFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    // If the RecyclerView is missing, neither progress bar is looked up and only the list's id is
    // reported.
    missingId: {
      id = R.id.cricketer_recycle;
      RecyclerView cricketerRecycle = ViewBindings.findChildViewById(rootView, id);
      if (cricketerRecycle == null) {
        break missingId;
      }

      id = R.id.progress_cricketer;
      ProgressBar progressCricketer = ViewBindings.findChildViewById(rootView, id);
      if (progressCricketer == null) {
        break missingId;
      }

      id = R.id.progress_cricketer_center;
      ProgressBar progressCricketerCenter = ViewBindings.findChildViewById(rootView, id);
      if (progressCricketerCenter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new CricketerFragmentBinding((RelativeLayout) rootView, cricketerRecycle,
          progressCricketer, progressCricketerCenter);
    }
    // id holds whichever of the three ids was assigned last before the break, which is the one
    // whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
