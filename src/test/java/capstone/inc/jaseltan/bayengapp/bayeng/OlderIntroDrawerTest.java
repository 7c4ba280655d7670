/*
 * Robolectric tests cover the first-generation screens: splash, intro slides, login screen, drawer
 * and app list. Login state lives in the "Files" shared preferences under "UserName". The splash
 * chooses between the intro and the drawer by it, a completed Facebook login writes it, and logout
 * removes it. Screens started outside the main thread are caught by nextStarted, which polls the
 * application's started-activity queue. completeFacebookLogin fills and submits the Facebook form
 * and returns its result to the waiting activity. Drawer tests pick list positions and read the
 * fragment in frame_container or the intent that was started.
 */
package capstone.inc.jaseltan.bayengapp.bayeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.Activity.AboutActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.Activity.HomeMainActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.Activity.VAINAppListActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.Characters.CharacterChartActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.Dictionary.DictionaryActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.Drawer.MainDrawerActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.Introduction.IntroPagerActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.Introduction.LoginActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.Utils.FancyCoverflow.FancyCoverFlow;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Translator.TransliterateFragment;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The older screens: splash, intro slides with the Facebook login, login screen, drawer and its
 * screens, app list.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderIntroDrawerTest {

    private static SharedPreferences prefs() {
        // Every name check here reads "UserName" from this preferences file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Files", Context.MODE_PRIVATE);
    }

    /** The next activity started from anywhere in the app, waiting for background threads. */
    private static Intent nextStarted(long waitMillis) throws InterruptedException {
        // Polls the application's queue rather than one activity's, because the splash may start
        // its next screen from another thread. It idles the main looper, then sleeps 50 ms between
        // tries until an intent appears or waitMillis has passed, and returns null on timeout.
        long end = System.currentTimeMillis() + waitMillis;
        Intent next;
        do {
            ShadowLooper.idleMainLooper();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(50);
            }
        } while (next == null && System.currentTimeMillis() < end);
        return next;
    }

    /** Types a name on the stand-in Facebook screen and hands its result to the activity. */
    private static void completeFacebookLogin(Activity activity, String name) {
        // Takes the login request the activity started for a result and checks that it targets
        // FacebookActivity.
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FacebookActivity.class.getName(), login.getComponent().getClassName());
        FacebookActivity facebook = Robolectric.buildActivity(FacebookActivity.class, login).setup().get();
        // The form is the first child of the content view; children 1 and 2 are the name and email
        // fields and child 3 submits, so reordering that layout breaks this helper.
        android.view.ViewGroup form = (android.view.ViewGroup) ((android.view.ViewGroup) facebook.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText(name);
        ((EditText) form.getChildAt(2)).setText("juan@example.com");
        form.getChildAt(3).performClick();
        // The result code and intent set by the sign-in screen go back to the caller unchanged,
        // then the looper is idled so its login callback runs.
        shadowOf(activity).receiveResult(login, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void splashOpensIntroWithoutLoginAndDrawerWithStoredName() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits up to ten seconds for the splash to move on; with no stored name it opens the
        // intro and finishes.
        Intent next = nextStarted(10000);
        assertEquals(IntroPagerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // With a name stored, a second splash opens the drawer instead.
        prefs().edit().putString("UserName", "Juan Cruz").apply();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainDrawerActivity.class.getName(), nextStarted(10000).getComponent().getClassName());
    }

    @Test
    public void introSlidesStepToDoneAndFacebookLoginOpensDrawer() {
        IntroPagerActivity intro = Robolectric.buildActivity(IntroPagerActivity.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.pager);
        // Five slides; four Next taps reach the last page, index 4, where Skip and Next are hidden
        // and Done shows.
        assertEquals(5, pager.getAdapter().getCount());
        for (int i = 1; i <= 4; i++) {
            intro.findViewById(R.id.next).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(4, pager.getCurrentItem());
        assertEquals(View.GONE, intro.findViewById(R.id.skip).getVisibility());
        assertEquals(View.GONE, intro.findViewById(R.id.next).getVisibility());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.done).getVisibility());
        android.widget.LinearLayout circles = intro.findViewById(R.id.circles);
        // getCreatedFromResId tells which drawable each dot came from: the current page's dot uses
        // selected_circle and the rest use circle.
        assertEquals(R.drawable.selected_circle, shadowOf(((ImageView) circles.getChildAt(4)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.circle, shadowOf(((ImageView) circles.getChildAt(0)).getDrawable()).getCreatedFromResId());

        // Back steps to the previous slide instead of leaving, and Skip shows again once off the
        // last page.
        intro.onBackPressed();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.skip).getVisibility());
        pager.setCurrentItem(4);

        // Done starts the Facebook login; a successful one stores the typed name, opens the drawer
        // and finishes the intro.
        intro.findViewById(R.id.done).performClick();
        completeFacebookLogin(intro, "Juan Cruz");
        assertEquals("Juan Cruz", prefs().getString("UserName", null));
        assertEquals(MainDrawerActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void introSkipOpensDrawerAndCancelledLoginStays() {
        IntroPagerActivity intro = Robolectric.buildActivity(IntroPagerActivity.class).setup().get();
        intro.findViewById(R.id.done).performClick();
        Intent login = shadowOf(intro).getNextStartedActivityForResult().intent;
        // A cancelled login with no data leaves the intro running and stores no name.
        shadowOf(intro).receiveResult(login, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertFalse(intro.isFinishing());
        assertNull(prefs().getString("UserName", null));

        // Skip opens the drawer even though no name was stored.
        intro.findViewById(R.id.skip).performClick();
        assertEquals(MainDrawerActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void loginButtonStoresNameOpensDrawerAndLogoutForgetsIt() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View button = login.findViewById(R.id.login_button);
        button.performClick();
        completeFacebookLogin(login, "Maria Santos");
        assertEquals("Maria Santos", prefs().getString("UserName", null));
        assertEquals(MainDrawerActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());

        // A second tap on the same button logs out, clearing both the Facebook access token and
        // the stored name.
        button.performClick();
        assertNull(AccessToken.getCurrentAccessToken());
        assertNull(prefs().getString("UserName", null));
    }

    private static MainDrawerActivity drawer() {
        MainDrawerActivity drawer = Robolectric.buildActivity(MainDrawerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return drawer;
    }

    /**
     * Clicks a drawer row by position and returns whatever fragment is then in frame_container;
     * rows that start an activity leave the earlier fragment in place.
     */
    private static Fragment pick(MainDrawerActivity drawer, int position) {
        ListView list = drawer.findViewById(R.id.slider_list);
        shadowOf(list).performItemClick(position);
        ShadowLooper.idleMainLooper();
        return drawer.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    @Test
    public void drawerListsTitlesAndOpensEachScreen() {
        MainDrawerActivity drawer = drawer();
        ListView list = drawer.findViewById(R.id.slider_list);
        String[] titles = drawer.getResources().getStringArray(R.array.titles);
        // Eight rows titled from R.array.titles, and the drawer opens on the home fragment.
        assertEquals(8, list.getAdapter().getCount());
        View row = list.getAdapter().getView(3, null, list);
        assertEquals(titles[3], ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertTrue(drawer.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof HomeMainActivity);

        // Position 1 shows the transliterator, 2 starts the dictionary activity, 3 shows the
        // character chart, 5 starts a store rating view for this package and 6 shows about;
        // fragment rows also set the action bar title.
        assertTrue(pick(drawer, 1) instanceof TransliterateFragment);
        assertEquals(titles[1], drawer.getSupportActionBar().getTitle().toString());
        pick(drawer, 2);
        assertEquals(DictionaryActivity.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pick(drawer, 3) instanceof CharacterChartActivity);
        pick(drawer, 5);
        Intent rate = shadowOf(drawer).getNextStartedActivity();
        assertEquals("market://details?id=" + drawer.getPackageName(), rate.getDataString());
        assertTrue(pick(drawer, 6) instanceof AboutActivity);
        assertEquals(titles[6], drawer.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void logoutDialogCancelExitAndOk() {
        prefs().edit().putString("UserName", "Juan Cruz").apply();
        MainDrawerActivity drawer = drawer();
        // Position 7 shows the logout dialog; Cancel closes it and leaves the drawer running.
        pick(drawer, 7);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.buttonCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(drawer.isFinishing());

        // Finishing the drawer brings the dialog up again; Exit closes the drawer and keeps the
        // stored name.
        drawer.finish();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.buttonExit).performClick();
        assertTrue(drawer.isFinishing());
        assertEquals("Juan Cruz", prefs().getString("UserName", null));

        drawer = drawer();
        // On a fresh drawer, Ok closes it and also removes the stored name.
        drawer.finish();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOk).performClick();
        assertTrue(drawer.isFinishing());
        assertNull(prefs().getString("UserName", null));
    }

    @Test
    public void homeShowsCoverflowAndInstructionUntilTapped() {
        MainDrawerActivity drawer = drawer();
        FancyCoverFlow coverFlow = drawer.findViewById(R.id.fancyCoverFlow);
        // The home coverflow has five items.
        assertEquals(5, coverFlow.getAdapter().getCount());
        // The banner below the coverflow has been asked for an ad.
        ViewGroup banner = (ViewGroup) ((ViewGroup) drawer.findViewById(R.id.linearLayout)).getChildAt(0);
        assertTrue(((TextView) banner.getChildAt(0)).getText().toString().contains("YOUR_AD_UNIT_ID"));
        // On the first visit an instruction dialog shows and closes by itself within five seconds
        // of looper time, without setting the "isfirstlunch" flag.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
        assertEquals("", prefs().getString("isfirstlunch", ""));

        // Picking home again shows the dialog; tapping its image closes it and sets the flag, and
        // after that home no longer shows it.
        pick(drawer, 0);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.imageholderiddialog).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(prefs().getString("isfirstlunch", "").isEmpty());

        pick(drawer, 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void chartSpinnerShowsChosenChart() {
        MainDrawerActivity drawer = drawer();
        pick(drawer, 3);
        Spinner spinner = drawer.findViewById(R.id.spinnercharacteritem);
        ImageView chart = drawer.findViewById(R.id.characterchartimage);
        ShadowLooper.idleMainLooper();
        // The chart starts on the vowels image; spinner position 4 switches it to the Spanish
        // kudlit chart after the looper runs the selection callback.
        assertEquals(R.drawable.chart_vowels, shadowOf(chart.getDrawable()).getCreatedFromResId());
        spinner.setSelection(4);
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.chart_spanish_kudlit, shadowOf(chart.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void appListOpensStoreSearchAndUpReturnsToDrawer() {
        ActivityController<VAINAppListActivity> controller = Robolectric.buildActivity(VAINAppListActivity.class).setup();
        VAINAppListActivity list = controller.get();
        ListView listView = list.findViewById(R.id.listview);
        // Six apps; each row has a name and an icon.
        assertEquals(6, listView.getAdapter().getCount());
        View row = listView.getAdapter().getView(0, null, listView);
        assertEquals("Tren", ((TextView) row.findViewById(R.id.txt)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.flag)).getDrawable());

        // Clicking row 1 starts a store search for that app's name, with the space encoded as %20.
        shadowOf(listView).performItemClick(1);
        Intent store = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://search?q=Color%20Rush", store.getDataString());

        // The home (up) menu item starts the drawer and finishes the list.
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertEquals(MainDrawerActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }
}
