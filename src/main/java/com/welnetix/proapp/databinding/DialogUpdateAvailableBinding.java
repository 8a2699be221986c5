/*
 * Inflates the dialog_update_available layout, rooted in a ConstraintLayout, and exposes two
 * buttons and a changelog TextView as final fields. The inflate overloads feed the new root to
 * bind, which looks the three children up in declaration order and returns a binding only when
 * each lookup succeeds. A miss throws a NullPointerException naming the first missing id.
 */
package com.welnetix.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welnetix.proapp.AppResourceIds;

import androidx.viewbinding.ViewBindings;

public final class DialogUpdateAvailableBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLater;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final TextView tvChangelog;

  /**
   * Private and only called from bind, so each field is set once to a view that was checked for
   * null.
   */
  private DialogUpdateAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLater, @NonNull AppCompatButton btnUpdate,
      @NonNull TextView tvChangelog) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnUpdate = btnUpdate;
    this.tvChangelog = tvChangelog;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never passed to the inflater; inflating with false returns the new root
   * instead of the parent, which is what bind needs.
   */
  @NonNull
  public static DialogUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResourceIds.layout.dialog_update_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAvailableBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = AppResourceIds.id.btnLater;
      AppCompatButton btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnUpdate;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // Example: if both buttons are found but tvChangelog is not, id now holds the tvChangelog id
      // and the block is left at the next check.
      id = AppResourceIds.id.tvChangelog;
      TextView tvChangelog = ViewBindings.findChildViewById(rootView, id);
      if (tvChangelog == null) {
        break missingId;
      }

      return new DialogUpdateAvailableBinding((ConstraintLayout) rootView, btnLater, btnUpdate,
          tvChangelog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
