/*
 * Wraps the dialog_loading layout as a LinearLayout root with a pbLoading progress bar and a
 * tvLoadingStatus text view. inflate builds the views and hands the root to bind. bind confirms
 * both children exist and then creates the immutable binding whose fields callers read directly.
 */
package com.welnetix.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnetix.proapp.AppResourceIds;

import androidx.viewbinding.ViewBindings;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvLoadingStatus;

  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvLoadingStatus) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.tvLoadingStatus = tvLoadingStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the returned root is not yet in any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResourceIds.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // pbLoading is looked up first, so if both children are missing, the error names pbLoading
      // and tvLoadingStatus is never searched for.
      id = AppResourceIds.id.pbLoading;
      ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvLoadingStatus;
      TextView tvLoadingStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingStatus == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // even when both children were found.
      return new DialogLoadingBinding((LinearLayout) rootView, pbLoading, tvLoadingStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
