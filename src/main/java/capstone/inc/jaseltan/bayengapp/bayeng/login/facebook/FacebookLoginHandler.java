/*
 * Runs the Facebook login for the splash screen. start registers a fresh callback manager and
 * opens the login with profile, email and birthday permissions; the activity must forward its
 * results to onActivityResult, or the callback never fires. On success the session's account type
 * is set and a profile fetcher is started with this handler as its callback, and onUserReady then
 * tells the activity that login is ready.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.login.facebook;

import android.content.Intent;

import capstone.inc.jaseltan.bayengapp.bayeng.View.Login.SplashLoginScreenActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.login.callback.ProfileCallback;
import capstone.inc.jaseltan.bayengapp.bayeng.model.UserSession;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

/**
 * Facebook login: start opens it, a successful login marks the session as a Facebook account (3)
 * and fetches the profile, and the view goes on once the profile is in UserSession.
 */
public class FacebookLoginHandler implements ActivityResultListener, ProfileCallback {

    private SplashLoginScreenActivity activity;
    private CallbackManager callbackManager;

    public FacebookLoginHandler(SplashLoginScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void start() {
        // Each start replaces the previous manager, so forwarded results reach only the newest
        // registration.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Set before the fetch starts, so the account type is already in place when
                // onUserReady fires.
                UserSession.getInstance().setAccountType(3);
                new FacebookProfileFetcher(FacebookLoginHandler.this).fetchProfile();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(activity,
                Arrays.asList("public_profile", "email", "user_birthday"));
    }

    /**
     * Only the CallbackManager's own request codes reach the login callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void stop() {
        // After this, results are dropped by the null check in onActivityResult.
        callbackManager = null;
    }

    @Override
    public void onUserReady() {
        activity.onLoginReady();
    }
}
