/*
 * Hosts the app's navigation drawer. onCreate builds drawer rows from the titles and icons
 * resource arrays, attaches an item click listener and a drawer toggle, and shows position 0 on
 * first creation. navigateToItem maps a drawer position to a fragment placed in frame_container or
 * to a side action, such as opening the dictionary activity or the store page. finish is
 * overridden to show a confirmation dialog whose buttons receive this activity, and
 * finishWithoutLogout is the path that really closes it. The activity also reports referral
 * sources to analytics, starts session tracking, and wraps onStart and onStop in App Indexing view
 * actions sent through one GoogleApiClient.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Drawer;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.net.ParseException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.Activity.AboutActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.Activity.HomeMainActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.AnalyticsIds;
import capstone.inc.jaseltan.bayengapp.bayeng.ApplicationBaybayin;
import capstone.inc.jaseltan.bayengapp.bayeng.Characters.CharacterChartActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.Dictionary.DictionaryActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.Utils.AppPreferences;
import capstone.inc.jaseltan.bayengapp.bayeng.Utils.SessionHolder;
import capstone.inc.jaseltan.bayengapp.bayeng.Utils.SessionTracker;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Translator.TransliterateFragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AndroidAppUri;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MainDrawerActivity extends AppCompatActivity {
    /**
     * Name of the SharedPreferences file opened in onCreate. It is public and static, so other
     * classes can open the same file.
     */
    public static String prefsFileName = "Files";
    /**
     * appLinkUri and webUri are the app and web addresses of the indexing action, and the same
     * pair is used in onStart and onStop.
     */
    static final Uri appLinkUri = Uri.parse("android-app://com.example.translator/http/translator.example/baybayin");
    static final Uri webUri = Uri.parse("http://translator.example/baybayin/");
    String[] drawerTitles;
    TypedArray drawerIcons;
    AppPreferences appPrefs;
    SharedPreferences sharedPrefs;
    CallbackManager callbackManager;
    CharSequence initialTitle;
    CharSequence currentTitle;
    RelativeLayout sideMenu;
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private ActionBarDrawerToggle drawerToggle;
    private List drawerItems;
    private DrawerAdapter drawerAdapter;
    private FrameLayout contentFrame;
    private GoogleApiClient apiClient;

    SessionHolder sessionHolder = new SessionHolder();

    private float toolbarElevation = 0f;

    /**
     * Positions follow the order of R.array.titles, since the drawer rows are built from it.
     * Fragment cases replace frame_container, set the title from drawerTitles[pos] and close the
     * drawer. Positions 2, 4, 5 and 7 leave fragment null, so they go to the else branch, which
     * logs an error and leaves the drawer open.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    void navigateToItem(int pos) {
        Fragment fragment = null;
        switch (pos) {
            case 0:
                fragment = new HomeMainActivity();
                break;
            case 1:
                fragment = new TransliterateFragment();
                break;
            case 2:
                Intent intent = new Intent(getApplicationContext(), DictionaryActivity.class);
                startActivity(intent);
                break;
            case 3:
                fragment = new CharacterChartActivity();
                break;
            case 4:
                break;
            case 5:
                String appPackageName = getApplicationContext().getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                ApplicationBaybayin app = (ApplicationBaybayin) getApplication();
                Tracker tracker = app.getTracker(AnalyticsIds.APP_TRACKER);
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("900")
                        .setAction("User Tapped Rate This App")
                        .setLabel("Rate This App in Drawer Menu")
                        .build());
                break;
            case 6:
                fragment = new AboutActivity();
                break;

            case 7:
                // Calls the overridden finish, which only shows the logout confirmation dialog.
                finish();

        }
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
            // The replace above is not added to the back stack, and popBackStack runs
            // asynchronously, popping whatever entry is on top at that time.
            fragmentManager.popBackStack();
            setTitle(drawerTitles[pos]);
            drawerLayout.closeDrawer(sideMenu);
        } else {
            Log.e("MainDrawerActivity", "Error in creating fragment");
        }
    }

    /**
     * Used before API 22. It reads EXTRA_REFERRER as a Uri and, if that is absent, parses
     * EXTRA_REFERRER_NAME. It returns null when neither extra is present.
     */
    private Uri getReferrerFromIntent() {
        Intent intent = getIntent();
        Uri referrer = intent.getParcelableExtra(Intent.EXTRA_REFERRER);
        if (referrer == null) {
            String referrerName = intent.getStringExtra(Intent.EXTRA_REFERRER_NAME);
            if (referrerName != null) {
                try {
                    referrer = Uri.parse(referrerName);
                } catch (ParseException e) {
                    referrer = null;
                }
            }
        }
        return referrer;
    }

    /**
     * Sends a "Search from web" event in two cases: when an http or https page opened the
     * activity, labelled with the referring host, or when the Google app opened it, labelled with
     * the host of the deep link it carried. Other schemes and other sending apps produce no event.
     */
    public void trackReferrerSearch() {
        Uri referrer = getReferrer();
        String referrerProtocol;
        String referrerString;
        if (referrer != null) {
            referrerProtocol = referrer.getScheme();
            if ("http".equals(referrerProtocol) || "https".equals(referrerProtocol)) {
                // Send the referring host to the tracker.
                referrerString = referrer.getHost();
                ApplicationBaybayin application = (ApplicationBaybayin) getApplication();
                Tracker tracker = application.getTracker(AnalyticsIds.APP_TRACKER);
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("1000")
                        .setAction("Search from web")
                        .setLabel(referrerString)
                        .build());
            } else if ("android-app".equals(referrerProtocol)) {
                // Referred by another app: track only searches from the Google app.
                AndroidAppUri appLinkData = AndroidAppUri.newAndroidAppUri(referrer);
                String sendingApp = appLinkData.getPackageName();
                if ("com.google.android.googlequicksearchbox".equals(sendingApp)) {
                    Uri data = appLinkData.getDeepLinkUri();
                    referrerString = data.getHost();
                    ApplicationBaybayin application = (ApplicationBaybayin) getApplication();
                    Tracker tracker = application.getTracker(AnalyticsIds.APP_TRACKER);
                    tracker.send(new HitBuilders.EventBuilder()
                            .setCategory("1000")
                            .setAction("Search from web")
                            .setLabel(referrerString)
                            .build());
                } else if ("com.google.appcrawler".equals(sendingApp)) {
                    // Nothing is tracked for the app crawler.
                }
            }
        }
    }

    /**
     * Every call to finish, including drawer position 7, only builds and shows the confirmation
     * dialog. It never calls super.finish(), so the activity stays open until a button listener
     * ends it; finishWithoutLogout is the route to super.finish().
     */
    @Override
    public void finish() {
        final Dialog confirmDialog = new Dialog(this, R.style.DialogAnim);
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setContentView(R.layout.validate_message);
        Button btn_ok = (Button) confirmDialog.findViewById(R.id.buttonOk);
        Button btn_ex = (Button) confirmDialog.findViewById(R.id.buttonExit);
        Button btn_cancel = (Button) confirmDialog.findViewById(R.id.buttonCancel);
        TextView alertText = (TextView) confirmDialog.findViewById(R.id.tvalertmessage);
        alertText.setText("Are you sure?\n You want to Logout your account?");

        btn_ok.setOnClickListener(new OkClickListener(this, confirmDialog));
        btn_ex.setOnClickListener(new ExitClickListener(this, confirmDialog));
        btn_cancel.setOnClickListener(new CancelClickListener(this, confirmDialog));
        confirmDialog.show();
    }

    public void finishWithoutLogout() {
        super.finish();
    }

    @Override
    public Uri getReferrer() {
        // API 22 and later use the platform's getReferrer; older versions read the referrer extras
        // from the launch intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return super.getReferrer();
        } else {
            return getReferrerFromIntent();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
        // Forwards every result to the Facebook callback manager, so SDK flows started here get
        // their outcome. callbackManager is created in onCreate, before any result can arrive.
        callbackManager.onActivityResult(requestCode, responseCode, intent);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBackPressed() {
        // Back only pops the child back stack of the fragment in frame_container. When that stack
        // is empty, or no fragment is there, the press has no effect, because super.onBackPressed
        // is never called.
        Fragment mainFrameFragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
        if (mainFrameFragment != null && mainFrameFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
            mainFrameFragment.getChildFragmentManager().popBackStack();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps the drawer toggle's state in step with the new configuration.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Facebook SDK is initialized before CallbackManager.Factory.create runs below.
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.drawer_layout);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.themecolor)));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        sharedPrefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);
        appPrefs = new AppPreferences(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        // Sends the launch intent through onNewIntent, the same method that later intents reach.
        onNewIntent(getIntent());
        // The client is only built here; onStart connects it and onStop disconnects it.
        apiClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        trackReferrerSearch();
        initialTitle = getTitle();
        currentTitle = initialTitle;

        // Titles and icons are read in parallel by index. An index with no icon resource gives -1
        // as the icon id.
        drawerTitles = getResources().getStringArray(R.array.titles);
        drawerIcons = getResources().obtainTypedArray(R.array.icons);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_main);
        drawerList = (ListView) findViewById(R.id.slider_list);
        sideMenu = (RelativeLayout) findViewById(R.id.sideMenu);
        contentFrame = (FrameLayout) findViewById(R.id.frame_container);
        drawerToggle = new ActionBarDrawerToggle(MainDrawerActivity.this, drawerLayout, R.string.app_name, R.string.app_name);

        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) sideMenu.getLayoutParams();
        sideMenu.setLayoutParams(params);

        drawerItems = new ArrayList();
        for (int i = 0; i < drawerTitles.length; i++) {
            DrawerItem item = new DrawerItem(drawerTitles[i], drawerIcons.getResourceId(i, -1));
            drawerItems.add(item);
        }
        // The TypedArray can be recycled here because only resource ids were kept from it.
        drawerIcons.recycle();
        drawerAdapter = new DrawerAdapter(getApplicationContext(), drawerItems);
        drawerList.setAdapter(drawerAdapter);
        drawerList.setOnItemClickListener(new ItemClickListener(this));
        // This DrawerToggle replaces the toggle created above. It is the one registered as the
        // drawer listener and the one used by onPostCreate, onConfigurationChanged and
        // onOptionsItemSelected.
        drawerToggle = new DrawerToggle(this, MainDrawerActivity.this, drawerLayout, R.string.app_name, R.string.app_name);
        drawerLayout.setDrawerListener(drawerToggle);
        // Show the home screen on first creation
        if (savedInstanceState == null) {
            navigateToItem(0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        String action = intent.getAction();
        String data = intent.getDataString();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles the home button first, opening or closing the drawer; any other item
        // falls through to the superclass.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // If the nav drawer is open, hide action items related to the content
        // view
        boolean drawerOpen = drawerLayout.isDrawerOpen(sideMenu);
        menu.findItem(R.id.action_add).setVisible(!drawerOpen);
        // This second call leaves action_add hidden whether or not the drawer is open.
        menu.findItem(R.id.action_add).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The session is started and resumed on every onStart, not only on first creation.
        SessionTracker.startSession(this);
        SessionTracker.resumeSession(this);

        apiClient.connect();

        // The action is built the same way in onStart and onStop, so the end call matches this
        // start.
        Action viewAction =
                Action.newAction("http://schema.org/ViewAction", "Baybayin Translator", webUri, appLinkUri);

        // Report the view action to the App Indexing API.
        AppIndex.AppIndexApi.start(apiClient, viewAction);
    }

    @Override
    public void onStop() {
        Action viewAction =
                Action.newAction("http://schema.org/ViewAction", "Baybayin Translator", webUri, appLinkUri);

        // Report the end of the view action to the App Indexing API.
        AppIndex.AppIndexApi.end(apiClient, viewAction);

        // The client is disconnected only after end has used it.
        apiClient.disconnect();
        super.onStop();
    }

    @Override
    public void setTitle(CharSequence title) {
        // currentTitle is updated even when there is no action bar to show it.
        currentTitle = title;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(currentTitle);
        }
    }

}
