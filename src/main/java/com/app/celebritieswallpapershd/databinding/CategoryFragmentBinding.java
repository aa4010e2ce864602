/*
 * Binds the category fragment layout, a ConstraintLayout root holding one RecyclerView. inflate
 * builds the tree and calls bind. bind looks up that single child by id and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.app.celebritieswallpapershd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.celebritieswallpapershd.R;

public final class CategoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoryRecycle;

  private CategoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoryRecycle) {
    this.rootView = rootView;
    this.categoryRecycle = categoryRecycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams only; attaching happens below if requested.
    View root = inflater.inflate(R.layout.category_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryFragmentBinding bind(@NonNull View rootView) {
    // With just one view to find, the null check throws directly instead of using a labeled block
    // to carry the failed id.
    int id = R.id.category_recycle;
    RecyclerView categoryRecycle = ViewBindings.findChildViewById(rootView, id);
    if (categoryRecycle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new CategoryFragmentBinding((ConstraintLayout) rootView, categoryRecycle);
  }
}
