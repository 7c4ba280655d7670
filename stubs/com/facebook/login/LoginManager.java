// Stand-in for the Facebook SDK's LoginManager (com.facebook.login.LoginManager): logging in opens
// the stand-in login screen (com.facebook.FacebookActivity) for a result; the CallbackManager hands
// that result back here, which makes its token current and tells the registered FacebookCallback.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;
import java.util.HashSet;

public class LoginManager {

    private static LoginManager instance;

    LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.LOGIN_REQUEST_CODE,
                new CallbackManagerImpl.Callback() {
                    @Override
                    public boolean onActivityResult(int resultCode, Intent data) {
                        return LoginManager.this.onActivityResult(resultCode, data, callback);
                    }
                });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        FacebookSdk.sdkInitialize(activity);
        Intent intent = new Intent(activity, FacebookActivity.class);
        intent.putExtra(FacebookActivity.EXTRA_PERMISSIONS, permissions == null
                ? new String[0] : permissions.toArray(new String[0]));
        activity.startActivityForResult(intent, CallbackManagerImpl.LOGIN_REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        AccessToken token = data == null ? null : (AccessToken) data.getParcelableExtra(FacebookActivity.EXTRA_ACCESS_TOKEN);
        // Any non-OK result or missing token reaches the callback as onCancel here, so onError is
        // never called; the SDK reports login failures through onError.
        if (resultCode != Activity.RESULT_OK || token == null) {
            Log.i("LoginManager", "login cancelled");
            if (callback != null) {
                callback.onCancel();
            }
            return true;
        }
        AccessToken.setCurrentAccessToken(token);
        Log.i("LoginManager", "logged in as user " + token.getUserId());
        if (callback != null) {
            // Declined permissions are always an empty set here; the SDK fills them with the
            // requested permissions that were not granted.
            callback.onSuccess(new LoginResult(token, token.getPermissions(), new HashSet<String>()));
        }
        return true;
    }
}
