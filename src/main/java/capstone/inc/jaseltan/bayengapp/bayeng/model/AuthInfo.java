package capstone.inc.jaseltan.bayengapp.bayeng.model;

/**
 * Only getters are exposed, so values are fixed once constructed. The no-argument constructor
 * fills every string with empty text, and version stays 0.
 */
public class AuthInfo {

    private String token;
    private String refreshToken;
    private String userId;
    private String displayName;
    private String avatarUrl;

    private int version = 0;


    public AuthInfo() {
        token = "";
        refreshToken = "";
        userId = "";
        displayName = "";
        avatarUrl = "";
    }


    /**
     * Keeps the arguments as given, nulls included.
     */
    public AuthInfo(String token, String refreshToken, String userId, String displayName, String avatarUrl) {
        this.token = token;
        this.refreshToken = refreshToken;
        this.userId = userId;
        this.displayName = displayName;
        this.avatarUrl = avatarUrl;

    }

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
