/*
 * Static wrappers over android.util.Log, one for each level from verbose to error, plus an error
 * variant that takes a Throwable and logs its stack trace.
 */
package com.synera.api.logging;

import android.util.Log;

/**
 * The map SDK's logger: every message goes to logcat under one tag.
 */
public final class LDLog {
    public static final String TAG = "SyneraMap";

    private LDLog() {
    }

    public static void v(String message) {
        Log.v(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    /**
     * String.valueOf turns a null exception message into the text "null", so an exception without
     * a message still logs.
     */
    public static void e(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }
}
