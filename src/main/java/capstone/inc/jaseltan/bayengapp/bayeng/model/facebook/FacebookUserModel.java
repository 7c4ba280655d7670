/*
 * A mutable public holder for a user's id and name, whose toString prints both fields.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.model.facebook;

/**
 * The Facebook user's id and name as read from the /me profile; empty until a login fills it.
 */
public class FacebookUserModel {

    /**
     * The empty defaults make a model from the no-argument constructor print empty fields rather
     * than null.
     */
    public String id = "";
    public String name = "";

    public FacebookUserModel() {
    }

    public FacebookUserModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return "FacebookUserModel{id=" + id + ", name=" + name + "}";
    }
}
