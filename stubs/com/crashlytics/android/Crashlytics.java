// Stand-in for Crashlytics: the user fields and keys of crash reports go to the local log.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";

    public static void setString(String key, String value) {
        Log.d(TAG, key + " = " + value);
    }

    public static void setUserIdentifier(String identifier) {
        Log.d(TAG, "user id = " + identifier);
    }

    public static void setUserEmail(String email) {
        Log.d(TAG, "user email = " + email);
    }
}
