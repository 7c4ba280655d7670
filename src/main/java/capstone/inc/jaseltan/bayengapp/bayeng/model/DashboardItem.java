/*
 * An immutable pair of a card title and a drawable resource id, both fixed in the constructor and
 * read only through the getters.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.model;

/**
 * A card of the home tab: its title and cover drawable.
 */
public class DashboardItem {
    private String title;
    private int imageResId;

    public DashboardItem(String title, int imageResId) {
        this.title = title;
        this.imageResId = imageResId;
    }

    public String getTitle() {
        return title;
    }

    public int getImageResId() {
        return imageResId;
    }
}
