// Stand-in for the Facebook SDK's AccessTokenTracker (com.facebook.AccessTokenTracker): told when
// the current AccessToken changes (login, logout), from the moment it is made until stopTracking.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class AccessTokenTracker {

    private static final List<AccessTokenTracker> tracking = new ArrayList<>();

    public AccessTokenTracker() {
        startTracking();
    }

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

    public void startTracking() {
        synchronized (tracking) {
            if (!tracking.contains(this)) {
                tracking.add(this);
            }
        }
    }

    public void stopTracking() {
        synchronized (tracking) {
            tracking.remove(this);
        }
    }

    public boolean isTracking() {
        synchronized (tracking) {
            return tracking.contains(this);
        }
    }

    static void notifyChanged(AccessToken oldToken, AccessToken newToken) {
        List<AccessTokenTracker> trackers;
        synchronized (tracking) {
            trackers = new ArrayList<>(tracking);
        }
        // Trackers are called at once, on the thread that set the token, whereas the SDK delivers
        // these changes through a local broadcast.
        for (AccessTokenTracker tracker : trackers) {
            tracker.onCurrentAccessTokenChanged(oldToken, newToken);
        }
    }

    static void forgetAll() {
        synchronized (tracking) {
            tracking.clear();
        }
    }
}
