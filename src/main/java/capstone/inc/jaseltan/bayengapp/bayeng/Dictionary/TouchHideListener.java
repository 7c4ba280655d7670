/*
 * Hides the keyboard on any touch of the view it is attached to.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Dictionary;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hides the keyboard on a touch outside the search bar and lets the touch go on.
 */
public class TouchHideListener implements View.OnTouchListener {
    DictionaryActivity activity;

    public TouchHideListener(DictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideKeyboard();
        // Returning false leaves the touch unconsumed, so scrolling and clicks on that view still
        // work.
        return false;
    }
}
