/*
 * Binds the item_channel_simple layout, whose LinearLayout root holds one required TextView,
 * tvSimpleChannelName. inflate creates the layout and delegates to bind, which returns a holder of
 * both views or throws a NullPointerException naming the missing id.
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

public final class ItemChannelSimpleBinding {
  private final LinearLayout rootView;

  public final TextView tvSimpleChannelName;

  private ItemChannelSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSimpleChannelName) {
    this.rootView = rootView;
    this.tvSimpleChannelName = tvSimpleChannelName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so the inflated root, not the parent, is what bind
    // receives; that call needs a non-null parent.
    View root = inflater.inflate(AppResourceIds.layout.item_channel_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelSimpleBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id to report it below.
    int id;
    missingId: {
      id = AppResourceIds.id.tvSimpleChannelName;
      // With a single lookup, the only id the error below can name is tvSimpleChannelName.
      TextView tvSimpleChannelName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleChannelName == null) {
        break missingId;
      }

      // The cast runs only after the child is found, so a root that isn't a LinearLayout fails
      // with ClassCastException.
      return new ItemChannelSimpleBinding((LinearLayout) rootView, tvSimpleChannelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
