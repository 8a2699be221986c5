/*
 * Inflates the dialog_success layout and holds its single button, btnOkSuccess, beside the
 * LinearLayout root. Either inflate overload leads to bind, which looks the button up and returns
 * the binding, or throws a NullPointerException naming the id if the button is absent.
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

public final class DialogSuccessBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOkSuccess;

  private DialogSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button btnOkSuccess) {
    this.rootView = rootView;
    this.btnOkSuccess = btnOkSuccess;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout parameters; with attachToParent true the root is then
   * added via addView, which needs a non-null parent.
   */
  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResourceIds.layout.dialog_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = AppResourceIds.id.btnOkSuccess;
      Button btnOkSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnOkSuccess == null) {
        break missingId;
      }

      return new DialogSuccessBinding((LinearLayout) rootView, btnOkSuccess);
    }
    // Reached only when the button lookup fails, so the message names btnOkSuccess.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
