// Stand-in for WireGuard's tunnel library (not served): keeps each tunnel's state and its config and
// brings up no device; a tunnel goes UP only with a parsed config.
package com.wireguard.android.backend;

import android.content.Context;

import com.wireguard.config.Config;

import java.util.HashMap;
import java.util.Map;

public final class GoBackend {
    private final Map<String, Config> running = new HashMap<>();

    public GoBackend(Context context) {
    }

    public synchronized Tunnel.State getState(Tunnel tunnel) {
        return running.containsKey(tunnel.getName()) ? Tunnel.State.UP : Tunnel.State.DOWN;
    }

    public synchronized Tunnel.State setState(Tunnel tunnel, Tunnel.State state, Config config) {
        if (state == Tunnel.State.UP) {
            if (config == null) {
                throw new IllegalStateException("No config for tunnel " + tunnel.getName());
            }
            // Every tunnel set UP stays in the map, so several can be up at once, whereas the real
            // GoBackend runs one tunnel at a time.
            running.put(tunnel.getName(), config);
        } else {
            running.remove(tunnel.getName());
        }
        tunnel.onStateChange(state);
        return state;
    }
}
