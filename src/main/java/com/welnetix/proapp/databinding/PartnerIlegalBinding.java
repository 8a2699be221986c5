/*
 * Binds the partner_ilegal layout, a FrameLayout root with one required Button, btnExitPartner.
 * inflate builds the layout and hands the root to bind, which finds the button by id and returns
 * both views, or throws a NullPointerException naming the button's resource id.
 */
package com.welnetix.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnetix.proapp.AppResourceIds;

import androidx.viewbinding.ViewBindings;

public final class PartnerIlegalBinding {
  private final FrameLayout rootView;

  public final Button btnExitPartner;

  private PartnerIlegalBinding(@NonNull FrameLayout rootView, @NonNull Button btnExitPartner) {
    this.rootView = rootView;
    this.btnExitPartner = btnExitPartner;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerIlegalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerIlegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below so the inflated root reaches bind; that call needs a
    // non-null parent.
    View root = inflater.inflate(AppResourceIds.layout.partner_ilegal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerIlegalBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id to report it below.
    int id;
    missingId: {
      id = AppResourceIds.id.btnExitPartner;
      Button btnExitPartner = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnExitPartner == null) {
        break missingId;
      }

      // Casting only here means a root that isn't a FrameLayout fails with ClassCastException, but
      // only after the button was found.
      return new PartnerIlegalBinding((FrameLayout) rootView, btnExitPartner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
