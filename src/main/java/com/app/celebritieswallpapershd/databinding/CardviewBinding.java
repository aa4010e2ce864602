/*
 * Binds the card layout, whose root is a CardView, exposing the card itself plus an image and a
 * LinearLayout inside it. bind takes the root as the card and then looks up the image and the
 * layout by id. It throws a NullPointerException carrying the resource name of whichever of these
 * two is missing first.
 */
package com.app.celebritieswallpapershd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.celebritieswallpapershd.R;

public final class CardviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind fills it from the root rather than from a lookup.
   */
  @NonNull
  public final CardView cardViewItem;

  @NonNull
  public final ImageView imageofcard;

  @NonNull
  public final LinearLayout lLayout;

  private CardviewBinding(@NonNull CardView rootView, @NonNull CardView cardViewItem,
      @NonNull ImageView imageofcard, @NonNull LinearLayout lLayout) {
    this.rootView = rootView;
    this.cardViewItem = cardViewItem;
    this.imageofcard = imageofcard;
    this.lLayout = lLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's LayoutParams; with the one-argument inflate it is null and
    // no container's params are applied.
    View root = inflater.inflate(R.layout.cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      // The cast runs before id is ever assigned. A root of the wrong type therefore throws
      // ClassCastException and never reaches the missing-view error, which reads id.
      CardView cardViewItem = (CardView) rootView;

      id = R.id.imageofcard;
      ImageView imageofcard = ViewBindings.findChildViewById(rootView, id);
      if (imageofcard == null) {
        break missingId;
      }

      id = R.id.lLayout;
      LinearLayout lLayout = ViewBindings.findChildViewById(rootView, id);
      if (lLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardViewItem.
      return new CardviewBinding((CardView) rootView, cardViewItem, imageofcard, lLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
