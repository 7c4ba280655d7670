/*
 * Runs the first-launch introduction: a five-page ViewPager of slides, a row of five dot
 * indicators, and a Facebook login wired through the SDK's LoginManager. onCreate builds
 * everything in order: it initializes the SDK, inflates the layout, creates the CallbackManager
 * and registers LoginResultHandler, attaches listener objects to the skip, next and done buttons,
 * sets the adapter, transformer and page-change listener, and finally builds the dots. The
 * listener objects receive this activity and reach its package-visible fields and methods, such as
 * pager, highlightCircle and openMainDrawer. Login results come back only through
 * onActivityResult, which hands them to the CallbackManager.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Introduction;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.Drawer.MainDrawerActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.model.facebook.FacebookUserModel;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;

/**
 * This is an activity that hosts the integrated Facebook login and introduction slides interface
 */
public class IntroPagerActivity extends AppCompatActivity {

    ViewPager pager;
    PagerAdapter pagerAdapter;
    LinearLayout circleContainer;
    FacebookUserModel userModel = new FacebookUserModel();
    boolean firstRun = true;
    Button skipButton;
    Button doneButton;
    CallbackManager callbackManager;
    TextView introText;
    ImageButton nextButton;
    public static String filesName = "Files";
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK is initialized before the layout and the LoginManager are touched, because the
        // Facebook classes used below expect an initialized SDK.
        FacebookSdk.sdkInitialize(this.getApplicationContext());

        // Enabling translucent status bar
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setContentView(R.layout.activity_intro);

        getSupportActionBar().hide();

        callbackManager = CallbackManager.Factory.create();

        // The handler is only reached when onActivityResult forwards results to this same
        // callbackManager instance.
        LoginManager.getInstance().registerCallback(callbackManager, new LoginResultHandler(this));

        skipButton = (Button) findViewById(R.id.skip);
        skipButton.setOnClickListener(new SkipClickListener(this));
        nextButton = (ImageButton) findViewById(R.id.next);
        nextButton.setOnClickListener(new NextClickListener(this));
        doneButton = (Button) findViewById(R.id.done);
        doneButton.setOnClickListener(new DoneClickListener(this));

        pager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new IntroPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);

        pager.setPageTransformer(true, new CrossfadePageTransformer(this));
        pager.setOnPageChangeListener(new PageChangeListener(this));

        setupCircles();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    /**
     * Marks exactly one of the five dots as selected and resets the other four. Numbers of 5 or
     * more are ignored, so the dots keep their previous state. A negative number passes the guard
     * but matches no index, so all five dots end up unselected.
     */
    void highlightCircle(int circleNumber) {
        if (circleNumber < 5) {
            for (int i = 0; i < 5; i++) {
                ImageView v = (ImageView) circleContainer.getChildAt(i);
                if (i == circleNumber) {
                    v.setImageResource(R.drawable.selected_circle);
                } else {
                    v.setImageResource(R.drawable.circle);
                }
            }
        }
    }

    private void setupCircles() {
        circleContainer = (LinearLayout) findViewById(R.id.circles);
        // screen_density - The logical density of the display.
        // This is a scaling factor for the Density Independent Pixel unit,
        // where one DIP is one pixel on an approximately 160 dpi screen
        // (for example a 240x320, 1.5"x2" screen),
        // providing the baseline of the system's display. Thus on a 160dpi screen this density value will be 1;
        // on a 120 dpi screen it would be .75; etc.
        float screen_density = getResources().getDisplayMetrics().density;
        // Converts 5 dp to pixels, and the + 0.5f rounds to the nearest pixel instead of
        // truncating. For example, at density 1.5 this gives 7.5 + 0.5 = 8.0, so 8 px of padding
        // on each side of every dot.
        int circleMargin = (int) ((5 * screen_density) + 0.5f);

        for (int i = 0; i < 5; i++) {
            ImageView v = new ImageView(this);
            v.setImageResource(R.drawable.circle);
            v.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            v.setAdjustViewBounds(true);
            v.setPadding(circleMargin, 0, circleMargin, 0);
            // Exactly five dots are added here, which is the child count that highlightCircle
            // relies on when it calls getChildAt(0..4).
            circleContainer.addView(v);
        }

        // The pager starts on page 0, so the first dot is selected to match it.
        highlightCircle(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the login screen's result would never reach LoginResultHandler.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    final void openMainDrawer() {
        Intent myintent = new Intent(getApplicationContext(), MainDrawerActivity.class);
        startActivity(myintent);
        // finish() takes the intro out of the back stack, so pressing back in the drawer screen
        // does not return here.
        finish();
    }

    @Override
    public void onBackPressed() {
        // On the first slide, back leaves the activity as usual; on any later slide it steps back
        // one page instead.
        if (pager.getCurrentItem() == 0) {
            super.onBackPressed();
        } else {
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        }
    }

    /**
     * Turns the pager's horizontal slide into a crossfade: each page's background is held in place
     * and faded, while its text header still slides and fades.
     */
    static class CrossfadePageTransformer implements ViewPager.PageTransformer {

        final IntroPagerActivity activity;

        public CrossfadePageTransformer(IntroPagerActivity activity) {
            this.activity = activity;
        }

        @Override
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        public void transformPage(View view, float position) {

            int pageWidth = view.getWidth();


            View backgroundView = view.findViewById(R.id.background);
            View text_header = view.findViewById(R.id.introcontent);

            if (text_header instanceof TextView) {
                // Each call stores the page's intro text view in the shared activity field and
                // sets its font. This happens on every transform call, once per page per scroll
                // frame.
                activity.introText = (TextView) text_header;
            }

            Typeface roadbrushFont = Typeface.createFromAsset(activity.getAssets(), "fonts/Roadbrush.ttf");
            activity.introText.setTypeface(roadbrushFont);

            if (position <= 1)
            {
                // The pager shifts a page by pageWidth * position, and this opposite translation
                // cancels that shift, so the page stays put on screen.
                view.setTranslationX(pageWidth * -position);
            }

            if (position <= -1.0f || position >= 1.0f) {
            } else if (position == 0.0f) {
            } else {
                // position is between -1.0F & 0.0F OR 0.0F & 1.0F
                if (backgroundView != null) {
                    // Opacity falls linearly with distance from the centre. For example, position
                    // 0.25 gives alpha 0.75, and position -0.5 gives 0.5.
                    backgroundView.setAlpha(1.0f - Math.abs(position));
                }

                if (text_header != null) {
                    // This undoes the page-level cancel for the header alone, so the text keeps
                    // sliding normally. For example, with width 1080 and position 0.25, the header
                    // moves +270 px inside a page shifted -270 px.
                    text_header.setTranslationX(pageWidth * position);
                    text_header.setAlpha(1.0f - Math.abs(position));
                }
            }
        }
    }
}
