/*
 * Gives typed access to the dialog_app_info layout: its root ConstraintLayout, two buttons and a
 * version text view. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds each child by id and only then calls the private constructor, so every instance holds all
 * four views as non-null fields. Code that already has an inflated root can call bind directly.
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

public final class DialogAppInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCloseAppInfo;

  @NonNull
  public final AppCompatButton btnWeb;

  @NonNull
  public final TextView tvAppVersion;

  private DialogAppInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCloseAppInfo, @NonNull AppCompatButton btnWeb,
      @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.btnCloseAppInfo = btnCloseAppInfo;
    this.btnWeb = btnWeb;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent's layout parameters shape the root without
    // attaching it. Attaching happens below, so bind always receives the layout's own root and not
    // the parent. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(AppResourceIds.layout.dialog_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out, id still
    // holds the id that was missing. If only btnWeb is absent, the message names btnWeb's
    // resource, not btnCloseAppInfo's.
    missingId: {
      id = AppResourceIds.id.btnCloseAppInfo;
      AppCompatButton btnCloseAppInfo = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAppInfo == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnWeb;
      AppCompatButton btnWeb = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnWeb == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvAppVersion;
      TextView tvAppVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      return new DialogAppInfoBinding((ConstraintLayout) rootView, btnCloseAppInfo, btnWeb,
          tvAppVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
