/*
 * Skip button: goes straight to the drawer through openMainDrawer, so no Facebook login is started
 * and no user name is saved here.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Introduction;

import android.view.View;

/**
 * Skip leaves the slides without logging in.
 */
public class SkipClickListener implements View.OnClickListener {

    final IntroPagerActivity activity;

    public SkipClickListener(IntroPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openMainDrawer();
    }
}
