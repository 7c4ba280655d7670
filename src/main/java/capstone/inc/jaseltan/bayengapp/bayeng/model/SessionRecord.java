package capstone.inc.jaseltan.bayengapp.bayeng.model;

/**
 * Public fields with no defaults: the strings start as null and lastLoginTime starts at 0.
 */
public class SessionRecord {

    public String email;
    public String firstName;
    public String pictureUrl;
    public long lastLoginTime;
}
