package com.app.resources;

import elnevik.com.activity.Mawdoo3App;

/**
 * Reads the app's resources through the application context.
 */
public class ResourceUtils {

    public static String getString(int resId) {
        return Mawdoo3App.getInstance().getString(resId);
    }
}
