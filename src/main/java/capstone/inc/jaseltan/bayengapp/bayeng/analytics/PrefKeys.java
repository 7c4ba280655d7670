/*
 * Shared key names for the stored user fields, so the code that writes the preferences and the
 * code that reads them agree on every key.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.analytics;

/**
 * Keys of the signed-in user's values in the "user_info" preferences (see UserSession).
 */
public final class PrefKeys {

    public static final String FIRST_NAME = "first_name";
    public static final String EMAIL = "email";
    public static final String BIRTHDAY = "birthday";
    public static final String ACCOUNT_TYPE = "account_type";
    public static final String PROVIDER = "provider";

    private PrefKeys() {
    }
}
