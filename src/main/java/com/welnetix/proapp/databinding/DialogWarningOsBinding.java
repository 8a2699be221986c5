/*
 * Inflates the dialog_warning_os layout and holds its one button, btnLanjutOs, next to the
 * LinearLayout root. Both inflate overloads finish in bind, which either returns the binding or
 * throws a NullPointerException naming that button's id.
 */
package com.welnetix.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnetix.proapp.AppResourceIds;

import androidx.viewbinding.ViewBindings;

public final class DialogWarningOsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLanjutOs;

  /**
   * Private; instances come only from bind, once the button lookup has returned a non-null view.
   */
  private DialogWarningOsBinding(@NonNull LinearLayout rootView, @NonNull Button btnLanjutOs) {
    this.rootView = rootView;
    this.btnLanjutOs = btnLanjutOs;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningOsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent but not attached by the inflater, so the returned view is
   * the new root and attaching happens once, through addView.
   */
  @NonNull
  public static DialogWarningOsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResourceIds.layout.dialog_warning_os, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningOsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = AppResourceIds.id.btnLanjutOs;
      Button btnLanjutOs = ViewBindings.findChildViewById(rootView, id);
      if (btnLanjutOs == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's root is not a LinearLayout.
      return new DialogWarningOsBinding((LinearLayout) rootView, btnLanjutOs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
