/*
 * Handles the Done button on the last slide by starting a Facebook login that asks only for the
 * public_profile read permission; this listener does nothing with the result.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Introduction;

import android.view.View;

import com.facebook.login.LoginManager;

import java.util.Arrays;

/**
 * Done starts the Facebook login; LoginResultHandler opens the drawer once it succeeds.
 */
public class DoneClickListener implements View.OnClickListener {

    final IntroPagerActivity activity;

    public DoneClickListener(IntroPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile"));
    }
}
