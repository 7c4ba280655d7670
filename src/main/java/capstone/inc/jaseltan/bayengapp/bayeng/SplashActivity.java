/*
 * Splash screen that starts the Facebook SDK and Crashlytics, shows a full-screen layout and opens
 * the "Files" preferences. It then logs a Base64 SHA digest of each signing certificate of a named
 * package and starts SplashTimerThread with this activity.
 */
package capstone.inc.jaseltan.bayengapp.bayeng;

import io.fabric.sdk.android.Fabric;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.FacebookSdk;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SplashActivity extends Activity{

    //Shared preferences of the app
    SharedPreferences prefs;

    //Initializing the prefs name
    public static String prefsName = "Files";

    //Duration of wait
    static long splashDelay = 2;

    //Initializing the className
    static String className = SplashActivity.class.getName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The Facebook SDK is initialized before super.onCreate, ahead of any view inflation in
        // this activity.
        FacebookSdk.sdkInitialize(getApplicationContext());
        super.onCreate(savedInstanceState);

        Fabric.with(this, new com.crashlytics.android.Crashlytics());

        // Fullscreen is set before setContentView, so the layout is laid out without the status
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        //Opening prefs stored
        prefs = getSharedPreferences(prefsName,MODE_PRIVATE);

        // Print out the key hash
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "capstone.inc.example.bayengapp.bayeng",
                    PackageManager.GET_SIGNATURES);
            // One digest is logged per signature the package reports, under the "KeyHash:" tag.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }

        new SplashTimerThread(this).start();
    }

    @Override
    public void onAttachedToWindow() {
       super.onAttachedToWindow();
       Window window = getWindow();
       // Requests a 32-bit RGBA surface for the window, which gives smoother color gradients than
       // lower-precision formats.
       window.setFormat(PixelFormat.RGBA_8888);
    }

}
