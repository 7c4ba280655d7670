// Stand-in for Play services' GoogleSignInOptions (com.google.android.gms.auth.api.signin.GoogleSignInOptions):
// which scopes the sign-in asks for.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.List;

public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new Builder().requestProfile().build();

    private final List<Scope> scopes;

    private GoogleSignInOptions(List<Scope> scopes) {
        this.scopes = scopes;
    }

    public Scope[] getScopeArray() {
        return scopes.toArray(new Scope[0]);
    }

    public static final class Builder {
        /**
         * Scopes are kept in a list here, so asking for email twice lists it twice; the Play
         * services builder keeps them in a set.
         */
        private final List<Scope> scopes = new ArrayList<>();

        private Builder() {
            scopes.add(new Scope("openid"));
        }

        public Builder(GoogleSignInOptions options) {
            scopes.addAll(options.scopes);
        }

        private Builder requestProfile() {
            scopes.add(new Scope("profile"));
            return this;
        }

        public Builder requestEmail() {
            scopes.add(new Scope("email"));
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(new ArrayList<>(scopes));
        }
    }
}
