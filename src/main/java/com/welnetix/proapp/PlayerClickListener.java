/*
 * Sends taps on the three resize choices to static PlayerActivity handlers, passing the
 * PlayerHolder given at construction together with the clicked view.
 */
package com.welnetix.proapp;

import android.view.View;

public final class PlayerClickListener implements View.OnClickListener {
    public final int mode;
    public final PlayerHolder owner;

    public PlayerClickListener(final PlayerHolder owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        // Mode 0 is fit and mode 1 is fill. Any other value, negative values included, is zoom.
        switch (mode) {
            case 0: {
                PlayerActivity.onResizeFitClick(owner, view);
            }
            break;

            case 1: {
                PlayerActivity.onResizeFillClick(owner, view);
            }
            break;

            default: {
                PlayerActivity.onResizeZoomClick(owner, view);
            }
            break;
        }
    }
}
