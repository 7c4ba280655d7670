/*
 * Lets a login handler pass Google sign-in options to the screen, report that login is finished,
 * and borrow a Context.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.login.common;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * The sign-in screen as the login handlers see it.
 */
public interface LoginView {
    public void setSignInOptions(GoogleSignInOptions signInOptions);

    public void onLoginReady();

    public Context getContext();
}
