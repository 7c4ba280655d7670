/*
 * Tutorial page introducing Baybayin: it shows a fixed title and a justified, scrollable
 * description, and sets custom fonts. It also starts loading an interstitial ad when created. The
 * ad is shown, if it has finished loading, when the action bar's up button is pressed, just before
 * going back. The next button is handled by an AboutNextClickListener that receives this activity.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.TipsAndTutorials;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.Utils.JustifyText.JustifyTextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AboutBaybayinActivity extends AppCompatActivity{

    TextView titleView;
    JustifyTextView descriptionView;
    private Button nextButton;
    public int clickCount = 0;
    private InterstitialAd interstitialAd;

    /**
     * Ad loading is asynchronous, so this shows the ad only if loading has already finished;
     * otherwise it does nothing and does not retry.
     */
    public void showAdIfLoaded() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorial_about_baybayin);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.themecolor)));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is started here so the ad has as long as possible to load before the user
        // leaves.
        this.interstitialAd.loadAd(adRequest);

        Typeface roadbrushFont;
        // The Roadbrush font is kept in a local variable because only the next button uses it,
        // while the description uses Roboto.
        roadbrushFont = Typeface.createFromAsset(getAssets(), "fonts/Roadbrush.ttf");

        titleView = (TextView) findViewById(R.id.tutorialTitle);
        descriptionView = (JustifyTextView) findViewById(R.id.tutorial_desc);
        descriptionView.setMovementMethod(new ScrollingMovementMethod());
        descriptionView.setMovementMethod(LinkMovementMethod.getInstance());


        titleView.setText("Introduction to Baybayin");

        descriptionView.setText(R.string.about_baybayin);

        Typeface robotoFont = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        descriptionView.setTypeface(robotoFont);

        //get nextbutton
        nextButton = (Button) findViewById(R.id.tutorialnextbt);
        // The listener receives the whole activity, so it can reach public members such as
        // clickCount and showAdIfLoaded.
        nextButton.setTypeface(roadbrushFont);
        nextButton.setOnClickListener(new AboutNextClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumePress = true;

        // Handle ActionBar's home / up button item click:
        switch (item.getItemId()) {
            case android.R.id.home:
                // The ad is shown first, and onBackPressed then finishes this page underneath it.
                showAdIfLoaded();
                super.onBackPressed();
                break;

            default:
                // Other menu items go to the default handling, and its return value reports
                // whether they were consumed.
                consumePress = super.onOptionsItemSelected(item);
                break;
        }
        return consumePress;
    }
}
