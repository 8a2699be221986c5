/*
 * Binds the dialog_expired layout: a ConstraintLayout root, three buttons and a message text view.
 * Inflation goes through inflate, which delegates to bind. bind finds the four children in a set
 * order and only builds the object when all of them are present. getRoot hands back the root so a
 * caller can place it, for example as a dialog's content view.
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

public final class DialogExpiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnExitApp;

  @NonNull
  public final AppCompatButton btnLogoutExpired;

  @NonNull
  public final AppCompatButton btnRenewExpired;

  @NonNull
  public final TextView tvExpiredMessage;

  private DialogExpiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnExitApp, @NonNull AppCompatButton btnLogoutExpired,
      @NonNull AppCompatButton btnRenewExpired, @NonNull TextView tvExpiredMessage) {
    this.rootView = rootView;
    this.btnExitApp = btnExitApp;
    this.btnLogoutExpired = btnLogoutExpired;
    this.btnRenewExpired = btnRenewExpired;
    this.tvExpiredMessage = tvExpiredMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so its root is returned. If attachToParent is true,
    // the root is then added to parent, which must not be null.
    View root = inflater.inflate(AppResourceIds.layout.dialog_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpiredBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go btnExitApp, btnLogoutExpired, btnRenewExpired, tvExpiredMessage. A null result at
    // any step skips the remaining lookups and the constructor, and id is left at the id that
    // failed.
    missingId: {
      id = AppResourceIds.id.btnExitApp;
      AppCompatButton btnExitApp = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnExitApp == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnLogoutExpired;
      AppCompatButton btnLogoutExpired = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLogoutExpired == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnRenewExpired;
      AppCompatButton btnRenewExpired = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRenewExpired == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvExpiredMessage;
      TextView tvExpiredMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredMessage == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, the same type getRoot returns;
      // another root type throws ClassCastException.
      return new DialogExpiredBinding((ConstraintLayout) rootView, btnExitApp, btnLogoutExpired,
          btnRenewExpired, tvExpiredMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
