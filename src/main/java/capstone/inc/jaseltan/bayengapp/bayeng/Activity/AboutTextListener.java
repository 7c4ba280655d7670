package capstone.inc.jaseltan.bayengapp.bayeng.Activity;

import android.view.View;

import capstone.inc.jaseltan.bayengapp.bayeng.AnalyticsIds;
import capstone.inc.jaseltan.bayengapp.bayeng.ApplicationBaybayin;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Reports a tap on the about text.
 */
public class AboutTextListener implements View.OnClickListener {
    final AboutActivity fragment;

    public AboutTextListener(AboutActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Tracker tracker = ((ApplicationBaybayin) fragment.getActivity().getApplication()).getTracker(AnalyticsIds.APP_TRACKER);
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("About")
                .setAction("Tap")
                .setLabel("About text")
                .build());
    }
}
