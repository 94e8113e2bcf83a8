// Stand-in for Google Analytics' Tracker: keeps each hit it is given in a list.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final Map<String, String> params = new HashMap<>();
    private final List<Map<String, String>> hits = Collections.synchronizedList(new ArrayList<>());

    Tracker() {
    }

    public void setScreenName(String screenName) {
        params.put("&cd", screenName);
    }

    /** The hits are not sent, so no advertising id goes with them either way. */
    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    /** The hit with this tracker's fields (screen name...) added. */
    public void send(Map<String, String> hit) {
        Map<String, String> full = new HashMap<>(params);
        full.putAll(hit);
        hits.add(full);
    }
}
