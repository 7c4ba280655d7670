/*
 * Handles a Facebook login started from the name translator. onSuccess asks the Graph API for /me
 * asynchronously, and onCompleted, as that request's callback, keeps the id and name in the
 * activity's facebookModel. It then saves the name in the activity's preferences and calls
 * loadUserSyllables. A cancelled login does nothing and an error only writes a log line.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Translator;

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
 * After a Facebook login, reads the user's /me profile, stores the name under "UserName" and
 * shows it respelled.
 */
public class LoginCallback implements FacebookCallback<LoginResult>, GraphRequest.Callback {

    final NameTranslatorMainActivity activity;

    public LoginCallback(NameTranslatorMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        new GraphRequest(loginResult.getAccessToken(), "/me", null, HttpMethod.GET, this).executeAsync();
    }

    @Override
    public void onCompleted(GraphResponse response) {
        JSONObject object = response.getJSONObject();
        // Without a JSON object the request failed; facebookModel and the stored name stay as they
        // were, and no syllables are loaded.
        if (object == null) {
            return;
        }
        activity.facebookModel = new FacebookUserModel(object.optString("id"), object.optString("name"));
        activity.preferences.edit().putString("UserName", activity.facebookModel.name).apply();
        activity.loadUserSyllables();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
        Log.e("NameTranslator", error.toString());
    }
}
