/*
 * Proceed button on the Baybayin introduction screen: starts AboutBaybayinActivity without
 * finishing the current screen, so Back comes back here. The activity is held only to serve as the
 * Context for the intent and to start it.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.TipsAndTutorials.Introduction;

import android.content.Intent;
import android.view.View;

import capstone.inc.jaseltan.bayengapp.bayeng.TipsAndTutorials.AboutBaybayinActivity;

/**
 * "Proceed to learn": opens the first tutorial, the introduction to Baybayin.
 */
public class ProceedClickListener implements View.OnClickListener {

    final BayBayinIntroductionActivity activity;

    public ProceedClickListener(BayBayinIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AboutBaybayinActivity.class));
    }
}
