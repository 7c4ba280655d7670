/*
 * On a tap of the instruction image, stores the first-launch flag and then dismisses the dialog.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Activity;

import android.view.View;

/**
 * Tapping the instruction image closes it for good: "isfirstlunch" is stored so it is not shown
 * again.
 */
public class DialogImageClickListener implements View.OnClickListener {

    final HomeMainActivity fragment;

    public DialogImageClickListener(HomeMainActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // apply writes the preference in the background, so the dialog can close at once.
        fragment.prefs.edit().putString("isfirstlunch", "no").apply();
        fragment.dialog.dismiss();
    }
}
