// Stand-in for the Google Analytics Tracker (com.google.android.gms.analytics.Tracker, Play services):
// keeps the screen name and every hit it is sent, and writes each to the log.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final String trackingId;
    private final Map<String, String> values = new HashMap<>();
    private final List<Map<String, String>> hits = new ArrayList<>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        values.put("&cd", screenName);
        Log.i(GoogleAnalytics.TAG, trackingId + " screen name: " + screenName);
    }

    /** A value set on this tracker ("&cd" is the screen name). */
    public String get(String key) {
        return values.get(key);
    }

    /** Sends one hit; the tracker's values (the screen name) go with it. */
    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(values);
        hit.putAll(params);
        // Hits pile up here for the tracker's life and are never dispatched, whereas the real
        // tracker sends them to Google Analytics.
        hits.add(hit);
        Log.i(GoogleAnalytics.TAG, trackingId + " hit: " + hit);
    }
}
