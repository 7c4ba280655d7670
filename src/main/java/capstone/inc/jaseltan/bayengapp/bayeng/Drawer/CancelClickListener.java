/*
 * Dismisses the drawer's dialog on cancel and does nothing else, so the drawer screen stays as it
 * was.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Drawer;

import android.app.Dialog;
import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    final MainDrawerActivity activity;
    final Dialog dialog;

    public CancelClickListener(MainDrawerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
