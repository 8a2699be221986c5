/*
 * Turns taps on player menu entries into calls for resize, quality, audio and subtitle choices.
 * Each handler receives the menu dialog, the activity and the view, in that order.
 */
package com.welnetix.proapp;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Player menu buttons. Both the stored AlertDialog and the activity go to the handler.
 */
public final class PlayerViewClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;
    public final PlayerActivity activity;

    /**
     * The activity comes first in the constructor but second in the handler calls. The mode
     * chooses among five handlers.
     */
    public PlayerViewClickListener(final PlayerActivity activity, final AlertDialog dialog, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // Mode 0 applies a resize option, and modes 1 to 3 open the quality, audio and subtitle
        // menus. Mode 4 and any unknown value reach the resize menu handler.
        switch (mode) {
            case 0: {
                PlayerActivity.onResizeOptionClick(dialog, activity, view);
            }
            break;

            case 1: {
                PlayerActivity.onQualityMenuClick(dialog, activity, view);
            }
            break;

            case 2: {
                PlayerActivity.onAudioMenuClick(dialog, activity, view);
            }
            break;

            case 3: {
                PlayerActivity.onSubtitleMenuClick(dialog, activity, view);
            }
            break;

            default: {
                PlayerActivity.onResizeMenuClick(dialog, activity, view);
            }
            break;
        }
    }
}
