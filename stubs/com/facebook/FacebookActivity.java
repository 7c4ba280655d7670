// Stand-in for the Facebook SDK's login screen (com.facebook.FacebookActivity): the plain stand-in sign-in
// screen, where a name and an e-mail are typed; OK returns an AccessToken made from them
// (with the permissions the login asked for) to the LoginManager through the CallbackManager.
package com.facebook;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class FacebookActivity extends SignInHubActivity {

    public static final String EXTRA_PERMISSIONS = "com.facebook.permissions";
    public static final String EXTRA_ACCESS_TOKEN = "com.facebook.AccessToken";

    @Override
    protected String service() {
        return "Facebook";
    }

    @Override
    protected void signedIn(String name, String email) {
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // Every permission asked for is granted, whereas on Facebook a user can decline some.
        AccessToken token = new AccessToken(name, email,
                permissions == null ? new ArrayList<String>() : Arrays.asList(permissions));
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCESS_TOKEN, token));
        finish();
    }
}
