/*
 * Routes key events for two kinds of views. For kind 0, target is cast to PlayerActivity and its
 * seek-bar handler runs. For any other kind, target is cast to TrackSelectionTask and the
 * track-list handler runs. The handler's boolean is returned unchanged, and true means the key was
 * consumed. A target of the wrong type for its kind throws ClassCastException.
 */
package com.welnetix.proapp;

import android.view.KeyEvent;
import android.view.View;

public final class KeyListenerAdapter implements View.OnKeyListener {
    public final int kind;
    public final Object target;

    public KeyListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                return PlayerActivity.onSeekBarKey((PlayerActivity) this.target, view, keyCode, keyEvent);
            default:
                return PlayerActivity$showSpecificTrackSelector$adapter$1.onDismissKey((TrackSelectionTask) this.target, view, keyCode, keyEvent);
        }
    }
}
