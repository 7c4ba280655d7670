// Stand-in for Play services' GoogleSignInResult (com.google.android.gms.auth.api.signin.GoogleSignInResult):
// the account typed on the stand-in sign-in screen, or none when the screen was left without OK.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInResult {

    private final GoogleSignInAccount account;

    public GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    public boolean isSuccess() {
        return account != null;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }
}
