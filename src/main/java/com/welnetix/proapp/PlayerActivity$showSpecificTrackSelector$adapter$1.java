package com.welnetix.proapp;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.TrackSelectionParameters;

import kotlin.Unit;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * A track row's focus, selection and key handling, as the player helpers name them; TrackAdapter
 * does the same for the rows it builds.
 */
public final class PlayerActivity$showSpecificTrackSelector$adapter$1 {
    private PlayerActivity$showSpecificTrackSelector$adapter$1() {
    }

    /** viewRef holds the row; focus shows a highlight, else the selected or unselected drawable. */
    public static Object updateFocusBackground(ObjectRef viewRef, PlayerActivity.TrackOption option, boolean focused) {
        View row = (View) viewRef.element;
        if (focused) {
            GradientDrawable focusDrawable = new GradientDrawable();
            focusDrawable.setColor(Color.parseColor("#44FFFFFF"));
            focusDrawable.setCornerRadius(16f);
            row.setBackground(focusDrawable);
        } else {
            row.setBackgroundResource(option.isSelected() ? AppResourceIds.drawable.bg_track_selected : AppResourceIds.drawable.bg_track_unselected);
        }
        return Unit.INSTANCE;
    }

    /** Applies the option to the given track type (index) and closes the dialog that dialogRef holds. */
    public static Object applyTrackSelection(PlayerActivity activity, PlayerActivity.TrackOption option, int trackType, ObjectRef dialogRef) {
        if (activity.getPlayer() != null) {
            TrackSelectionParameters.Builder builder = activity.getPlayer().getTrackSelectionParameters().buildUpon();
            if (option.getAction() == 1) {
                builder.setTrackTypeDisabled(trackType, true);
            } else {
                builder.setTrackTypeDisabled(trackType, false);
                builder.clearOverridesOfType(trackType);
                if (option.getAction() == 2 && option.getOverride() != null) {
                    builder.addOverride(option.getOverride());
                }
            }
            activity.getPlayer().setTrackSelectionParameters(builder.build());
        }
        AlertDialog dialog = (AlertDialog) dialogRef.element;
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }

    /** Centre or Enter on a row runs its selection. */
    public static boolean onDismissKey(TrackSelectionTask task, View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
            task.invoke();
            return true;
        }
        return false;
    }
}
