/*
 * Binds the dialog_app_logout layout to a final object holding its root ConstraintLayout, cancel
 * and confirm buttons, and message and title text views. inflate builds the view tree from the
 * layout and delegates to bind. bind is the only path to the private constructor, so a returned
 * binding always has every view filled in. Each field is set once and never changes, and getRoot
 * returns the same root that bind was given.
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

public final class DialogAppLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelLogout;

  @NonNull
  public final AppCompatButton btnConfirmLogout;

  @NonNull
  public final TextView tvLogoutMessage;

  @NonNull
  public final TextView tvLogoutTitle;

  private DialogAppLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancelLogout, @NonNull AppCompatButton btnConfirmLogout,
      @NonNull TextView tvLogoutMessage, @NonNull TextView tvLogoutTitle) {
    this.rootView = rootView;
    this.btnCancelLogout = btnCancelLogout;
    this.btnConfirmLogout = btnConfirmLogout;
    this.tvLogoutMessage = tvLogoutMessage;
    this.tvLogoutTitle = tvLogoutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attaching. The root then gets no
    // layout parameters from a parent, and the parent null check is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResourceIds.layout.dialog_app_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppLogoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: cancel, confirm, message, then title. The first one that
    // returns null ends the block, and the later ones never run. If several views are missing,
    // only the earliest in this order is reported.
    missingId: {
      id = AppResourceIds.id.btnCancelLogout;
      AppCompatButton btnCancelLogout = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelLogout == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnConfirmLogout;
      AppCompatButton btnConfirmLogout = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmLogout == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvLogoutMessage;
      TextView tvLogoutMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutMessage == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvLogoutTitle;
      TextView tvLogoutTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check. A layout whose top element is some
      // other view type throws ClassCastException here, even when all four children were found.
      return new DialogAppLogoutBinding((ConstraintLayout) rootView, btnCancelLogout,
          btnConfirmLogout, tvLogoutMessage, tvLogoutTitle);
    }
    // getResourceName turns the saved id into a "package:type/entry" string, so the exception
    // names the view, for example ending in id/tvLogoutTitle, rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
