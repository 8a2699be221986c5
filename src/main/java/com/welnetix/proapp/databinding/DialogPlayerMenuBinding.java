/*
 * Inflates the dialog_player_menu layout and keeps final references to its five buttons, so
 * callers can wire them up without searching the view tree again. Both inflate overloads end in
 * bind, which looks the buttons up under the root one after another. It calls the private
 * constructor only once all five are found; otherwise it throws a NullPointerException naming the
 * first id it could not find.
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

public final class DialogPlayerMenuBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnMenuAudio;

  @NonNull
  public final AppCompatButton btnMenuClose;

  @NonNull
  public final AppCompatButton btnMenuResize;

  @NonNull
  public final AppCompatButton btnMenuSubtitle;

  @NonNull
  public final AppCompatButton btnMenuVideo;

  /**
   * Private, so every instance comes out of bind, after each view has been checked for null.
   */
  private DialogPlayerMenuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnMenuAudio, @NonNull AppCompatButton btnMenuClose,
      @NonNull AppCompatButton btnMenuResize, @NonNull AppCompatButton btnMenuSubtitle,
      @NonNull AppCompatButton btnMenuVideo) {
    this.rootView = rootView;
    this.btnMenuAudio = btnMenuAudio;
    this.btnMenuClose = btnMenuClose;
    this.btnMenuResize = btnMenuResize;
    this.btnMenuSubtitle = btnMenuSubtitle;
    this.btnMenuVideo = btnMenuVideo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater even when attachToParent is false, so the root gets
   * layout parameters suited to that parent; attaching, when asked for, is done afterwards with
   * addView.
   */
  @NonNull
  public static DialogPlayerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResourceIds.layout.dialog_player_menu, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = AppResourceIds.id.btnMenuAudio;
      AppCompatButton btnMenuAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuAudio == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnMenuClose;
      AppCompatButton btnMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuClose == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnMenuResize;
      AppCompatButton btnMenuResize = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuResize == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnMenuSubtitle;
      AppCompatButton btnMenuSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuSubtitle == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnMenuVideo;
      AppCompatButton btnMenuVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuVideo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogPlayerMenuBinding((LinearLayout) rootView, btnMenuAudio, btnMenuClose,
          btnMenuResize, btnMenuSubtitle, btnMenuVideo);
    }
    // Example: if the audio and close buttons are found but the resize button is not, id still
    // holds the resize id, so the message ends in a name of the form package:id/btnMenuResize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
