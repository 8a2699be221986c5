/*
 * Static helpers for one row of the track picker. One paints the row's background from its focus
 * and selection state. One applies a single option by building a one-row TrackAdapter and clicking
 * that row. One turns a D-pad centre or Enter press into running a TrackSelectionTask. Each helper
 * that stands in for a Kotlin function returns Unit.INSTANCE as its result.
 */
package com.welnetix.proapp;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.ArrayList;
import java.util.List;

/**
 * A track row's focus, selection and key handling, as the player helpers name them; the
 * selection hands on to TrackAdapter, which builds the rows of the track dialog.
 */
public final class PlayerActivity$showSpecificTrackSelector$adapter$1 {
    private PlayerActivity$showSpecificTrackSelector$adapter$1() {
    }

    /** viewRef holds the row; focus shows a highlight, else the selected or unselected drawable. */
    public static Object updateFocusBackground(ObjectRef viewRef, PlayerActivity.TrackOption option, boolean focused) {
        View row = (View) viewRef.element;
        if (focused) {
            // The focus highlight is a new translucent rounded drawable on each call; unfocused
            // rows go back to the shared resource for their selected state.
            GradientDrawable focusDrawable = new GradientDrawable();
            focusDrawable.setColor(Color.parseColor("#44FFFFFF"));
            focusDrawable.setCornerRadius(16f);
            row.setBackground(focusDrawable);
        } else {
            row.setBackgroundResource(option.isSelected() ? AppResourceIds.drawable.bg_track_selected : AppResourceIds.drawable.bg_track_unselected);
        }
        return Unit.INSTANCE;
    }

    /** Applies the option to the given track type (index) through TrackAdapter's own row. */
    public static Object applyTrackSelection(PlayerActivity activity, PlayerActivity.TrackOption option, int trackType, ObjectRef dialogRef) {
        List<PlayerActivity.TrackOption> options = new ArrayList<>();
        options.add(option);
        // With a one-item list, position 0 is always this option, so clicking that row runs
        // TrackAdapter's own click handling instead of repeating it here.
        TrackAdapter adapter = new TrackAdapter(activity, options, trackType, dialogRef, AppResourceIds.layout.item_track_selection);
        // The FrameLayout only serves as the parent that getView asks for; the returned row is
        // never added to a visible layout.
        adapter.getView(0, null, new FrameLayout(activity)).performClick();
        return Unit.INSTANCE;
    }

    /** Centre or Enter on a row runs its selection. */
    public static boolean onDismissKey(TrackSelectionTask task, View view, int keyCode, KeyEvent event) {
        // Only key-down counts, so one press runs the task once and the matching key-up is left
        // unhandled.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
            task.invoke();
            return true;
        }
        return false;
    }
}
