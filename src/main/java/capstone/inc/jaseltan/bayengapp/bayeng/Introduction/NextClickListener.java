/*
 * Next button: advances the intro pager by one slide with a smooth scroll, reading the current
 * index from the shared pager each time.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Introduction;

import android.view.View;

public class NextClickListener implements View.OnClickListener {

    final IntroPagerActivity activity;

    public NextClickListener(IntroPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pager.setCurrentItem(activity.pager.getCurrentItem() + 1, true);
    }
}
