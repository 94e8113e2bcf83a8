// Stand-in for Google Analytics' GoogleAnalytics: makes trackers; their hits are kept, not sent.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** configResId: the tracker's XML configuration. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }

    /** Nothing is sent from here: the hits stay with their trackers. */
    public void dispatchLocalHits() {
    }
}
