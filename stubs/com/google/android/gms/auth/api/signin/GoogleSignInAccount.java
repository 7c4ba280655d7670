// Stand-in for Play services' GoogleSignInAccount (com.google.android.gms.auth.api.signin.GoogleSignInAccount):
// the account made from the name and e-mail typed on the stand-in sign-in screen.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String displayName;
    private final String email;

    public GoogleSignInAccount(String displayName, String email) {
        this.displayName = displayName;
        this.email = email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }
}
