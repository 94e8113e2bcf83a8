/*
 * Keeps one process-wide instance that hands out analytics trackers, building each target's
 * tracker on first request and caching it in a map for later calls. initialize must run once
 * before getInstance, and both are synchronized on the class. getTracker creates the APP tracker
 * from an XML config with advertising-id collection turned on, then returns the cached one.
 */
package elnevik.com.util;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

import elnevik.com.R;

/**
 * Process-wide holder for analytics trackers. initialize must be called exactly once before
 * getInstance.
 */
public class AnalyticsManager {

    private static AnalyticsManager instance;

    private final Context appContext;
    private final Map<TrackerTarget, Tracker> trackers =
            new HashMap<>();

    private AnalyticsManager(Context applicationContext) {
        // Keeping the application context, not the one passed in, stops the long-lived singleton
        // from holding a shorter-lived context such as an Activity.
        appContext = applicationContext.getApplicationContext();
    }

    public static synchronized void initialize(Context applicationContext) {
        if (instance != null) {
            // A second initialize call throws.
            throw new IllegalStateException("Extra call to initialize analytics trackers");
        }

        instance = new AnalyticsManager(applicationContext);
    }

    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }

        return instance;
    }

    /**
     * Synchronized so two concurrent first calls for the same target create and store just one
     * tracker.
     */
    public synchronized Tracker getTracker(TrackerTarget target) {
        if (!trackers.containsKey(target)) {

            switch (target) {
                case APP:
                    Tracker t = GoogleAnalytics.getInstance(appContext).newTracker(R.xml.app_tracker);
                    t.enableAdvertisingIdCollection(true);
                    trackers.put(target, t);
                    break;
                // A TrackerTarget value with no case here throws, so a new enum value needs its
                // own case.
                default:
                    throw new IllegalArgumentException("Unhandled analytics target " + target);
            }
        }

        return trackers.get(target);
    }

    public enum TrackerTarget {
        APP
    }
}
