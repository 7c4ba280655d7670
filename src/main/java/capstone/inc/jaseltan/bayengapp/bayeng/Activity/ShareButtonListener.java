/*
 * Logs an analytics event with category "About", action "Tap" and label "Share this app" when the
 * share button is tapped.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Activity;

import android.view.View;

import capstone.inc.jaseltan.bayengapp.bayeng.analytics.AnalyticsLogger;

/**
 * Reports a tap on the about screen's share button; the button itself shares the content set on it.
 */
public class ShareButtonListener implements View.OnClickListener {
    final AboutActivity fragment;

    public ShareButtonListener(AboutActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only the tap is logged here; ShareCallback logs how a share ends.
        AnalyticsLogger.logEvent(fragment.getActivity().getApplication(), "About", "Tap", "Share this app");
    }
}
