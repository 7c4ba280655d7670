/*
 * Sends one analytics event, with category "Share", action "Facebook" and a fixed label, through
 * AnalyticsLogger; the click itself shares nothing.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Translator;

import android.view.View;

import capstone.inc.jaseltan.bayengapp.bayeng.analytics.AnalyticsLogger;

/**
 * Reports the share to the app tracker; the share button then shares its link.
 */
public class ShareClickListener implements View.OnClickListener {

    final NameTranslatorMainActivity activity;

    public ShareClickListener(NameTranslatorMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsLogger.logEvent(activity.getApplication(), "Share", "Facebook", "Share name to Facebook");
    }
}
