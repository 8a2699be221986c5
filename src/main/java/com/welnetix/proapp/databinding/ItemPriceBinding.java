/*
 * Binds the item_price layout, a LinearLayout root with two required TextViews, tvDuration and
 * tvPrice. inflate builds the layout and passes its root to bind, which finds both children by id,
 * in that order, and returns them in an immutable holder; a missing child ends in a
 * NullPointerException carrying its resource name.
 */
package com.welnetix.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnetix.proapp.AppResourceIds;

import androidx.viewbinding.ViewBindings;

public final class ItemPriceBinding {
  private final LinearLayout rootView;

  public final TextView tvDuration;

  public final TextView tvPrice;

  private ItemPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDuration,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvDuration = tvDuration;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from the parent while keeping
    // the inflated root as the result; attachToParent true needs a non-null parent.
    View root = inflater.inflate(AppResourceIds.layout.item_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id to report it below.
    int id;
    missingId: {
      id = AppResourceIds.id.tvDuration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Reached only when tvDuration was found, so a failure from here on is reported as tvPrice.
      id = AppResourceIds.id.tvPrice;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Example: a root holding both text views yields a holder whose getRoot is that same view,
      // cast to LinearLayout.
      return new ItemPriceBinding((LinearLayout) rootView, tvDuration, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
