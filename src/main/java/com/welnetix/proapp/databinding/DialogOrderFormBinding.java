/*
 * Binds the dialog_order_form layout: a ScrollView root, a submit button and four EditText fields.
 * Callers get an instance only through inflate or bind. bind finds all five children by id before
 * calling the private constructor, so every field refers to a real view. The EditText fields are
 * the views on which callers read and set the form's text.
 */
package com.welnetix.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnetix.proapp.AppResourceIds;

import androidx.viewbinding.ViewBindings;

public final class DialogOrderFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSubmitOrder;

  @NonNull
  public final EditText etDeviceIdForm;

  @NonNull
  public final EditText etNamaLengkap;

  @NonNull
  public final EditText etNoWa;

  @NonNull
  public final EditText etNominal;

  private DialogOrderFormBinding(@NonNull ScrollView rootView, @NonNull Button btnSubmitOrder,
      @NonNull EditText etDeviceIdForm, @NonNull EditText etNamaLengkap, @NonNull EditText etNoWa,
      @NonNull EditText etNominal) {
    this.rootView = rootView;
    this.btnSubmitOrder = btnSubmitOrder;
    this.etDeviceIdForm = etDeviceIdForm;
    this.etNamaLengkap = etNamaLengkap;
    this.etNoWa = etNoWa;
    this.etNominal = etNominal;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. Attaching happens separately so
    // bind receives the ScrollView root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResourceIds.layout.dialog_order_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderFormBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnSubmitOrder, etDeviceIdForm, etNamaLengkap, etNoWa, etNominal. If etNoWa is
    // the first null, id equals its id at the break, and the error message names etNoWa even when
    // etNominal is also missing.
    missingId: {
      id = AppResourceIds.id.btnSubmitOrder;
      Button btnSubmitOrder = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitOrder == null) {
        break missingId;
      }

      id = AppResourceIds.id.etDeviceIdForm;
      EditText etDeviceIdForm = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDeviceIdForm == null) {
        break missingId;
      }

      id = AppResourceIds.id.etNamaLengkap;
      EditText etNamaLengkap = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNamaLengkap == null) {
        break missingId;
      }

      id = AppResourceIds.id.etNoWa;
      EditText etNoWa = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNoWa == null) {
        break missingId;
      }

      id = AppResourceIds.id.etNominal;
      EditText etNominal = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNominal == null) {
        break missingId;
      }

      // The root is cast to ScrollView, the type getRoot declares; a layout with another root type
      // fails here after all five lookups succeed.
      return new DialogOrderFormBinding((ScrollView) rootView, btnSubmitOrder, etDeviceIdForm,
          etNamaLengkap, etNoWa, etNominal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
