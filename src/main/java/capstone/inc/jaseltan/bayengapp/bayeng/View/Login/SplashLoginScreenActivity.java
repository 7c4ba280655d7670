/*
 * Entry screen that shows the logo, asks for storage permissions and offers Google login, Facebook
 * login or a skip link, each of which leads to openNextScreen. onCreate builds the collaborators
 * in order: EULA status helper, sign-in client, Facebook handler, restored UserSession, then the
 * Google handler, which is given this activity as its LoginView. Activity results are forwarded to
 * both login handlers, and onDestroy disconnects the sign-in client and stops the Facebook
 * handler. openNextScreen chooses EulaActivity or MainDashboardActivity and finishes this
 * activity.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.Activity.EulaActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Main.MainDashboardActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.AnalyticsLogger;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.BillingHelper;
import capstone.inc.jaseltan.bayengapp.bayeng.login.facebook.ActivityResultListener;
import capstone.inc.jaseltan.bayengapp.bayeng.login.facebook.FacebookLoginHandler;
import capstone.inc.jaseltan.bayengapp.bayeng.login.google.GoogleLoginHandler;
import capstone.inc.jaseltan.bayengapp.bayeng.login.google.LoginHandler;
import capstone.inc.jaseltan.bayengapp.bayeng.model.UserSession;
import capstone.inc.jaseltan.bayengapp.bayeng.login.common.GoogleSignInHelper;
import capstone.inc.jaseltan.bayengapp.bayeng.login.common.LoginView;
import capstone.inc.jaseltan.bayengapp.bayeng.login.common.SignInClient;

import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;

public class SplashLoginScreenActivity extends AppCompatActivity implements LoginView {
    //view component
    @BindView(R.id.progressBar1)
    ProgressBar progressBar;
    @BindView(R.id.skip)
    TextView skip;
    @BindView(R.id.facebookButton)
    Button facebookLoginBt;
    @BindView(R.id.googleSignInBt)
    SignInButton googleSignInBt;
    @BindView(R.id.logo)
    ImageView logo;

    /**
     * Read by openNextScreen through isAccepted; it is created in onCreate before any path that
     * can reach openNextScreen.
     */
    BillingHelper eulaStatus;
    private LoginHandler loginPresenter;
    private UserSession userSession;
    private ActivityResultListener facebookController;
    SignInClient signInClient;
    /**
     * Returns early below Lollipop or when both storage permissions are already held; otherwise it
     * asks for both together under request code 112. onRequestPermissionsResult only acts on code
     * 1, so this request's outcome shows no toast.
     */
    private void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        if (hasReadStoragePermission() && hasWriteStoragePermission()) {
            return;
        }

        //todo: create reason for why the app ask the user to have storage permission
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    112);
    }

    /**
     * checkSelfPermission yields PERMISSION_GRANTED or PERMISSION_DENIED, and only the former
     * counts as held; hasWriteStoragePermission follows the same rule.
     */
    private boolean hasReadStoragePermission() {
        int result = ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasWriteStoragePermission() {
        int result = ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * LoginView callback; copies the scope array from the given options onto the Google button.
     */
    @Override
    public void setSignInOptions(GoogleSignInOptions signInOptions) {
        googleSignInBt.setScopes(signInOptions.getScopeArray());
    }

    /**
     * LoginView callback for a finished login, also called directly from onCreate when the
     * restored session's provider is 1.
     */
    @Override
    public void onLoginReady() {
        openNextScreen();
    }

    /**
     * Returns the application context rather than the activity, so holders of this LoginView get a
     * context that outlives the activity.
     */
    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    public void openNextScreen(){
        Intent nextScreen;
        // Example: a user who has not accepted the EULA goes to EulaActivity even after a
        // successful login; once isAccepted returns true, the dashboard opens instead.
        if(!eulaStatus.isAccepted()){
            nextScreen = new Intent(this, EulaActivity.class);
        }else{
            nextScreen = new Intent(this, MainDashboardActivity.class);
        }
        startActivity(nextScreen);
        // Removes this screen from the back stack, so pressing back on the next screen does not
        // return here.
        finish(); // finish current activity
    }

    @OnClick(R.id.skip)
    public void skipLogin(){
        openNextScreen();
        // Still runs after openNextScreen, because finish only schedules the activity's teardown
        // and does not stop this method.
        AnalyticsLogger.logEvent(getApplication(), "Login", "Skip", "user skip login");

    }
    @OnClick(R.id.facebookButton)
    public void facebookLogin(){
        AnalyticsLogger.logEvent(getApplication(), "Login", "Facebook", "Facebook Login");
        // The event is logged before the handler starts, so it is recorded whether or not the
        // login later succeeds.
        facebookController.start();
    }

    @OnClick(R.id.googleSignInBt)
    public void googleLogin(){
        AnalyticsLogger.logEvent(getApplication(), "Login", "Google", "Google Login");
        loginPresenter.signIn(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to both handlers, whichever one started the request, leaving each to
        // pick out its own request codes.
        loginPresenter.handleActivityResult(this, requestCode, resultCode, data);
        facebookController.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Asks for a 32-bit window surface with 8 bits per color channel and alpha.
        this.getWindow().setFormat(PixelFormat.RGBA_8888);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_layout);
        // Must come before the field uses below, such as logo and googleSignInBt.
        ButterKnife.bind(this);
        requestStoragePermissions();
        eulaStatus = new BillingHelper(getApplicationContext());
        signInClient = new GoogleSignInHelper(this);
        facebookController = new FacebookLoginHandler(this);
        userSession = UserSession.getInstance();
        // Restores the shared session singleton from stored preferences, so a provider saved by an
        // earlier login is visible to the check below.
        userSession.restoreFromPreferences(this);
        Glide.with(this)
                .load(R.drawable.baybayinlogo)
                .into(logo);
        // A provider value of 1 sends the user straight on through onLoginReady; any other value
        // leaves the login buttons on screen.
        if (userSession.getProvider() == 1){
            onLoginReady();
        }
        googleSignInBt.setSize(SignInButton.SIZE_STANDARD);
        // initialize receives this activity, which is where the handler can reach the LoginView
        // callbacks.
        loginPresenter = new GoogleLoginHandler(this);
        loginPresenter.initialize(this);
        // Asks only for read access here, under request code 1, which is the code
        // onRequestPermissionsResult acts on.
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            // checks whether a rationale should be shown; the result is not used
            ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            // request permission
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},1);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the sign-in client and Facebook handler created in onCreate before the
        // superclass tears down.
        signInClient.disconnect();
        facebookController.stop();
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled; any other code, or a cancelled request with empty
        // arrays, returns silently. When grantResults[0] is granted, a fresh check follows:
        // anything but PERMISSION_DENIED shows "permission granted"; PERMISSION_DENIED shows "no
        // permission granted" and finishes. A refused first result returns without a toast.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED){
                        Toast.makeText(this,"permission granted",Toast.LENGTH_LONG).show();
                        return;
                    }
                    Toast.makeText(this, "no permission granted", Toast.LENGTH_LONG).show();
                    finish();
                }
                return;
            }
        }
    }
}
