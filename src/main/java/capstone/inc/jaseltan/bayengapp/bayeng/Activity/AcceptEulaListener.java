/*
 * On accept, records the licence acceptance through BillingHelper, opens the main dashboard and
 * then closes the licence screen.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Activity;

import android.content.Intent;
import android.view.View;

import capstone.inc.jaseltan.bayengapp.bayeng.View.Main.MainDashboardActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.BillingHelper;

/**
 * Accept on the licence: records the acceptance, opens the dashboard and closes the licence.
 */
public class AcceptEulaListener implements View.OnClickListener {
    final EulaActivity activity;

    public AcceptEulaListener(EulaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new BillingHelper(activity.getApplicationContext()).setAccepted();
        activity.startActivity(new Intent(activity, MainDashboardActivity.class));
        // Finishing removes the licence screen from the back stack, so Back from the dashboard
        // does not return to it.
        activity.finish();
    }
}
