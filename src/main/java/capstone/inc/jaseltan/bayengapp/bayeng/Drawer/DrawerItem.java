/*
 * Holds one drawer row's title and icon resource id. Both are set once in the constructor and only
 * read afterwards.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Drawer;

/**
 * One row of the drawer: its title from R.array.titles and its icon from R.array.icons.
 */
public class DrawerItem {

    private String title;
    private int icon;

    public DrawerItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
