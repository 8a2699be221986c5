/*
 * Exposes the dialog_player_list layout as a LinearLayout root holding a cancel button, a ListView
 * and a title text view. inflate builds the views and passes the root to bind. bind finds each
 * child and builds the binding only when all three exist. Callers then work with lvTrackList and
 * the other fields directly.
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
import androidx.viewbinding.ViewBinding;

import com.welnetix.proapp.AppResourceIds;

import androidx.viewbinding.ViewBindings;

public final class DialogPlayerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnListCancel;

  @NonNull
  public final ListView lvTrackList;

  @NonNull
  public final TextView tvListTitle;

  private DialogPlayerListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnListCancel, @NonNull ListView lvTrackList,
      @NonNull TextView tvListTitle) {
    this.rootView = rootView;
    this.btnListCancel = btnListCancel;
    this.lvTrackList = lvTrackList;
    this.tvListTitle = tvListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so its own root comes back; when attachToParent is true, the
    // root is added to the non-null parent afterwards.
    View root = inflater.inflate(AppResourceIds.layout.dialog_player_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerListBinding bind(@NonNull View rootView) {
    int id;
    // One shared id tracks the current lookup. The first null result breaks out with id still set
    // to that view's id, and the later lookups are skipped.
    missingId: {
      id = AppResourceIds.id.btnListCancel;
      AppCompatButton btnListCancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnListCancel == null) {
        break missingId;
      }

      id = AppResourceIds.id.lvTrackList;
      ListView lvTrackList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvTrackList == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvListTitle;
      TextView tvListTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      return new DialogPlayerListBinding((LinearLayout) rootView, btnListCancel, lvTrackList,
          tvListTitle);
    }
    // The failure path converts the saved id to its resource name for the exception message. A
    // caller then sees which of btnListCancel, lvTrackList or tvListTitle the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
