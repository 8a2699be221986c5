package com.welnetix.proapp;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Player menu buttons. Both the stored AlertDialog and the activity go to the handler.
 */
public final class PlayerViewClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog context;
    public final PlayerActivity activity;

    public PlayerViewClickListener(final PlayerActivity activity2, final AlertDialog alertDialog, final int mode2) {
        mode = mode2;
        context = alertDialog;
        activity = activity2;
    }

    @Override
    public void onClick(final View view) {
        // Modes 0 to 3 have their own cases. Mode 4 and any other value open the resize menu,
        // which is a different handler from mode 0's resize option.
        switch (mode) {
            case 0: {
                PlayerActivity.onResizeOptionClick(context, activity, view);
            }
            break;

            case 1: {
                PlayerActivity.onQualityMenuClick(context, activity, view);
            }
            break;

            case 2: {
                PlayerActivity.onAudioMenuClick(context, activity, view);
            }
            break;

            case 3: {
                PlayerActivity.onSubtitleMenuClick(context, activity, view);
            }
            break;

            default: {
                PlayerActivity.onResizeMenuClick(context, activity, view);
            }
            break;
        }
    }
}
