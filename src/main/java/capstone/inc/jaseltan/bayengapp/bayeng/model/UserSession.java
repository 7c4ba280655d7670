/*
 * Keeps the signed-in user's details in one process-wide object that login code fills and other
 * code reads. Setters change only memory. saveToPreferences writes five of the values to storage,
 * and restoreFromPreferences reads them back into this same instance.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.model;

import android.content.Context;
import android.content.SharedPreferences;

import capstone.inc.jaseltan.bayengapp.bayeng.analytics.PrefKeys;

/*
* Singleton holding the signed-in user's data; it can be saved to and
* restored from the "user_info" shared preferences.
* */

public class UserSession {


    private static UserSession instance;
    private String firstName;
    private String pictureUrl;
    private String email;
    private String birthday;

    /**
     * Starts at 1; the Facebook fetcher sets it to 0 on an error response.
     */
    private int loginState = 1;
    private int accountType;

    private int provider;

    SharedPreferences preferences;
    SharedPreferences.Editor editor;



    private UserSession() {

    }

    /**
     * Created on the first call and returned unchanged after that, so every caller shares the same
     * fields.
     */
    public static UserSession getInstance() {
            if (instance == null) {
                instance = new UserSession();
            }

        return instance;
    }

    public void setProvider(int provider) {
        this.provider = provider;
    }

    public void saveToPreferences(Context context) {

        // pictureUrl and loginState are not written, so they do not survive a save and restore.
        editor = context.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();

        editor.putString(PrefKeys.FIRST_NAME, firstName);
        editor.putString(PrefKeys.EMAIL, email);
        editor.putString(PrefKeys.BIRTHDAY, birthday);
        editor.putInt(PrefKeys.ACCOUNT_TYPE, accountType);
        editor.putInt(PrefKeys.PROVIDER, provider);
        // commit writes synchronously and blocks until the values are stored.
        editor.commit();

    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void restoreFromPreferences(Context context) {

        preferences = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        firstName = preferences.getString(PrefKeys.FIRST_NAME,"");
        email = preferences.getString(PrefKeys.EMAIL, "");
        birthday = preferences.getString(PrefKeys.BIRTHDAY, "");
        // Missing keys give empty strings and -1 for both ints, so a restore with nothing saved
        // yields provider -1, distinct from the 1 set by Google sign-in.
        accountType = preferences.getInt(PrefKeys.ACCOUNT_TYPE, -1);
        provider = preferences.getInt(PrefKeys.PROVIDER, -1);

    }

    public void setEmail(String email) {
        this.email = email;
    }


    public int getProvider() {
        return provider;
    }

    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;

    }

    public int getAccountType() {
        return accountType;
    }



    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

}
