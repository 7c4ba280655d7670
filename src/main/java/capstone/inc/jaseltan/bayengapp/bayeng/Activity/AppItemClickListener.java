/*
 * Turns a tapped row of the app list into a store search for that app's name. It tries the store
 * app's scheme first and falls back to the store's web search page.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the store's search for the tapped app, in the Play Store app or else on the web.
 */
public class AppItemClickListener implements AdapterView.OnItemClickListener {

    final VAINAppListActivity activity;

    public AppItemClickListener(VAINAppListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Takes the name at the same index as the tapped row and URL-encodes it, so spaces and
        // symbols stay intact in the query.
        String query = Uri.encode(activity.names[position]);
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + query)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=" + query)));
        }
    }
}
