package com.welnetix.proapp;

import h3.a_2;

/**
 * Supplies a WebSocket client from a(). Mode 0 uses MainActivity's factory, and any other value
 * PlayerActivity's.
 */
public final class WsClientFactory implements a_2 {
    public final int mode;

    public WsClientFactory(final int mode2) {
        mode = mode2;
    }

    @Override
    public Object a() {
        switch (mode) {
            case 0: {
                return MainActivity.createWsClient();
            }

            default: {
                return PlayerActivity.createWsClient();
            }
        }
    }
}
