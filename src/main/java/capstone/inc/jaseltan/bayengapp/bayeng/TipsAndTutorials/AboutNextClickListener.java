/*
 * Next button of the Baybayin introduction tutorial: increments the activity's clickCount, then
 * opens the typography tutorial. The current screen is not finished, so Back returns to it.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.TipsAndTutorials;

import android.content.Intent;
import android.view.View;

/**
 * Next on the introduction: counts the click and opens the typography tutorial.
 */
public class AboutNextClickListener implements View.OnClickListener {

    final AboutBaybayinActivity activity;

    public AboutNextClickListener(AboutBaybayinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clickCount++;
        activity.startActivity(new Intent(activity, AboutBaybayinCharActivity.class));
    }
}
