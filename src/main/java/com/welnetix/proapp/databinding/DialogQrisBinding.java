/*
 * Inflates the dialog_qris layout, whose root is a ScrollView, and exposes six of its child views
 * as final fields: a button, an image, a progress bar and three text views. inflate always ends in
 * bind, which checks the children in field order and creates the object only when every one is
 * found. Otherwise bind throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package com.welnetix.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnetix.proapp.AppResourceIds;

import androidx.viewbinding.ViewBindings;

public final class DialogQrisBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancelPayment;

  @NonNull
  public final ImageView imgQris;

  @NonNull
  public final ProgressBar pbCheckStatus;

  @NonNull
  public final TextView tvNominalQris;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final TextView tvWaNote;

  /**
   * Private; bind is the only caller, so the non-null annotations hold for every instance.
   */
  private DialogQrisBinding(@NonNull ScrollView rootView, @NonNull Button btnCancelPayment,
      @NonNull ImageView imgQris, @NonNull ProgressBar pbCheckStatus,
      @NonNull TextView tvNominalQris, @NonNull TextView tvPaymentStatus,
      @NonNull TextView tvWaNote) {
    this.rootView = rootView;
    this.btnCancelPayment = btnCancelPayment;
    this.imgQris = imgQris;
    this.pbCheckStatus = pbCheckStatus;
    this.tvNominalQris = tvNominalQris;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvWaNote = tvWaNote;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and attaches separately, so the root is added to
   * parent at most once and bind receives the new root view itself rather than the parent.
   */
  @NonNull
  public static DialogQrisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResourceIds.layout.dialog_qris, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrisBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = AppResourceIds.id.btnCancelPayment;
      Button btnCancelPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPayment == null) {
        break missingId;
      }

      // If imgQris is absent, btnCancelPayment has already been found, id is left at the imgQris
      // id, and the four later lookups are never run.
      id = AppResourceIds.id.imgQris;
      ImageView imgQris = ViewBindings.findChildViewById(rootView, id);
      if (imgQris == null) {
        break missingId;
      }

      id = AppResourceIds.id.pbCheckStatus;
      ProgressBar pbCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (pbCheckStatus == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvNominalQris;
      TextView tvNominalQris = ViewBindings.findChildViewById(rootView, id);
      if (tvNominalQris == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvPaymentStatus;
      TextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvWaNote;
      TextView tvWaNote = ViewBindings.findChildViewById(rootView, id);
      if (tvWaNote == null) {
        break missingId;
      }

      // The ScrollView cast depends on the layout's root type; any other root throws
      // ClassCastException.
      return new DialogQrisBinding((ScrollView) rootView, btnCancelPayment, imgQris, pbCheckStatus,
          tvNominalQris, tvPaymentStatus, tvWaNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
