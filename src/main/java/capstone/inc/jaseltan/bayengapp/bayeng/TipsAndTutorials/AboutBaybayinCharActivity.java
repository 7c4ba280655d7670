/*
 * Tutorial page about Baybayin typography: it shows a title, a character image and an
 * HTML-formatted description with custom fonts. Like the introduction page, it starts loading an
 * interstitial ad in onCreate. Here, up navigation simply goes back, and the ad appears only where
 * showAdIfLoaded is called. Touch events that reach the activity are fed to a ScaleGestureDetector
 * whose ScaleListener receives this activity, so pinch gestures can change the zoom state held in
 * the fields below. The next button is handled by a CharNextClickListener.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.TipsAndTutorials;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.Utils.JustifyText.JustifyTextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AboutBaybayinCharActivity extends AppCompatActivity {

    TextView titleView;
    ImageView characterImage;
    JustifyTextView descriptionView;
    Button nextButton;
    private InterstitialAd interstitialAd;

    private ScaleGestureDetector scaleDetector;
    /**
     * Zoom state starts at a scale of 1 (no zoom), and both matrices start as identity, so the
     * image begins unscaled.
     */
    float scaleFactor = 1.f;
    Matrix imageMatrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    int touchMode = 0;
    int pointerCount = 0;
    float previousScale = 1.f;
    PointF startPoint = new PointF();
    PointF lastPoint = new PointF();

    /**
     * Shows the interstitial only if its asynchronous load has completed; otherwise the call does
     * nothing.
     */
    public void showAdIfLoaded() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorial_character_baybayin);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.themecolor)));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        this.interstitialAd.loadAd(adRequest);

        // The detector calls back into ScaleListener while a pinch is in progress; it only sees
        // the events passed to it by onTouchEvent.
        scaleDetector = new ScaleGestureDetector(this.getApplicationContext(), new ScaleListener(this));

        Typeface roadbrushFont;
        roadbrushFont = Typeface.createFromAsset(getAssets(), "fonts/Roadbrush.ttf");

        titleView = (TextView) findViewById(R.id.tutorialcharTitle);
        characterImage = (ImageView) findViewById(R.id.characterImg);
        descriptionView = (JustifyTextView) findViewById(R.id.tutorial_chardesc);
        descriptionView.setMovementMethod(new ScrollingMovementMethod());
        descriptionView.setMovementMethod(LinkMovementMethod.getInstance());

        titleView.setText("The baybayin Typography");
        this.characterImage.setImageResource(R.drawable.baybayintypo);
        // The string resource is parsed as HTML, so links in it become spans, which the link
        // movement method makes clickable.
        descriptionView.setText(Html.fromHtml(getString(R.string.baybayin_typo_source)));

        Typeface robotoFont = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        descriptionView.setTypeface(robotoFont);

        //get nextbutton
        nextButton = (Button) findViewById(R.id.tutcharnextbt);
        nextButton.setTypeface(roadbrushFont);
        nextButton.setOnClickListener(new CharNextClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumePress = true;

        // Handle ActionBar's home / up button item click:
        switch (item.getItemId()) {
            case android.R.id.home:
                // Unlike the introduction page, up navigation here shows no ad before going back.
                super.onBackPressed();
                break;

            default:
                consumePress = super.onOptionsItemSelected(item);
                break;
        }

        return consumePress;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        // Only touches not consumed by a child view reach this method.
        scaleDetector.onTouchEvent(event);
        // Returning true marks every such event as handled, so the detector keeps receiving the
        // rest of each gesture.
        return true;
    }
}
