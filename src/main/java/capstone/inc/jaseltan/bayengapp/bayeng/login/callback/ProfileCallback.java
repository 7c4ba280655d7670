/*
 * A single-method callback, fired once profile data is available, that lets the login flow
 * continue.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.login.callback;

/**
 * Told when the user's profile is in UserSession.
 */
public interface ProfileCallback {
    public void onUserReady();
}
