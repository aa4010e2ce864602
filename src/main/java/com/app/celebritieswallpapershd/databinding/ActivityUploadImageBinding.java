/*
 * Wraps the upload-image screen's layout in an object whose final fields hold its twelve named
 * child views, with a RelativeLayout as the root. Callers can use either inflate overload, which
 * inflates the layout and hands the root to bind, or call bind on a view that is already inflated.
 * bind looks up each child by id in a fixed order. It then either builds the instance or throws,
 * naming the first id it could not find. The constructor is private, so every instance comes from
 * bind with all fields non-null.
 */
package com.app.celebritieswallpapershd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.celebritieswallpapershd.R;

public final class ActivityUploadImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChoose;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final EditText categoryEdittext;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutButton1;

  @NonNull
  public final LinearLayout layoutButton2;

  @NonNull
  public final LinearLayout layoutButton3;

  @NonNull
  public final CheckBox popuplarCheckBox;

  @NonNull
  public final EditText tagEdittext;

  @NonNull
  public final TextView taglistTextview;

  @NonNull
  public final Button tagsBtn;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so the stored fields
   * are non-null and never change afterwards.
   */
  private ActivityUploadImageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnChoose,
      @NonNull Button btnUpload, @NonNull EditText categoryEdittext, @NonNull ImageView imgView,
      @NonNull LinearLayout layoutButton, @NonNull LinearLayout layoutButton1,
      @NonNull LinearLayout layoutButton2, @NonNull LinearLayout layoutButton3,
      @NonNull CheckBox popuplarCheckBox, @NonNull EditText tagEdittext,
      @NonNull TextView taglistTextview, @NonNull Button tagsBtn) {
    this.rootView = rootView;
    this.btnChoose = btnChoose;
    this.btnUpload = btnUpload;
    this.categoryEdittext = categoryEdittext;
    this.imgView = imgView;
    this.layoutButton = layoutButton;
    this.layoutButton1 = layoutButton1;
    this.layoutButton2 = layoutButton2;
    this.layoutButton3 = layoutButton3;
    this.popuplarCheckBox = popuplarCheckBox;
    this.tagEdittext = tagEdittext;
    this.taglistTextview = taglistTextview;
    this.tagsBtn = tagsBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's
    // LayoutParams from it, while attaching happens separately below and only when asked.
    View root = inflater.inflate(R.layout.activity_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child id still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUploadImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    // Lookups run in a fixed order and stop at the first null. If both btnChoose and tagsBtn are
    // absent, id is left at R.id.btnChoose and only that name is reported.
    missingId: {
      id = R.id.btnChoose;
      // findChildViewById searches the descendants of rootView, so each view may sit at any depth
      // under the root, not only as a direct child.
      Button btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.category_edittext;
      EditText categoryEdittext = ViewBindings.findChildViewById(rootView, id);
      if (categoryEdittext == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_button1;
      LinearLayout layoutButton1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton1 == null) {
        break missingId;
      }

      id = R.id.layout_button2;
      LinearLayout layoutButton2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton2 == null) {
        break missingId;
      }

      id = R.id.layout_button3;
      LinearLayout layoutButton3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton3 == null) {
        break missingId;
      }

      id = R.id.popuplar_check_box;
      CheckBox popuplarCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (popuplarCheckBox == null) {
        break missingId;
      }

      id = R.id.tag_edittext;
      EditText tagEdittext = ViewBindings.findChildViewById(rootView, id);
      if (tagEdittext == null) {
        break missingId;
      }

      id = R.id.taglist_textview;
      TextView taglistTextview = ViewBindings.findChildViewById(rootView, id);
      if (taglistTextview == null) {
        break missingId;
      }

      id = R.id.tags_btn;
      Button tagsBtn = ViewBindings.findChildViewById(rootView, id);
      if (tagsBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ActivityUploadImageBinding((RelativeLayout) rootView, btnChoose, btnUpload,
          categoryEdittext, imgView, layoutButton, layoutButton1, layoutButton2, layoutButton3,
          popuplarCheckBox, tagEdittext, taglistTextview, tagsBtn);
    }
    // Reached only by a break, with id still holding the lookup that failed. getResourceName turns
    // it into the package:type/entry form for the message, for example a name ending in
    // id/tags_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
