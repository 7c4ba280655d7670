/*
 * Reads a saved user name from shared preferences, respells it through a fixed chain of string
 * replacements, and shows the result as text and as an image drawn in a bundled font. onCreate
 * must set the preferences, views and ad before it calls loadUserSyllables, which reads all of
 * them. Login results reach the LoginCallback registered in loginToFacebook only because
 * onActivityResult forwards them to the same callbackManager. Back tries to show the interstitial
 * ad, but the up arrow does not. The share button receives fixed link content and a
 * ShareClickListener.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Translator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.AnalyticsIds;
import capstone.inc.jaseltan.bayengapp.bayeng.ApplicationBaybayin;
import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.model.facebook.FacebookUserModel;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareButton;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Arrays;

public class NameTranslatorMainActivity extends AppCompatActivity {
    CallbackManager callbackManager;
    SharedPreferences preferences;
    FacebookUserModel facebookModel = new FacebookUserModel();
    FacebookUserModel userModel = new FacebookUserModel();
    /**
     * The shared-preferences file name that onCreate opens; it is public static so it can be read
     * without an instance.
     */
    public static String preferencesFileName = "Files";
    TextView userNameView;
    TextView translatedNameView;
    TextView modifiedNameView;
    /**
     * Holds the result of the last conversion. It stays null when no name is stored, and that null
     * is what translatedNameView then receives.
     */
    String syllables;
    LinearLayout loginHolder;
    ShareButton shareButton;
    /**
     * Replaced with a new 900x200 bitmap on every loadUserSyllables call.
     */
    Bitmap translatedBitmap;
    //ads
    private InterstitialAd interstitialAd;

    /**
     * Converts the stored name and renders it. When no name is saved it only shows the login
     * prompt, but the rendering at the end still runs with the current syllables value.
     */
    void loadUserSyllables(){
        // The "UserName" key being absent is what signals that the user has not logged in.
        String name = preferences.getString("UserName", null);
        if(name == null){
                userNameView.setText("Please login to facebook");
                loginHolder.setVisibility(View.VISIBLE);
        }
        else{
            // The array holds exactly one name, so the loop below runs once, and userNameVar and
            // userName[0] are the same string.
            String[] userName = new String[]{preferences.getString("UserName", null)};
            for (String userNameVar : userName) {
                syllables = Arrays.toString(userName[0].split("-|\\\\."));
                // The rules run in sequence on the whole string, each on the previous result, so
                // reordering changes the output. They are case-sensitive, so capitals pass through
                // except "Cha". For example, "quin" becomes "quen", "qoen", "koen", then "kon".
                // The ch, qua and ja/jo rules run first, before the letter rules turn their c, q,
                // j, i and u into other letters.
                syllables = syllables.replace("chr", "kr");
                syllables = syllables.replace("chr", "kr");
                syllables = syllables.replace("cha", "sya");
                syllables = syllables.replace("che", "sye");
                syllables = syllables.replace("chi", "sye");
                syllables = syllables.replace("cho", "syo");
                syllables = syllables.replace("chu", "syo");
                syllables = syllables.replace("ch", "ts");
                syllables = syllables.replace("Cha", "sya");
                syllables = syllables.replace("qua", "kuwa");
                syllables = syllables.replace("ja", "diya");
                syllables = syllables.replace("jo", "diyo");
                syllables = syllables.replace("i", "e");
                syllables = syllables.replace("u", "o");
                syllables = syllables.replace("f", "p");
                syllables = syllables.replace("q", "k");
                syllables = syllables.replace("v", "b");
                syllables = syllables.replace("z", "s");
                syllables = syllables.replace("j", "h");
                syllables = syllables.replace("oe", "o");
                syllables = syllables.replace("ai", "a");
                syllables = syllables.replace("ai", "a");
                syllables = syllables.replace("tr", "r");
                syllables = syllables.replace("c", "k");
                syllables = syllables.replace("ly", "li");
                syllables = syllables.replace("ia", "a");
                syllables = syllables.replace("ll", "l");
                syllables = syllables.replace("yn", "y");
                syllables = syllables.replace("ie", "e");
                syllables = syllables.replace("sh", "siy");
                syllables = syllables.replace("rt", "t");
                syllables = syllables.replace("qo", "ko");
                syllables = syllables.replace("win", "we");
                syllables = syllables.replace("phi", "pe");
                syllables = syllables.replace("lip", "le");
                syllables = syllables.replace("tang", "ta");
                syllables = syllables.replace("za", "sa");

                // From here the literal clean-up begins: Arrays.toString wrapped the pieces as
                // "[a, b]", and the bracket and space rules strip that wrapper. The commas stay,
                // so "Ana-Lee" ends as "Ana,Lee".
                syllables = syllables.replace("/", "-");
                syllables = syllables.replace("[", "");
                syllables = syllables.replace("]", "");
                syllables = syllables.replace(" ", "");
                // String.replace matches its argument literally rather than as a regex, so symbols
                // such as "$", "^", "*" and "|" are removed as plain characters. Digits and these
                // symbols are deleted one rule at a time.
                syllables = syllables.replace("1", "");
                syllables = syllables.replace("2", "");
                syllables = syllables.replace("3", "");
                syllables = syllables.replace("4", "");
                syllables = syllables.replace("5", "");
                syllables = syllables.replace("6", "");
                syllables = syllables.replace("7", "");
                syllables = syllables.replace("8", "");
                syllables = syllables.replace("9", "");
                syllables = syllables.replace("0", "");
                syllables = syllables.replace("~", "");
                syllables = syllables.replace("`", "");
                syllables = syllables.replace("!", "");
                syllables = syllables.replace("@", "");
                syllables = syllables.replace("#", "");
                syllables = syllables.replace("$", "");
                syllables = syllables.replace("%", "");
                syllables = syllables.replace("^", "");
                syllables = syllables.replace("&", "");
                syllables = syllables.replace("*", "");
                syllables = syllables.replace("(", "");
                syllables = syllables.replace(")", "");
                syllables = syllables.replace("+", "");
                syllables = syllables.replace("=", "");
                syllables = syllables.replace("{", "");
                syllables = syllables.replace("}", "");
                syllables = syllables.replace("|", "");
                syllables = syllables.replace(":", "");
                syllables = syllables.replace(";", "");
                syllables = syllables.replace("\"", "");
                syllables = syllables.replace("<", "");
                syllables = syllables.replace(">", "");
                syllables = syllables.replace("?", "");
                System.out.println("Word " + userNameVar + " Syllables " + syllables);
                Log.i("syllablus: ", syllables);
                Log.i("syllables", syllables.split("/").toString());
                // The greeting uses the raw stored name, while the modified view shows the
                // converted form with a "(Modified)" suffix.
                userNameView.setText("Hi " + userNameVar); //hi user
                modifiedNameView.setText(syllables+"(Modified)");
            }
        }
        //Baybayin text to image
        Typeface baybayinFont = Typeface.createFromAsset(getAssets(), "fonts/romantimesnew.ttf");
        translatedNameView.setText(syllables);
        translatedNameView.setTypeface(baybayinFont);
        translatedNameView.buildDrawingCache();
        ImageView translatedImage = (ImageView)findViewById(R.id.translatedName);
        //create bitmap
        translatedBitmap = Bitmap.createBitmap(900, 200, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(translatedBitmap);
        int left = 20, top = 0, right = 800, bottom = 200;
        translatedNameView.layout(left, top, right, bottom);
        translatedNameView.draw(c);
        translatedImage.setBackgroundColor(Color.WHITE);
        translatedImage.setImageBitmap(translatedBitmap);
        // INVISIBLE keeps the image's space in the layout while hiding it, so the bitmap is
        // prepared but not shown on screen.
        translatedImage.setVisibility(View.INVISIBLE);
        Log.i("facebookmodel", facebookModel.toString());
    }
    void loginToFacebook(){
        // Registers a LoginCallback holding this activity with the shared LoginManager; it only
        // hears results that onActivityResult forwards to callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, new LoginCallback(this));
    }


    //ads
    public void showInterstitialAd() {
        // If the ad has not finished loading, nothing is shown and no reload is requested.
        if(interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, login results never reach the callback registered through
        // callbackManager.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        showInterstitialAd();
        // super.onBackPressed runs whether or not an ad was shown.
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialized before setContentView because the inflated layout contains the
        // SDK's share button.
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.name_converted_main);
        // Created before loginToFacebook registers the callback and before onActivityResult can
        // use it.
        callbackManager = CallbackManager.Factory.create();
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.themecolor)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        //track screens
        ApplicationBaybayin application = (ApplicationBaybayin) getApplication();
        Tracker tracker = application.getTracker(AnalyticsIds.APP_TRACKER);
        tracker.setScreenName(getLocalClassName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        preferences = getSharedPreferences(NameTranslatorMainActivity.preferencesFileName, Context.MODE_PRIVATE);
        userNameView = (TextView)findViewById(R.id.userName);
        modifiedNameView = (TextView)findViewById(R.id.modifiedName);
        translatedNameView = (TextView)findViewById(R.id.translatedNameLbl);
        loginHolder = (LinearLayout)findViewById(R.id.loginholder);

        //ads
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, and isLoaded stays false until it finishes, so an early Back
        // shows no ad.
        interstitialAd.loadAd(adRequest);
        // Runs only after the preferences and the four views above are assigned, because
        // loadUserSyllables dereferences them.
        loadUserSyllables();

        shareButton = (ShareButton) findViewById(R.id.sharetofacebookbt);

        // The shared link is the same for every user; neither the converted name nor the bitmap is
        // attached.
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentTitle("Baybayin app | Download now!")
                .setContentDescription("Translate your name into ancient Baybayin characters")
                .setContentUrl(Uri.parse("https://share.example/download"))
                .build();

        shareButton.setShareContent(content);
        //set share button on click
        shareButton.setOnClickListener(new ShareClickListener(this));

        loginToFacebook();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                // This calls the superclass's onBackPressed directly and skips this class's
                // override, so the up arrow never tries to show the interstitial.
                super.onBackPressed();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
