/*
 * Next button of the typography tutorial: calls showAdIfLoaded first, then starts the assessment
 * intro screen. The tutorial is not finished, so Back returns to it, and the ad, if one was shown,
 * opens alongside that start.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.TipsAndTutorials;

import android.content.Intent;
import android.view.View;

import capstone.inc.jaseltan.bayengapp.bayeng.Assessment.BaybayinAssessmentIntroActivity;

/**
 * Next on the typography tutorial: shows the interstitial if it has loaded and opens the
 * assessment on what the tutorials taught.
 */
public class CharNextClickListener implements View.OnClickListener {

    final AboutBaybayinCharActivity activity;

    public CharNextClickListener(AboutBaybayinCharActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showAdIfLoaded();
        activity.startActivity(new Intent(activity, BaybayinAssessmentIntroActivity.class));
    }
}
