/*
 * Starts VAINAppListActivity from the about screen when "View more apps" is tapped.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Activity;

import android.content.Intent;
import android.view.View;

/**
 * "View more apps" on the about screen: opens the list of the developers' other apps.
 */
public class ViewMoreAppsListener implements View.OnClickListener {
    final AboutActivity fragment;

    public ViewMoreAppsListener(AboutActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Uses the fragment's host activity as the context. The about screen is not finished, so
        // it stays underneath.
        fragment.startActivity(new Intent(fragment.getActivity(), VAINAppListActivity.class));
    }
}
