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
import capstone.inc.jaseltan.bayengapp.bayeng.View.AboutAppFragment;
import capstone.inc.jaseltan.bayengapp.bayeng.View.BaybayinCharacter.CharacterChartMainFragment;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Dictionary.DictionaryFragment;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Translator.TransliterateFragment;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.AnalyticsLogger;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.BillingHelper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.b.a.c;
import com.google.firebase.perf.FirebasePerformance;

/**
 * Hosts the bottom-navigation tabs. Each tab swaps the shown fragment through fragmentSwitcher,
 * and every tap is logged under "TabMenu".
 */
public class MainDashboardActivity extends AppCompatActivity{

    /**
     * This is built during construction, before onCreate runs, so it receives the activity
     * instance before setContentView or binding has happened.
     */
    AnalyticsLogger fragmentSwitcher = new AnalyticsLogger(MainDashboardActivity.this);
    ActionBar actionBar;
    BillingHelper progressStore;

    @BindView(R.id.bottomnavigation)
    BottomNavigationView bottomNavigationView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_layout);
        // Binding must follow setContentView, because the generated binding looks up
        // R.id.bottomnavigation in the inflated layout. Without it, bottomNavigationView stays
        // null and the listener setup below throws.
        ButterKnife.bind(MainDashboardActivity.this);
        FirebasePerformance.getInstance().newTrace("MainDashBoardTrace").start();


        // getSupportActionBar returns null when the theme has no action bar, and the calls below
        // assume one exists.
        actionBar = getSupportActionBar();
        actionBar.setElevation(0);
        actionBar.f(true);
        actionBar.c(true);
        actionBar.a(16);
        progressStore = new BillingHelper(getApplicationContext());

        // The menu fragment is shown on every onCreate, before any tab is tapped, so it is the
        // default content.
        fragmentSwitcher.switchFragment(new MainMenuFragment(),false,MainDashboardActivity.this);

        // The walkthrough runs only while the first-launch flag is set. It has to run after
        // setContentView, because it looks up the navigation item views by id.
        if(progressStore.isFirstLaunch()){
            setupActionButtons();
        }

        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                // Each tap builds a new fragment instance, so a tab's earlier state is not reused.
                // Unknown ids fall through and still return true.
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
                        fragmentSwitcher.switchFragment(new AboutAppFragment(),false,MainDashboardActivity.this);
                        AnalyticsLogger.logEvent(getApplication(),"TabMenu","Tap","AboutAppFragment");
                        break;
                }
                // Returning true lets the tapped item show as selected.
                return true;
            }
        });

        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();
        // This handles the launching intent. Intents delivered while the activity already exists
        // arrive through onNewIntent instead.
        handleDeepLink(getIntent());

    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent is passed on directly because getIntent() still returns the original launch
        // intent unless setIntent is called.
        handleDeepLink(intent);
    }

    private void handleDeepLink(Intent intent) {
        String appLinkAction = intent.getAction();
        Uri appLinkData = intent.getData();
        if(Intent.ACTION_VIEW.equals(appLinkAction) && appLinkData != null){
            String recipeId = appLinkData.getLastPathSegment();
            Uri appData = Uri.parse("content://capstone.inc.jaseltan.bayengapp.bayeng/baybayin/")
                    .buildUpon()
                    .appendPath(recipeId)
                    .build();
        }
    }

    /**
     * Three walkthrough calls are made in sequence, one each for the transliterate, chart and
     * dictionary items. Only the first call's callback records that the first launch is done.
     */
    private void setupActionButtons(){

        c.a(
                MainDashboardActivity.this,
                com.b.a.b_2.a(findViewById(R.id.action_transliterate), "Transliterate", "Convert a word into Baybayin characters")
                        .a(R.color.red)
                        .a(0.96f)
                        .b(R.color.md_white_1000)
                        .f(20)
                        .d(R.color.md_white_1000)
                        .g(10)
                        .e(R.color.red)
                        .c(R.color.blue)
                        .a(Typeface.SANS_SERIF)
                        .h(R.color.md_black_1000)
                        .b(true)
                        .c(false)
                        .d(true)
                        .a(false)
                        .i(60),
                new c.a_2() {
                    @Override
                    public void a(c tapTarget) {
                        super.a(tapTarget);
                        // This is the only place in this activity where the first-launch flag is
                        // cleared.
                        progressStore.setFirstLaunchDone();

                    }
                }
        );
        c.a(
                MainDashboardActivity.this,
                com.b.a.b_2.a(findViewById(R.id.action_chart), "Chart", "Complete baybayin chracter chart")
                        .a(R.color.com_facebook_blue)
                        .a(0.96f)
                        .b(R.color.md_white_1000)
                        .f(20)
                        .d(R.color.md_white_1000)
                        .g(10)
                        .e(R.color.md_white_1000)
                        .c(R.color.blue)
                        .a(Typeface.SANS_SERIF)
                        .h(R.color.md_black_1000)
                        .b(true)
                        .c(false)
                        .d(true)
                        .a(false)
                        .i(60),
                new c.a_2() {
                    @Override
                    public void a(c tapTarget) {
                        super.a(tapTarget);
                    }
                }
        );
        c.a(
                MainDashboardActivity.this,
                com.b.a.b_2.a(findViewById(R.id.action_dictionary), "Dictionary", "A simple dictionary with Baybayin character")
                        .a(R.color.md_deep_orange_500)
                        .a(0.96f)
                        .b(R.color.md_white_1000)
                        .f(20)
                        .d(R.color.md_yellow_500)
                        .g(10)
                        .e(R.color.md_white_1000)
                        .c(R.color.blue)
                        .a(Typeface.SANS_SERIF)
                        .h(R.color.md_black_1000)
                        .b(true)
                        .c(false)
                        .d(true)
                        .a(false)
                        .i(60),
                new c.a_2() {
                    @Override
                    public void a(c tapTarget) {
                        super.a(tapTarget);
                    }
                }
        );
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up button goes through onBackPressed, so it also asks for confirmation before
            // exiting.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never pops fragments here; it always opens a dialog. The first callback finishes
        // the activity and the second does nothing.
        new MaterialDialog.Builder(this)
                .a("Do you really want to exit the app")
                .c("Yes")
                .d("No")
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        finish();
                    }
                })
                .b(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                })
                .c();
    }

}
