// Stand-in for Play services' GoogleSignInApi (com.google.android.gms.auth.api.signin.GoogleSignInApi):
// the intent to the stand-in sign-in screen and the reading of its result.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public interface GoogleSignInApi {

    Intent getSignInIntent(GoogleApiClient client);

    GoogleSignInResult getSignInResultFromIntent(Intent data);
}
