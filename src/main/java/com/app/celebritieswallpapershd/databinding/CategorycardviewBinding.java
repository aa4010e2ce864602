/*
 * Binds the category card layout, rooted at a CardView, to the card itself and to an image, a
 * RelativeLayout and a text view inside it. The inflate overloads inflate the layout and delegate
 * to bind. bind reuses the root as the card, then looks up the other three by id in order,
 * throwing with the resource name of the first one not found.
 */
package com.app.celebritieswallpapershd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.celebritieswallpapershd.R;

public final class CategorycardviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same instance as rootView, set from the root in bind.
   */
  @NonNull
  public final CardView cardViewItem;

  @NonNull
  public final ImageView categoryImageview;

  @NonNull
  public final RelativeLayout categoryRl;

  @NonNull
  public final TextView categoryTextview;

  /**
   * Reached only from bind after all three lookups have returned views.
   */
  private CategorycardviewBinding(@NonNull CardView rootView, @NonNull CardView cardViewItem,
      @NonNull ImageView categoryImageview, @NonNull RelativeLayout categoryRl,
      @NonNull TextView categoryTextview) {
    this.rootView = rootView;
    this.cardViewItem = cardViewItem;
    this.categoryImageview = categoryImageview;
    this.categoryRl = categoryRl;
    this.categoryTextview = categoryTextview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorycardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorycardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends LayoutParams to the card; the card is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.categorycardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorycardviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      // Taking the root as the card needs no id. If the root is not a CardView, this cast throws
      // ClassCastException before any lookup.
      CardView cardViewItem = (CardView) rootView;

      // Lookups go image, then RelativeLayout, then text view; the first null one fixes the id in
      // the error message.
      id = R.id.category_imageview;
      ImageView categoryImageview = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageview == null) {
        break missingId;
      }

      id = R.id.category_rl;
      RelativeLayout categoryRl = ViewBindings.findChildViewById(rootView, id);
      if (categoryRl == null) {
        break missingId;
      }

      id = R.id.category_textview;
      TextView categoryTextview = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextview == null) {
        break missingId;
      }

      return new CategorycardviewBinding((CardView) rootView, cardViewItem, categoryImageview,
          categoryRl, categoryTextview);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
