package capstone.inc.jaseltan.bayengapp.bayeng.Introduction;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import capstone.inc.jaseltan.bayengapp.bayeng.Drawer.MainDrawerActivity;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;

import org.json.JSONObject;

/**
 * After the LoginButton's login, stores the /me name under "UserName" in the prefs "Files" and
 * opens the drawer.
 */
public class LoginCallback implements FacebookCallback<LoginResult>, GraphRequest.GraphJSONObjectCallback {

    final LoginActivity activity;

    public LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        GraphRequest.newMeRequest(loginResult.getAccessToken(), this).executeAsync();
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        if (object == null) {
            return;
        }
        activity.getSharedPreferences(IntroPagerActivity.filesName, Context.MODE_PRIVATE)
                .edit().putString("UserName", object.optString("name")).apply();
        activity.startActivity(new Intent(activity, MainDrawerActivity.class));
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
