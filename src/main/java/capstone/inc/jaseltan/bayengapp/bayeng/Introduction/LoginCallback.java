/*
 * Completes a login from the login screen in two asynchronous steps. onSuccess sends a Graph API
 * GET of /me with the new access token, passing this object as that request's callback.
 * onCompleted then saves the returned name and replaces the login screen with the drawer. A
 * cancelled login does nothing and an error is only logged, so in both cases the user stays on the
 * login screen.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Introduction;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import capstone.inc.jaseltan.bayengapp.bayeng.Drawer.MainDrawerActivity;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginResult;

import org.json.JSONObject;

/**
 * After the LoginButton's login, stores the /me name under "UserName" in the prefs "Files" and
 * opens the drawer.
 */
public class LoginCallback implements FacebookCallback<LoginResult>, GraphRequest.Callback {

    final LoginActivity activity;

    public LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        new GraphRequest(loginResult.getAccessToken(), "/me", null, HttpMethod.GET, this).executeAsync();
    }

    @Override
    public void onCompleted(GraphResponse response) {
        JSONObject object = response.getJSONObject();
        // A failed Graph request gives no JSON object; returning here stores nothing and keeps the
        // login screen open.
        if (object == null) {
            return;
        }
        activity.getSharedPreferences(IntroPagerActivity.filesName, Context.MODE_PRIVATE)
                .edit().putString("UserName", object.optString("name")).apply();
        activity.startActivity(new Intent(activity, MainDrawerActivity.class));
        // Finishing removes the login screen, so Back from the drawer does not return to it.
        activity.finish();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
        Log.e("LoginActivity", error.toString());
    }
}
