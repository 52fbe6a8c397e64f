package com.jalvobex.yishuproject;

import backend.BackendServer;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** What the tests and the host (stubs/host) share: the backend stand-in and waiting for the app. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the backend stand-in (once) and points the app's requests at it; returns its address. */
    public static String startBackend() {
        String host = BackendServer.start();
        System.setProperty("api.host", host);
        return host;
    }

    /** Runs every task that is due on the main looper (network answers posted by background threads). */
    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper and sleeps a little, repeatedly, until done is true or ms have passed. */
    public static boolean waitUntil(BooleanSupplier done, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            idle();
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() >= end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }
}
