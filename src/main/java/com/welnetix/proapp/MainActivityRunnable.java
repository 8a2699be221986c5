/*
 * Runs one of six static MainActivity handlers when run() executes. They cover the results of a
 * VPN server fetch, WireGuard connect and disconnect outcomes, and background changes.
 */
package com.welnetix.proapp;

public final class MainActivityRunnable implements Runnable {
    public final MainActivity activity;
    public final int mode;

    public MainActivityRunnable(final MainActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Mode 3 runs the server fetch worker itself and mode 4 the background change. Modes 0, 1
        // and 2 report a failure or disconnect, and every value outside 0 to 4 is treated as the
        // no-servers case.
        switch (mode) {
            case 0: {
                MainActivity.onVpnServersFetchFailed(activity);
            }
            break;

            case 1: {
                MainActivity.onWireGuardDisconnected(activity);
            }
            break;

            case 2: {
                MainActivity.onWireGuardConnectFailed(activity);
            }
            break;

            case 3: {
                MainActivity.fetchVpnServersWorker(activity);
            }
            break;

            case 4: {
                MainActivity.runBackgroundChange(activity);
            }
            break;

            default: {
                MainActivity.onVpnNoServers(activity);
            }
            break;
        }
    }
}
