// Stand-in for Google Analytics (com.google.android.gms.analytics.GoogleAnalytics, Play services):
// hands out trackers that keep and log what they are sent; nothing leaves the device.
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {

    static final String TAG = "GoogleAnalytics";

    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static GoogleAnalytics getInstance(Context context) {
        // Makes a new object on every call, unlike the real getInstance, which returns one shared
        // instance.
        return new GoogleAnalytics(context.getApplicationContext());
    }

    /** A tracker for the given tracking id. */
    public Tracker newTracker(String trackingId) {
        Log.i(TAG, "newTracker " + trackingId);
        return new Tracker(trackingId);
    }

    /** A tracker configured by an XML resource; the resource's name stands for its tracking id here. */
    public Tracker newTracker(int configResId) {
        String name = context.getResources().getResourceEntryName(configResId);
        Log.i(TAG, "newTracker from xml/" + name);
        return new Tracker(name);
    }
}
