/*
 * Both static helpers log under the activity's local class name to the app tracker through
 * AnalyticsLogger: startSession as a "Session"/"Start" event and resumeSession as a screen view.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Utils;

import android.app.Activity;

import capstone.inc.jaseltan.bayengapp.bayeng.analytics.AnalyticsLogger;

/**
 * Reports the start of an analytics session and the screen it resumes on.
 */
public class SessionTracker {

    public static void startSession(Activity activity) {
        AnalyticsLogger.logEvent(activity.getApplication(), "Session", "Start", activity.getLocalClassName());
    }

    public static void resumeSession(Activity activity) {
        AnalyticsLogger.logScreen(activity.getApplication(), activity.getLocalClassName());
    }
}
