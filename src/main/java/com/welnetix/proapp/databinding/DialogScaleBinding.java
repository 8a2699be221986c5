/*
 * Inflates the dialog_scale layout and binds its four buttons to final fields for callers to
 * attach listeners to. The inflate overloads create the view tree and pass its root to bind, which
 * resolves each button by id in the order the fields are declared. bind builds the object only
 * when none is missing and otherwise throws a NullPointerException that names the missing id.
 */
package com.welnetix.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.welnetix.proapp.AppResourceIds;

import androidx.viewbinding.ViewBindings;

public final class DialogScaleBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnScaleCancel;

  @NonNull
  public final AppCompatButton btnScaleFill;

  @NonNull
  public final AppCompatButton btnScaleFit;

  @NonNull
  public final AppCompatButton btnScaleZoom;

  private DialogScaleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnScaleCancel, @NonNull AppCompatButton btnScaleFill,
      @NonNull AppCompatButton btnScaleFit, @NonNull AppCompatButton btnScaleZoom) {
    this.rootView = rootView;
    this.btnScaleCancel = btnScaleCancel;
    this.btnScaleFill = btnScaleFill;
    this.btnScaleFit = btnScaleFit;
    this.btnScaleZoom = btnScaleZoom;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the caller must place getRoot() in a
   * window or container itself.
   */
  @NonNull
  public static DialogScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResourceIds.layout.dialog_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScaleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = AppResourceIds.id.btnScaleCancel;
      AppCompatButton btnScaleCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnScaleCancel == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnScaleFill;
      AppCompatButton btnScaleFill = ViewBindings.findChildViewById(rootView, id);
      if (btnScaleFill == null) {
        break missingId;
      }

      // Example: with btnScaleCancel and btnScaleFill present but btnScaleFit absent, the block is
      // left here, and the exception names btnScaleFit even if btnScaleZoom is missing too.
      id = AppResourceIds.id.btnScaleFit;
      AppCompatButton btnScaleFit = ViewBindings.findChildViewById(rootView, id);
      if (btnScaleFit == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnScaleZoom;
      AppCompatButton btnScaleZoom = ViewBindings.findChildViewById(rootView, id);
      if (btnScaleZoom == null) {
        break missingId;
      }

      return new DialogScaleBinding((LinearLayout) rootView, btnScaleCancel, btnScaleFill,
          btnScaleFit, btnScaleZoom);
    }
    // getResourceName turns the integer id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
