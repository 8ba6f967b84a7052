/*
 * Starts one StubServer per JVM, lazily and under a lock, and publishes its root URL in the
 * onems.server system property for the app to read.
 */
package com.dalvalia.onemsoffice;

import backend.StubServer;

/** One backend replacement for the whole test run; the app is pointed at it before api2.ApiUrls loads. */
public final class TestBackend {
    private static StubServer server;

    private TestBackend() {
    }

    public static synchronized StubServer start() {
        if (server == null) {
            // The port comes from the onems.port system property and falls back to 0 when that
            // property is unset.
            server = StubServer.start(Integer.getInteger("onems.port", 0));
            // The property is set only once, on the first start, so every later caller gets the
            // same server and the same root.
            System.setProperty("onems.server", server.root());
        }
        return server;
    }
}
