/*
 * Names three analytics trackers; each constant keys its own Tracker.
 */
package capstone.inc.jaseltan.bayengapp.bayeng;

/**
 * The trackers the app reports to, one Tracker per value (see ApplicationBaybayin.getTracker).
 */
public enum AnalyticsIds {
    APP_TRACKER,
    GLOBAL_TRACKER,
    ECOMMERCE_TRACKER
}
