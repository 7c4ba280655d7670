/*
 * A Runnable that dismisses the instruction dialog held by HomeMainActivity when it runs.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Activity;

/**
 * Closes the home screen's instruction dialog.
 */
public class DialogDismissRunnable implements Runnable {

    final HomeMainActivity fragment;

    public DialogDismissRunnable(HomeMainActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The dialog field must already be set when this runs.
        fragment.dialog.dismiss();
    }
}
