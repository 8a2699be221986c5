/*
 * Wraps the dialog_exit_app layout as a ConstraintLayout root with three buttons and two text
 * views. inflate produces the view tree and bind resolves each child by id, so a binding exists
 * only when all five views are present. The fields are public and final, so callers read the views
 * directly without repeated lookups, and each always refers to the view found at bind time.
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
import androidx.viewbinding.ViewBinding;

import com.welnetix.proapp.AppResourceIds;

import androidx.viewbinding.ViewBindings;

public final class DialogExitAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All five view fields are assigned once in the private constructor, which only bind calls after
   * confirming each view is non-null.
   */
  @NonNull
  public final AppCompatButton btnExitAppOnly;

  @NonNull
  public final AppCompatButton btnExitCancel;

  @NonNull
  public final AppCompatButton btnExitLogout;

  @NonNull
  public final TextView tvExitMessage;

  @NonNull
  public final TextView tvExitTitle;

  private DialogExitAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnExitAppOnly, @NonNull AppCompatButton btnExitCancel,
      @NonNull AppCompatButton btnExitLogout, @NonNull TextView tvExitMessage,
      @NonNull TextView tvExitTitle) {
    this.rootView = rootView;
    this.btnExitAppOnly = btnExitAppOnly;
    this.btnExitCancel = btnExitCancel;
    this.btnExitLogout = btnExitLogout;
    this.tvExitMessage = tvExitMessage;
    this.tvExitTitle = tvExitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the real parent but never lets the inflater attach. If it did attach, inflate
    // would return the parent, and bind would look for the buttons under the wrong view.
    View root = inflater.inflate(AppResourceIds.layout.dialog_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAppBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups share one id variable. If btnExitAppOnly and btnExitCancel are found but
    // btnExitLogout is not, the break leaves id equal to btnExitLogout's id, and the message after
    // the block names that view.
    missingId: {
      id = AppResourceIds.id.btnExitAppOnly;
      AppCompatButton btnExitAppOnly = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnExitAppOnly == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnExitCancel;
      AppCompatButton btnExitCancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnExitCancel == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnExitLogout;
      AppCompatButton btnExitLogout = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnExitLogout == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvExitMessage;
      TextView tvExitMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExitMessage == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvExitTitle;
      TextView tvExitTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExitTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null. Passing the views in constructor
      // order keeps each found view on its own field.
      return new DialogExitAppBinding((ConstraintLayout) rootView, btnExitAppOnly, btnExitCancel,
          btnExitLogout, tvExitMessage, tvExitTitle);
    }
    // Any missing view ends in a NullPointerException, so a caller gets no partly filled binding.
    // The message combines a fixed prefix with the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
