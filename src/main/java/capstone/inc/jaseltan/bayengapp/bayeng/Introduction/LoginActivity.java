/*
 * Shows a Facebook LoginButton and sends the login result to LoginCallback: activity results are
 * forwarded into the CallbackManager the button was registered with. An AccessTokenWatcher follows
 * access-token changes for as long as this activity lives.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Introduction;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import capstone.inc.jaseltan.bayengapp.bayeng.R;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.AccessTokenTracker;
import com.facebook.login.widget.LoginButton;

public class LoginActivity extends AppCompatActivity{

    AccessTokenTracker tokenTracker;
    LoginButton loginButton;
    CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.login_main_layout);

        FacebookSdk.sdkInitialize(this.getApplicationContext());

        callbackManager = CallbackManager.Factory.create();

        loginButton = (LoginButton) findViewById(R.id.login_button);

        // An AccessTokenTracker begins tracking as soon as it is constructed, so it has to be
        // stopped in onDestroy.
        tokenTracker = new AccessTokenWatcher(this);

        loginButton.registerCallback(callbackManager, new LoginCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Tracking is stopped before super.onDestroy() so the tracker no longer delivers token
        // changes to a destroyed activity.
        tokenTracker.stopTracking();
        super.onDestroy();
    }

}
