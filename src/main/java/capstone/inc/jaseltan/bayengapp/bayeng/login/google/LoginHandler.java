/*
 * Contract for a sign-in handler on the splash login screen: call initialize, then signIn, then
 * pass the activity's results to handleActivityResult.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.login.google;

import android.content.Intent;

import capstone.inc.jaseltan.bayengapp.bayeng.View.Login.SplashLoginScreenActivity;

public interface LoginHandler {
    public void initialize(SplashLoginScreenActivity activity);
    public void handleActivityResult(SplashLoginScreenActivity activity, int requestCode, int resultCode, Intent data);
    public void signIn(SplashLoginScreenActivity activity);
}
