/*
 * Shows the list of DrawerItem rows in the navigation drawer, inflating drawer_list_item for each
 * row and filling in its icon and title. Items are identified by position, so list order is drawer
 * order.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.R;

import java.util.List;

/**
 * Shows each DrawerItem as its icon beside its title.
 */
public class DrawerAdapter extends BaseAdapter {

    private Context context;
    private List<DrawerItem> drawerItems;

    public DrawerAdapter(Context context, List<DrawerItem> drawerItems) {
        this.context = context;
        this.drawerItems = drawerItems;
    }

    @Override
    public int getCount() {
        return drawerItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the DrawerItem itself as an Object; callers must cast it back.
        return drawerItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no recycled view is given; otherwise the old row's icon and title
            // are overwritten.
            convertView = LayoutInflater.from(context).inflate(R.layout.drawer_list_item, parent, false);
        }
        ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
        TextView title = (TextView) convertView.findViewById(R.id.title);
        // getIcon holds a drawable resource id.
        icon.setImageResource(drawerItems.get(position).getIcon());
        title.setText(drawerItems.get(position).getTitle());
        return convertView;
    }
}
