/*
 * Binds the item_track_selection layout, a LinearLayout root holding a RadioButton,
 * rbTrackSelected, and a TextView, tvTrackName. inflate builds the layout and passes the root to
 * bind; bind finds rbTrackSelected and then tvTrackName by id and returns them with the root, or
 * throws a NullPointerException naming the first one it could not find.
 */
package com.welnetix.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnetix.proapp.AppResourceIds;

import androidx.viewbinding.ViewBindings;

public final class ItemTrackSelectionBinding {
  /**
   * Same view that bind received, held as LinearLayout and returned by getRoot.
   */
  private final LinearLayout rootView;

  public final RadioButton rbTrackSelected;

  public final TextView tvTrackName;

  private ItemTrackSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbTrackSelected, @NonNull TextView tvTrackName) {
    this.rootView = rootView;
    this.rbTrackSelected = rbTrackSelected;
    this.tvTrackName = tvTrackName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the returned view is the inflated root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(AppResourceIds.layout.item_track_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackSelectionBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id to report it below.
    int id;
    missingId: {
      id = AppResourceIds.id.rbTrackSelected;
      // The lookup returns null when no view has this id; a view with the id but another type
      // makes the cast throw ClassCastException.
      RadioButton rbTrackSelected = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbTrackSelected == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvTrackName;
      TextView tvTrackName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrackName == null) {
        break missingId;
      }

      return new ItemTrackSelectionBinding((LinearLayout) rootView, rbTrackSelected, tvTrackName);
    }
    // Example: when rbTrackSelected is absent the block is left at once, id holds rbTrackSelected,
    // and tvTrackName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
