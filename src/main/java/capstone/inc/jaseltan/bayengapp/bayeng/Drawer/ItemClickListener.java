/*
 * Passes the tapped drawer row's position straight to MainDrawerActivity.navigateToItem. The view
 * and id are ignored, so the positions must follow the drawer's item order.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Drawer;

import android.view.View;
import android.widget.AdapterView;

public class ItemClickListener implements AdapterView.OnItemClickListener {

    final MainDrawerActivity activity;

    public ItemClickListener(MainDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.navigateToItem(position);
    }
}
