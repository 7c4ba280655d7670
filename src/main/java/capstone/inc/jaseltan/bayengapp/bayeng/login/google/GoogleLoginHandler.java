/*
 * Drives Google sign-in for the splash login screen through the Play services client. initialize
 * must run first: it builds sign-in options that request the email, hands them to the LoginView,
 * and creates the GoogleApiClient that signIn needs. signIn launches the Google sign-in activity
 * under request code 2016. handleActivityResult picks that code back out, reads the account, fills
 * the UserSession singleton and then tells the view the login is ready.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.login.google;

import android.content.Intent;
import android.os.Bundle;

import capstone.inc.jaseltan.bayengapp.bayeng.View.Login.SplashLoginScreenActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.model.UserSession;
import capstone.inc.jaseltan.bayengapp.bayeng.login.common.LoginView;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleLoginHandler implements LoginHandler, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private GoogleApiClient apiClient;
    private LoginView view;
    private UserSession session;

    public GoogleLoginHandler(LoginView view) {
        this.view = view;
    }

    /**
     * Only a successful result touches the session or the view; a failed sign-in returns without
     * calling onLoginReady.
     */
    private void handleSignInResult(GoogleSignInResult result, SplashLoginScreenActivity activity) {

        if (result.isSuccess()) {

            GoogleSignInAccount account = result.getSignInAccount();
            // The account's whole display name goes into the first-name field; no birthday is
            // read, so a single space is stored, and provider is set to 1.
            String personName = account.getDisplayName();
            String email = account.getEmail();

            session = UserSession.getInstance();

            /* Sends data to session */

            session.setFirstName(personName);
            session.setEmail(email);
            session.setBirthday(" ");
            session.setProvider(1);
            view.onLoginReady();

        }

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {
        // Empty
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Empty
    }


    /*
    * init net connection to google server
    * */

    @Override
    public void initialize(SplashLoginScreenActivity activity) {

        GoogleSignInOptions gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();

        view.setSignInOptions(gso);

        // enableAutoManage ties the client's connect and disconnect to the activity's lifecycle
        // and routes connection failures to this object's onConnectionFailed.
        apiClient = new GoogleApiClient.Builder(activity).enableAutoManage(activity, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();

    }


    @Override
    public void handleActivityResult(SplashLoginScreenActivity activity, int requestCode, int resultCode, Intent data) {

        // Adding to session

        if (requestCode == 2016) {
            // Reached only for request code 2016, the code signIn uses; resultCode is not checked,
            // so the sign-in result alone decides success.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result, activity);
        }
    }


    /*
    * Opens the Google sign-in screen; its result comes back
    * through handleActivityResult.
    * */
    @Override
    public void signIn(SplashLoginScreenActivity activity) {
        Intent googleSignIn = Auth.GoogleSignInApi.getSignInIntent(apiClient);
        activity.startActivityForResult(googleSignIn, 2016);

    }

}
