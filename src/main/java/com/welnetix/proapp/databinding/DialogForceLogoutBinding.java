/*
 * Gives typed access to the dialog_force_logout layout: a ConstraintLayout root, a btnLoginAgain
 * button and a tvMessage text view. inflate turns the layout into views and passes the root to
 * bind. bind checks both children before calling the private constructor, so either both fields
 * are set or no binding is created.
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

public final class DialogForceLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLoginAgain;

  @NonNull
  public final TextView tvMessage;

  private DialogForceLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLoginAgain, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnLoginAgain = btnLoginAgain;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForceLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attaching off, the root gets no parent layout parameters, and the
    // null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForceLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResourceIds.layout.dialog_force_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForceLogoutBinding bind(@NonNull View rootView) {
    int id;
    // id holds whichever id was looked up last. When tvMessage is missing but btnLoginAgain is
    // found, id is tvMessage's id at the break, so the error points at tvMessage.
    missingId: {
      id = AppResourceIds.id.btnLoginAgain;
      AppCompatButton btnLoginAgain = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLoginAgain == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvMessage;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogForceLogoutBinding((ConstraintLayout) rootView, btnLoginAgain, tvMessage);
    }
    // Runs only when a lookup failed. The id is turned into its resource name before throwing, so
    // the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
