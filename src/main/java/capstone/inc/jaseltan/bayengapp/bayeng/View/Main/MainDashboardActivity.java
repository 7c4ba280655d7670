/*
 * Hosts the app's main screen: it inflates a layout with a bottom navigation bar, shows
 * MainMenuFragment first, and swaps in a new fragment for each tab tap through
 * fragmentSwitcher.switchFragment, logging each tap with AnalyticsLogger.logEvent. On creation it
 * checks progressStore.isFirstLaunch() and, when true, shows a tap-target tour over three of the
 * tabs. The back key and the up button both go through an exit confirmation dialog instead of the
 * default back behaviour. VIEW intents are checked both when the activity is created and when a
 * running instance receives a new intent.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Main;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.Activity.AboutActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.View.BaybayinCharacter.CharacterChartMainFragment;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Dictionary.DictionaryFragment;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Translator.TransliterateFragment;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.AnalyticsLogger;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.BillingHelper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.firebase.perf.FirebasePerformance;

public class MainDashboardActivity extends AppCompatActivity{

    /**
     * Created along with the activity itself; its instance method swaps the tab fragments, while
     * event logging goes through the static logEvent.
     */
    AnalyticsLogger fragmentSwitcher = new AnalyticsLogger(MainDashboardActivity.this);
    ActionBar actionBar;
    /**
     * Created in onCreate from the application context; it supplies the first-launch flag that
     * gates the tour, and the tour's first target writes that flag.
     */
    BillingHelper progressStore;

    @BindView(R.id.bottomnavigation)
    BottomNavigationView bottomNavigationView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_layout);
        // Binding must follow setContentView because it looks up R.id.bottomnavigation in the
        // inflated layout; bottomNavigationView is null until this line runs.
        ButterKnife.bind(MainDashboardActivity.this);
        FirebasePerformance.getInstance().newTrace("MainDashBoardTrace").start();


        // Kept in a field so fragments can reach it through getDashboardActionBar.
        actionBar = getSupportActionBar();
        actionBar.setElevation(0);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Enables the custom view slot in the bar, which MainMenuFragment fills with its profile
        // icon.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        progressStore = new BillingHelper(getApplicationContext());

        // Shows the menu fragment before the tour so the dashboard content is in place behind the
        // overlays; every tab switch below passes the same false flag.
        fragmentSwitcher.switchFragment(new MainMenuFragment(),false,MainDashboardActivity.this);

        // setFirstLaunchDone is called only from the transliterate target's click handler in
        // setupActionButtons.
        if(progressStore.isFirstLaunch()){
            setupActionButtons();
        }

        // Each selection builds a fresh fragment instance, so no fragment object is reused between
        // switches; an id outside the five cases causes no swap.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.action_home:
                        fragmentSwitcher.switchFragment(new MainMenuFragment(),false,MainDashboardActivity.this);
                        AnalyticsLogger.logEvent(getApplication(),"TabMenu","Tap","MainMenuFragment");
                        break;
                    case R.id.action_transliterate:
                        fragmentSwitcher.switchFragment(new TransliterateFragment(),false,MainDashboardActivity.this);
                        AnalyticsLogger.logEvent(getApplication(),"TabMenu","Tap","TransliterateFragment");
                        break;
                    case R.id.action_chart:
                        fragmentSwitcher.switchFragment(new CharacterChartMainFragment(),false,MainDashboardActivity.this);
                        AnalyticsLogger.logEvent(getApplication(),"TabMenu","Tap","CharacterChartMainFragment");
                        break;
                    case R.id.action_dictionary:
                        fragmentSwitcher.switchFragment(new DictionaryFragment(),false,MainDashboardActivity.this);
                        AnalyticsLogger.logEvent(getApplication(),"TabMenu","Tap","DictionaryFragment");
                        break;
                    case R.id.action_about:
                        fragmentSwitcher.switchFragment(new AboutActivity(),false,MainDashboardActivity.this);
                        AnalyticsLogger.logEvent(getApplication(),"TabMenu","Tap","AboutAppFragment");
                        break;
                }
                // Returning true for every id, matched or not, tells BottomNavigationView to show
                // the tapped item as selected.
                return true;
            }
        });

        // Handles the intent that launched the activity; onNewIntent covers intents delivered to
        // an instance that is already running.
        handleDeepLink(getIntent());

    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this override a link opened while the activity is alive would go unhandled,
        // since getIntent() keeps returning the launch intent.
        handleDeepLink(intent);
    }

    /**
     * Acts only on ACTION_VIEW intents with non-null data; any other intent, such as a plain
     * launcher start, does nothing here. For example, a link ending in /ka gives a lastPathSegment
     * of "ka", which is appended under the baybayin path of the app's content URI.
     */
    private void handleDeepLink(Intent intent) {
        String appLinkAction = intent.getAction();
        Uri appLinkData = intent.getData();
        if(Intent.ACTION_VIEW.equals(appLinkAction) && appLinkData != null){
            String lastPathSegment = appLinkData.getLastPathSegment();
            Uri appData = Uri.parse("content://capstone.inc.jaseltan.bayengapp.bayeng/baybayin/")
                    .buildUpon()
                    .appendPath(lastPathSegment)
                    .build();
        }
    }

    /**
     * Shows three tap-target overlays, one per call, on the transliterate, chart and dictionary
     * items found by id in the bottom bar. Each one uses cancelable(false), so a tap outside the
     * target does not close it. Only the first listener records completion through progressStore.
     */
    private void setupActionButtons(){

        TapTargetView.showFor(
                MainDashboardActivity.this,
                TapTarget.forView(findViewById(R.id.action_transliterate), "Transliterate", "Convert a word into Baybayin characters")
                        .outerCircleColor(R.color.red)
                        .outerCircleAlpha(0.96f)
                        .targetCircleColor(R.color.md_white_1000)
                        .titleTextSize(20)
                        .titleTextColor(R.color.md_white_1000)
                        .descriptionTextSize(10)
                        .descriptionTextColor(R.color.red)
                        .textColor(R.color.blue)
                        .textTypeface(Typeface.SANS_SERIF)
                        .dimColor(R.color.md_black_1000)
                        .drawShadow(true)
                        .cancelable(false)
                        .tintTarget(true)
                        .transparentTarget(false)
                        .targetRadius(60),
                new TapTargetView.Listener() {
                    @Override
                    public void onTargetClick(TapTargetView tapTarget) {
                        super.onTargetClick(tapTarget);
                        // The only place the first-launch flag is cleared; the chart and
                        // dictionary listeners keep the library's default click behaviour.
                        progressStore.setFirstLaunchDone();

                    }
                }
        );
        TapTargetView.showFor(
                MainDashboardActivity.this,
                TapTarget.forView(findViewById(R.id.action_chart), "Chart", "Complete baybayin chracter chart")
                        .outerCircleColor(R.color.com_facebook_blue)
                        .outerCircleAlpha(0.96f)
                        .targetCircleColor(R.color.md_white_1000)
                        .titleTextSize(20)
                        .titleTextColor(R.color.md_white_1000)
                        .descriptionTextSize(10)
                        .descriptionTextColor(R.color.md_white_1000)
                        .textColor(R.color.blue)
                        .textTypeface(Typeface.SANS_SERIF)
                        .dimColor(R.color.md_black_1000)
                        .drawShadow(true)
                        .cancelable(false)
                        .tintTarget(true)
                        .transparentTarget(false)
                        .targetRadius(60),
                new TapTargetView.Listener() {
                    @Override
                    public void onTargetClick(TapTargetView tapTarget) {
                        super.onTargetClick(tapTarget);
                    }
                }
        );
        TapTargetView.showFor(
                MainDashboardActivity.this,
                TapTarget.forView(findViewById(R.id.action_dictionary), "Dictionary", "A simple dictionary with Baybayin character")
                        .outerCircleColor(R.color.md_deep_orange_500)
                        .outerCircleAlpha(0.96f)
                        .targetCircleColor(R.color.md_white_1000)
                        .titleTextSize(20)
                        .titleTextColor(R.color.md_yellow_500)
                        .descriptionTextSize(10)
                        .descriptionTextColor(R.color.md_white_1000)
                        .textColor(R.color.blue)
                        .textTypeface(Typeface.SANS_SERIF)
                        .dimColor(R.color.md_black_1000)
                        .drawShadow(true)
                        .cancelable(false)
                        .tintTarget(true)
                        .transparentTarget(false)
                        .targetRadius(60),
                new TapTargetView.Listener() {
                    @Override
                    public void onTargetClick(TapTargetView tapTarget) {
                        super.onTargetClick(tapTarget);
                    }
                }
        );
    }

    /**
     * Returns the bar captured in onCreate, so it is null if called before onCreate has run.
     */
    public ActionBar getDashboardActionBar() {
        return actionBar;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Routes the up/home button to onBackPressed, so it asks for the same exit
            // confirmation instead of navigating up.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        new MaterialDialog.Builder(this)
                .title("Do you really want to exit the app")
                .positiveText("Yes")
                .negativeText("No")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // finish closes this activity; choosing No leaves it running.
                        finish();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                })
                .show();
    }

}
