/*
 * One View.OnClickListener class serves several PlayerActivity buttons, and kind picks which
 * static handler gets the click. Kinds 0 to 4 go to exit, track menu, hide UI, rewind and forward.
 * Any other value, including a negative one, falls through to play/pause.
 */
package com.welnetix.proapp;

import android.view.View;

public final class ClickListenerAdapter implements View.OnClickListener {
    /**
     * Passed to the chosen handler together with the clicked view.
     */
    public final PlayerActivity activity;
    public final int kind;

    public ClickListenerAdapter(PlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PlayerActivity.onExitClick(this.activity, view);
                return;
            case 1:
                PlayerActivity.onTrackMenuClick(this.activity, view);
                return;
            case 2:
                PlayerActivity.onHideUiClick(this.activity, view);
                return;
            case 3:
                PlayerActivity.onRewindClick(this.activity, view);
                return;
            case 4:
                PlayerActivity.onForwardClick(this.activity, view);
                return;
            default:
                PlayerActivity.onPlayPauseClick(this.activity, view);
                return;
        }
    }
}
