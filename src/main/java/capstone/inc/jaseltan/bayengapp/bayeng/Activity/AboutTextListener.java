/*
 * Logs an analytics event with category "About", action "Tap" and label "About text" when the
 * about text is tapped. Nothing else on screen changes.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Activity;

import android.view.View;

import capstone.inc.jaseltan.bayengapp.bayeng.analytics.AnalyticsLogger;

/**
 * Reports a tap on the about text.
 */
public class AboutTextListener implements View.OnClickListener {
    /**
     * The about screen. Its host activity supplies the Application that the logger needs.
     */
    final AboutActivity fragment;

    public AboutTextListener(AboutActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AnalyticsLogger.logEvent(fragment.getActivity().getApplication(), "About", "Tap", "About text");
    }
}
