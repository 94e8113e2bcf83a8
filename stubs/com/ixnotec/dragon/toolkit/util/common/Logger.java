// Stands in for the audio toolkit's Logger (library not available): logs to android.util.Log, tagged with the caller's class.
package com.ixnotec.dragon.toolkit.util.common;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    private static String tag(Object caller) {
        return caller.getClass().getName();
    }

    public static void verbose(Object caller, String message) {
        Log.v(tag(caller), message);
    }

    public static void debug(Object caller, String message) {
        Log.d(tag(caller), message);
    }

    public static void warn(Object caller, String message) {
        Log.w(tag(caller), message);
    }

    public static void error(Object caller, String message) {
        Log.e(tag(caller), message);
    }
}
