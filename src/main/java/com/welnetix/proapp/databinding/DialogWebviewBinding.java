/*
 * Inflates the dialog_webview layout and keeps its close ImageButton and WebView as final fields
 * on a LinearLayout root. inflate hands the root to bind, which finds the two children in that
 * order and returns a binding, or throws a NullPointerException naming the first missing id.
 */
package com.welnetix.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnetix.proapp.AppResourceIds;

import androidx.viewbinding.ViewBindings;

public final class DialogWebviewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCloseWeb;

  @NonNull
  public final WebView webView;

  /**
   * Private, so a binding exists only after bind has found both views.
   */
  private DialogWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnCloseWeb,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnCloseWeb = btnCloseWeb;
    this.webView = webView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResourceIds.layout.dialog_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = AppResourceIds.id.btnCloseWeb;
      ImageButton btnCloseWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseWeb == null) {
        break missingId;
      }

      // Only tried once btnCloseWeb was found; if both are missing, the exception names
      // btnCloseWeb, not webView.
      id = AppResourceIds.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException here.
      return new DialogWebviewBinding((LinearLayout) rootView, btnCloseWeb, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
