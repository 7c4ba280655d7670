package capstone.inc.jaseltan.bayengapp.bayeng.Translator;

import android.view.View;

import capstone.inc.jaseltan.bayengapp.bayeng.AnalyticsIds;
import capstone.inc.jaseltan.bayengapp.bayeng.ApplicationBaybayin;

import com.google.android.gms.analytics.HitBuilders;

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
        ((ApplicationBaybayin) activity.getApplication()).getTracker(AnalyticsIds.APP_TRACKER)
                .send(new HitBuilders.EventBuilder().setCategory("Share").setAction("Facebook")
                        .setLabel("Share name to Facebook").build());
    }
}
