/*
 * Exposes the dialog_download_progress layout as a LinearLayout root plus a ProgressBar and a
 * TextView. Callers either inflate it, optionally attaching it to a parent, or bind an existing
 * root. bind checks that both children exist before building the instance, so neither field is
 * ever null once construction succeeds.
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

public final class DialogDownloadProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBarDownload;

  @NonNull
  public final TextView tvProgressDownload;

  private DialogDownloadProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBarDownload, @NonNull TextView tvProgressDownload) {
    this.rootView = rootView;
    this.progressBarDownload = progressBarDownload;
    this.tvProgressDownload = tvProgressDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false and handled separately below, so the inflater always
    // returns the layout root itself. bind needs that root to find progressBarDownload and
    // tvProgressDownload.
    View root = inflater.inflate(AppResourceIds.layout.dialog_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadProgressBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit. Every missing view jumps to the shared throw after
    // the block, and the success path returns from inside it, so the code after the block runs
    // only on failure.
    missingId: {
      id = AppResourceIds.id.progressBarDownload;
      ProgressBar progressBarDownload = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarDownload == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvProgressDownload;
      TextView tvProgressDownload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDownload == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching the type getRoot declares; any other root type
      // fails this cast.
      return new DialogDownloadProgressBinding((LinearLayout) rootView, progressBarDownload,
          tvProgressDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
