/*
 * Watches the Facebook access token for the login screen. When the token becomes null, which is
 * what a logout gives, it removes the saved "UserName" from the prefs file named by
 * IntroPagerActivity.filesName.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Introduction;

import android.content.Context;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;

/**
 * When the LoginButton logs the user out, the stored "UserName" goes with the token.
 */
public class AccessTokenWatcher extends AccessTokenTracker {

    final LoginActivity activity;

    public AccessTokenWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
        // A new non-null token, as after a login or refresh, leaves the prefs untouched; only a
        // null token clears the name.
        if (currentAccessToken == null) {
            activity.getSharedPreferences(IntroPagerActivity.filesName, Context.MODE_PRIVATE)
                    .edit().remove("UserName").apply();
        }
    }
}
