/*
 * Binds the views of the item_category layout: inflate builds the layout from
 * AppResourceIds.layout.item_category and hands its root to bind, which finds the required
 * children by id and wraps them in one immutable holder. The root is both the LinearLayout
 * returned by getRoot and the itemCategoryRoot field. bind fails with a NullPointerException
 * naming the first child it can't find.
 */
package com.welnetix.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnetix.proapp.AppResourceIds;

import androidx.viewbinding.ViewBindings;

public final class ItemCategoryBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to this type, so that view must
   * be a LinearLayout.
   */
  private final LinearLayout rootView;

  public final ImageView imgFolder;

  public final LinearLayout itemCategoryRoot;

  public final TextView tvCategoryName;

  private ItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFolder,
      @NonNull LinearLayout itemCategoryRoot, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.imgFolder = imgFolder;
    this.itemCategoryRoot = itemCategoryRoot;
    this.tvCategoryName = tvCategoryName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params from it, but never lets the inflater attach, so
    // the inflated root rather than the parent comes back; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(AppResourceIds.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id to report it below.
    int id;
    missingId: {
      id = AppResourceIds.id.imgFolder;
      ImageView imgFolder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFolder == null) {
        break missingId;
      }

      // No lookup here: the root itself is the item root, so this step can't fail and leaves id
      // unchanged.
      LinearLayout itemCategoryRoot = (LinearLayout) rootView;

      id = AppResourceIds.id.tvCategoryName;
      TextView tvCategoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new ItemCategoryBinding((LinearLayout) rootView, imgFolder, itemCategoryRoot,
          tvCategoryName);
    }
    // id still holds the last id tried, so with imgFolder found and tvCategoryName absent the
    // message names tvCategoryName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
