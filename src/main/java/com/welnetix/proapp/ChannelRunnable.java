/*
 * Carries a Channel and a PlayerActivity to one of two static PlayerActivity DRM key handlers. The
 * constructor that is used sets the mode, which is never passed in.
 */
package com.welnetix.proapp;

public final class ChannelRunnable implements Runnable {
    public final int mode;
    public final Channel channel;
    public final PlayerActivity activity;

    /**
     * Channel first, then activity, sets mode 1, which starts the DRM key fetch worker.
     */
    public ChannelRunnable(final Channel channel, final PlayerActivity activity) {
        mode = 1;
        this.channel = channel;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                PlayerActivity.onDrmKeyFailed(channel, activity);
            }
            break;

            default: {
                PlayerActivity.fetchDrmKeyWorkerStart(channel, activity);
            }
            break;
        }
    }

    /**
     * Activity first, then channel, sets mode 0, the key failure handler. Swapping the argument
     * order changes which handler runs.
     */
    public ChannelRunnable(final PlayerActivity activity, final Channel channel) {
        mode = 0;
        this.activity = activity;
        this.channel = channel;
    }
}
