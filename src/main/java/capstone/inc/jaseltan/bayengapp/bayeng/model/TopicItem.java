/*
 * The title and icon resource id of a topic. The constructor can set both, and setCategory can set
 * the title later.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.model;

/**
 * A lesson topic: its title (the lesson category, when read from the lessons table) and an icon.
 */
public class TopicItem {

    private String title;
    private int imageResId;

    /**
     * Leaves title null and the icon 0; only the title can be filled afterwards.
     */
    public TopicItem() {
    }

    public TopicItem(String title, int imageResId) {
        this.title = title;
        this.imageResId = imageResId;
    }

    public void setCategory(String category) {
        this.title = category;
    }

    public String getTitle() {
        return title;
    }

    public int getImageResId() {
        return imageResId;
    }
}
