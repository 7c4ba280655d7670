/*
 * Completes a login started from the intro slides. onSuccess requests /me asynchronously with the
 * new token, and onCompleted, as that request's callback, builds a FacebookUserModel from the id
 * and name. It puts that model and the prefs on the activity, saves the name and calls
 * openMainDrawer. The activity's userModel and prefs fields stay as they were until a profile
 * actually arrives.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Introduction;

import android.content.Context;
import android.util.Log;

import capstone.inc.jaseltan.bayengapp.bayeng.model.facebook.FacebookUserModel;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginResult;

import org.json.JSONObject;

/**
 * After a Facebook login, reads the user's /me profile, stores the name under "UserName" in the
 * prefs "Files" and opens the drawer. A cancelled or failed login stays on the slides.
 */
public class LoginResultHandler implements FacebookCallback<LoginResult>, GraphRequest.Callback {

    final IntroPagerActivity activity;

    public LoginResultHandler(IntroPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        new GraphRequest(loginResult.getAccessToken(), "/me", null, HttpMethod.GET, this).executeAsync();
    }

    @Override
    public void onCompleted(GraphResponse response) {
        JSONObject object = response.getJSONObject();
        // No JSON object means the request failed; nothing is stored and the slides remain on
        // screen.
        if (object == null) {
            return;
        }
        // optString turns a missing id or name into an empty string rather than null.
        activity.userModel = new FacebookUserModel(object.optString("id"), object.optString("name"));
        activity.prefs = activity.getSharedPreferences(IntroPagerActivity.filesName, Context.MODE_PRIVATE);
        activity.prefs.edit().putString("UserName", activity.userModel.name).apply();
        activity.openMainDrawer();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
        Log.e("IntroPagerActivity", error.toString());
    }
}
