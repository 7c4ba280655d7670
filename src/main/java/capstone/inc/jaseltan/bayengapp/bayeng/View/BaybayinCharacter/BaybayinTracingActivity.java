/*
 * Shows one Baybayin character for tracing, using the letter, animated vector resource and static
 * image resource taken from the intent. A grey-tinted static image sits under a black animated
 * copy. The Play button shows and runs the animation, while Trace hides it, and both clear the
 * GestureOverlayView that the user draws on. Views and click handlers are wired by ButterKnife
 * through BaybayinTracingActivity_ViewBinding. onStart loads a gesture library from a raw resource
 * and closes the activity if loading fails.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.BaybayinCharacter;

import android.content.Intent;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.AnalyticsLogger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.MobileAds;

public class BaybayinTracingActivity extends AppCompatActivity {
    @BindView(R.id.baybayinStatic)
    ImageView baybayinStatic;

    @BindView(R.id.baybayinAnimated)
    ImageView baybayinAnimated;

    /**
     * Bound to the Play button; makes the animated layer visible, starts the drawable, loads it
     * into the view through Glide with an error icon as fallback, and wipes any strokes already
     * drawn.
     */
    @OnClick(R.id.playTracingAnimationButton)
    public void animate(){
        baybayinAnimated.setVisibility(View.VISIBLE);
        animatedDrawable.start();
        Glide.with(BaybayinTracingActivity.this)
                .load(animatedDrawable)
                .apply(new RequestOptions().error(R.drawable.error_icon))
                .into(baybayinAnimated);
        clearCanvas(traceOverlay);

        AnalyticsLogger.logEvent(getApplication(), "Trace", "Tap Button animate", "animation");
    }

    @OnClick(R.id.traceButton)
    public void trace(){
        // Hiding the animated layer leaves only the grey static guide under the overlay.
        baybayinAnimated.setVisibility(View.INVISIBLE);
        clearCanvas(traceOverlay);

        AnalyticsLogger.logEvent(getApplication(), "Trace", "Tap Button Trace", "Tracing");
    }

    @BindView(R.id.playTracingAnimationButton)
    Button playTracingAnimationButton;

    @BindView(R.id.traceButton)
    Button traceButton;

    @BindView(R.id.traceOverlay)
    GestureOverlayView traceOverlay;

    @BindView(R.id.characterAlphabet)
    TextView characterAlphabet;

    private GestureLibrary gestureLibrary;
    AnimatedVectorDrawableCompat animatedDrawable;
    String letter;


    /**
     * The parameter v is ignored and traceOverlay is always cleared. A running fade-out is
     * cancelled first, then clear(true) removes the current gesture with an animated fade.
     */
    public void clearCanvas(View v) {
        traceOverlay.cancelClearAnimation();
        traceOverlay.clear(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.character_tracing_layout);

        //Butter Knife
        ButterKnife.bind(this);

        //Toolbar
        getSupportActionBar().setTitle("Baybayin");

        //Set Back Button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setHomeButtonEnabled(true);

        //Log screen view
        AnalyticsLogger.logScreen(getApplication(), getClass().getName());

        //Vector Compat Support
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        //Initialize Mobile Ads
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        //get Intent from character chart layout
        Intent intent = getIntent();
        letter = intent.getStringExtra("letter");
        // Missing extras read as 0, which is not a real resource id.
        int animated = intent.getIntExtra("animated", 0);
        int image = intent.getIntExtra("static", 0);

        //set Character Alphabet
        characterAlphabet.setText(letter);

        //Set Start Colors
        baybayinStatic.setColorFilter(ContextCompat.getColor(this, R.color.baybayin_trace_grey_color), PorterDuff.Mode.SRC_IN);
        baybayinAnimated.setColorFilter(ContextCompat.getColor(this, R.color.md_black_1000), PorterDuff.Mode.SRC_IN);

        //vector animation
       animatedDrawable = AnimatedVectorDrawableCompat.create(this, animated);
       animatedDrawable.stop();

        // static image
        Glide.with(this)
                .load(image)
                .apply(new RequestOptions().error(R.drawable.error_icon))
                .into(baybayinStatic);
    }

    //set toolbar back button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // This calls the superclass back handling directly, then finish closes the
                // activity.
                super.onBackPressed();
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }



    @Override
    protected void onStart() {
        super.onStart();

        //Log event
        AnalyticsLogger.logEvent(getApplication(), "Trace", "Performing trace on a character", letter);

        // The gesture library is loaded on every onStart, and if load returns false the activity
        // closes.
        gestureLibrary = GestureLibraries.fromRawResource(this, R.raw.gesturesbaybayinchar);
        if (!gestureLibrary.load()) {
            finish();
        }

        // This looks up the same view that ButterKnife has already bound to traceOverlay.
        traceOverlay = (GestureOverlayView) findViewById(R.id.traceOverlay);

    }

}
