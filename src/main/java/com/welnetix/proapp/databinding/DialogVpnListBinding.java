/*
 * Inflates the dialog_vpn_list layout and keeps a cancel button, a ListView and a title TextView
 * as final fields on a LinearLayout root. inflate builds the tree and hands its root to bind, and
 * bind may also be called on a tree inflated elsewhere. Either way, bind throws a
 * NullPointerException naming the first of the three ids it cannot find.
 */
package com.welnetix.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.welnetix.proapp.AppResourceIds;

import androidx.viewbinding.ViewBindings;

public final class DialogVpnListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnVpnCancel;

  @NonNull
  public final ListView lvVpnList;

  @NonNull
  public final TextView tvVpnTitle;

  private DialogVpnListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnVpnCancel, @NonNull ListView lvVpnList,
      @NonNull TextView tvVpnTitle) {
    this.rootView = rootView;
    this.btnVpnCancel = btnVpnCancel;
    this.lvVpnList = lvVpnList;
    this.tvVpnTitle = tvVpnTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent leaves the root without parent-specific layout parameters; the
   * three-argument form supplies them when the target container is known.
   */
  @NonNull
  public static DialogVpnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVpnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResourceIds.layout.dialog_vpn_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVpnListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = AppResourceIds.id.btnVpnCancel;
      AppCompatButton btnVpnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnVpnCancel == null) {
        break missingId;
      }

      // Reached only after btnVpnCancel was found; if lvVpnList is missing, tvVpnTitle is never
      // looked up.
      id = AppResourceIds.id.lvVpnList;
      ListView lvVpnList = ViewBindings.findChildViewById(rootView, id);
      if (lvVpnList == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvVpnTitle;
      TextView tvVpnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnTitle == null) {
        break missingId;
      }

      // The cast makes a LinearLayout root a requirement of the layout; another type throws
      // ClassCastException.
      return new DialogVpnListBinding((LinearLayout) rootView, btnVpnCancel, lvVpnList, tvVpnTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
