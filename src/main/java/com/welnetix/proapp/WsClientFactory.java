package com.welnetix.proapp;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a WebSocket client from invoke(). Mode 0 uses MainActivity's factory, and any other value
 * PlayerActivity's.
 */
public final class WsClientFactory implements Function0 {
    public final int mode;

    public WsClientFactory(final int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke() {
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
