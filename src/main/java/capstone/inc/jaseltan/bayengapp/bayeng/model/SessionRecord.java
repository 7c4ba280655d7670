package capstone.inc.jaseltan.bayengapp.bayeng.model;

/**
 * Public fields with no defaults: the strings start as null and id starts at 0.
 */
public class SessionRecord {

    public String content;
    public String category;
    public String image;
    public long id;
}
