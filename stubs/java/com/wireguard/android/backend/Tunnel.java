// Stand-in for WireGuard's tunnel library (not served): a named tunnel whose state the backend reports.
package com.wireguard.android.backend;

public interface Tunnel {
    /**
     * The real Tunnel.State also has TOGGLE, which this stub leaves out.
     */
    enum State { DOWN, UP }

    String getName();

    void onStateChange(State newState);
}
