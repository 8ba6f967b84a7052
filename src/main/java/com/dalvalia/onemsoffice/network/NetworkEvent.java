/*
 * Immutable message carrying a connected flag and a text; both are set once in the constructor and
 * only read afterwards.
 */
package com.dalvalia.onemsoffice.network;

/**
 * Event bus message: the network came or went.
 */
public class NetworkEvent {

    private final boolean connected;
    private final String message;

    public NetworkEvent(boolean connected, String message) {
        this.connected = connected;
        this.message = message;
    }

    public boolean isConnected() {
        return connected;
    }

    public String getMessage() {
        return message;
    }
}
