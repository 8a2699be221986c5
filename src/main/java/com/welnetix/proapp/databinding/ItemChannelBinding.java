/*
 * Binds the four required children of the item_channel layout to typed fields under a
 * ConstraintLayout root. Either inflate overload builds the layout and passes its root to bind;
 * bind may also be called directly on a view inflated elsewhere. Lookups run in field order,
 * cardContainer, imgLogo, ivFavIcon, tvName, and stop at the first one missing, so only that id is
 * reported.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welnetix.proapp.AppResourceIds;

import androidx.viewbinding.ViewBindings;

public final class ItemChannelBinding {
  /**
   * getRoot returns this; bind casts the given view to ConstraintLayout, so any other root type
   * fails with ClassCastException after all four lookups succeed.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout cardContainer;

  public final ImageView imgLogo;

  public final ImageView ivFavIcon;

  public final TextView tvName;

  private ItemChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardContainer, @NonNull ImageView imgLogo,
      @NonNull ImageView ivFavIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.imgLogo = imgLogo;
    this.ivFavIcon = ivFavIcon;
    this.tvName = tvName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view: with no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so the call returns the inflated root; adding it by
    // hand afterwards keeps that root for bind. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(AppResourceIds.layout.item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id to report it below.
    int id;
    missingId: {
      id = AppResourceIds.id.cardContainer;
      // Each cast assumes the view with this id has the matching widget type; a wrong type throws
      // ClassCastException, not the missing-view error.
      LinearLayout cardContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = AppResourceIds.id.imgLogo;
      ImageView imgLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = AppResourceIds.id.ivFavIcon;
      ImageView ivFavIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFavIcon == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemChannelBinding((ConstraintLayout) rootView, cardContainer, imgLogo, ivFavIcon,
          tvName);
    }
    // Example: with cardContainer and imgLogo found but ivFavIcon absent, id equals
    // AppResourceIds.id.ivFavIcon here and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
