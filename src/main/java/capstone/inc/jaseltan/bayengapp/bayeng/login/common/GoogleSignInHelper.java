/*
 * Builds a Google API client with the sign-in API from the login view's context and starts
 * connecting it in the constructor. disconnect, required by SignInClient, ends that connection.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.login.common;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Keeps a Google sign-in client on the view's application context, connected until disconnect.
 */
public class GoogleSignInHelper implements SignInClient {

    private GoogleApiClient apiClient;

    public GoogleSignInHelper(LoginView view) {
        apiClient = new GoogleApiClient.Builder(view.getContext())
                .addApi(Auth.GOOGLE_SIGN_IN_API).build();
        apiClient.connect();
    }

    @Override
    public void disconnect() {
        apiClient.disconnect();
    }
}
