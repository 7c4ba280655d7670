package capstone.inc.jaseltan.bayengapp.bayeng.model;

/**
 * Every string field starts as empty text and status starts at 0, so a profile built with the
 * no-argument constructor returns no nulls until a setter is handed one.
 */
public class UserProfile {

    private int status = 0;
    private String firstName = "";
    private String lastName = "";
    private String email = "";
    private String birthday = "";
    private String gender = "";
    private String id = "";
    private String pictureUrl = "";

    public UserProfile() {

    }

    /**
     * Stores each argument as given, with no null check. status stays 0 because it is not a
     * parameter.
     */
    public UserProfile(String firstName, String lastName, String email, String birthday, String gender, String id, String pictureUrl) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.birthday = birthday;
        this.gender = gender;
        this.id = id;
        this.pictureUrl = pictureUrl;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * status can be set but no getter reads it back.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {

        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
