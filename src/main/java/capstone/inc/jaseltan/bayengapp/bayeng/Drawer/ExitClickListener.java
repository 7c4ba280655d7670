/*
 * On exit in the drawer's dialog, dismisses the dialog and calls finishWithoutLogout on
 * MainDrawerActivity.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Drawer;

import android.app.Dialog;
import android.view.View;

/**
 * Exit: closes the drawer screen and keeps the login.
 */
public class ExitClickListener implements View.OnClickListener {

    final MainDrawerActivity activity;
    final Dialog dialog;

    public ExitClickListener(MainDrawerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before finishing, so the dialog does not outlive its activity.
        dialog.dismiss();
        activity.finishWithoutLogout();
    }
}
