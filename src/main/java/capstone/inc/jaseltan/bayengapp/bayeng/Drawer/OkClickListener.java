/*
 * Confirms logout from a dialog: the Facebook session is ended and "UserName" is removed from the
 * drawer activity's prefs, and only then are the dialog dismissed and the drawer closed.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Drawer;

import android.app.Dialog;
import android.view.View;

import com.facebook.login.LoginManager;

/**
 * Logout: ends the Facebook login, forgets the stored user name and closes the drawer screen.
 */
public class OkClickListener implements View.OnClickListener {

    final MainDrawerActivity activity;
    final Dialog dialog;

    public OkClickListener(MainDrawerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        LoginManager.getInstance().logOut();
        // apply records the removal in memory at once and writes it to disk in the background, so
        // the click does not wait on storage.
        activity.sharedPrefs.edit().remove("UserName").apply();
        dialog.dismiss();
        activity.finishWithoutLogout();
    }
}
