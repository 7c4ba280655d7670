package capstone.inc.jaseltan.bayengapp.bayeng.model;

/**
 * Public fields only. expiresAt is 0 until it is assigned.
 */
public class TokenRecord {
    public String userId;
    public String accessToken;
    public String idToken;
    public String refreshToken;
    public String scope;
    public long expiresAt;
}
