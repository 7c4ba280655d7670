/*
 * Robolectric tests of the main dashboard and the onboarding pager. Each dashboard test builds a
 * resumed MainDashboardActivity and idles the looper. It then drives the screen through tab
 * selection, menu clicks, back presses or raw touches, and checks the fragment in the container,
 * the dialogs, the recorded intents and the stored first-launch flag through Robolectric's
 * shadows. Started activities are only recorded, never launched, so each check reads the next
 * recorded intent.
 */
package capstone.inc.jaseltan.bayengapp.bayeng;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import capstone.inc.jaseltan.bayengapp.bayeng.Activity.AboutActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.Activity.VAINAppListActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Assessment.BaybayinRandomQuiz;
import capstone.inc.jaseltan.bayengapp.bayeng.View.BaybayinCharacter.CharacterChartMainFragment;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Dictionary.DictionaryFragment;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion.TopicListActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Main.MainDashboardActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Main.MainMenuFragment;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Tracer.FlashCardActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Translator.NameTransliteratorActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Translator.TransliterateFragment;
import capstone.inc.jaseltan.bayengapp.bayeng.View.onBoarding.IntroPagerActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.BillingHelper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.getkeepsafe.taptargetview.TapTargetView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private static MainDashboardActivity dashboard() {
        MainDashboardActivity activity = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        // Idling lets posted main-thread work run before the test inspects the screen.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Fragment shown(MainDashboardActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * A depth-first walk that collects every TapTargetView under view; it stops at a TapTargetView
     * and does not look inside it.
     */
    private static List<TapTargetView> targets(View view, List<TapTargetView> out) {
        if (view instanceof TapTargetView) {
            out.add((TapTargetView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                targets(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static String nextScreen(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started, so a missing screen fails as a name mismatch
        // instead of a NullPointerException.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void eachTabShowsItsFragment() {
        MainDashboardActivity activity = dashboard();
        assertTrue(shown(activity) instanceof MainMenuFragment);
        BottomNavigationView tabs = activity.findViewById(R.id.bottomnavigation);
        // ids and fragments are parallel arrays; home comes last, so the loop ends where it began.
        int[] ids = {R.id.action_transliterate, R.id.action_chart, R.id.action_dictionary, R.id.action_about, R.id.action_home};
        Class<?>[] fragments = {TransliterateFragment.class, CharacterChartMainFragment.class, DictionaryFragment.class,
                AboutActivity.class, MainMenuFragment.class};
        for (int i = 0; i < ids.length; i++) {
            tabs.setSelectedItemId(ids[i]);
            ShadowLooper.idleMainLooper();
            assertEquals(fragments[i], shown(activity).getClass());
        }
        // A reference comparison: the dashboard's own bar must be the very object that the support
        // action bar returns.
        assertTrue(activity.getDashboardActionBar() == activity.getSupportActionBar());
    }

    @Test
    public void walkthroughShowsOnFirstLaunchUntilItsFirstTargetIsTapped() {
        MainDashboardActivity first = dashboard();
        List<TapTargetView> shown = targets(first.getWindow().getDecorView(), new ArrayList<TapTargetView>());
        assertEquals(4, shown.size());
        // A fresh BillingHelper reads the same stored state the dashboard writes, so it sees the
        // flag change after each tap.
        BillingHelper store = new BillingHelper(RuntimeEnvironment.getApplication());
        assertTrue(store.isFirstLaunch());
        // Tapping the second target leaves the first-launch flag set; only tapping the first
        // clears it.
        shown.get(1).performClick();
        assertTrue(store.isFirstLaunch());
        shown.get(0).performClick();
        assertFalse(store.isFirstLaunch());

        // A second dashboard in the same test sees the cleared flag and shows no targets.
        MainDashboardActivity later = dashboard();
        assertEquals(0, targets(later.getWindow().getDecorView(), new ArrayList<TapTargetView>()).size());
    }

    @Test
    public void backAndUpAskBeforeExiting() {
        MainDashboardActivity activity = dashboard();
        // The up button asks first; the negative action dismisses the dialog and keeps the
        // activity running.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        MaterialDialog up = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(up.isShowing());
        up.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(activity.isFinishing());

        // Back shows the exit question, and the positive action finishes the activity.
        activity.onBackPressed();
        MaterialDialog back = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you really want to exit the app", back.getTitleView().getText().toString());
        back.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeCardsOpenTheirScreensAndProfileIconGreets() {
        MainDashboardActivity activity = dashboard();
        View root = activity.getWindow().getDecorView();
        // The RecyclerView has no children until a measure and layout pass has run, so the root is
        // given a 480 by 1600 px size so that findViewByPosition can return the cards.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        RecyclerView cards = activity.findViewById(R.id.DashboardRecyclerView);
        Class<?>[] screens = {TopicListActivity.class, FlashCardActivity.class, NameTransliteratorActivity.class,
                BaybayinRandomQuiz.class};
        for (int i = 0; i < screens.length; i++) {
            View card = cards.getLayoutManager().findViewByPosition(i);
            // The card's centre in the RecyclerView's coordinates, since getLeft and getTop are
            // relative to that view.
            float x = card.getLeft() + card.getWidth() / 2f;
            float y = card.getTop() + card.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            // A down and an up at the same point 10 ms apart form a single tap, which the list
            // treats as a click on that card.
            cards.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            cards.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // The fourth card starts the quiz with retake 1, stores "10" under max_quiz_1 and
            // finishes the dashboard.
            if (i == 3) {
                assertEquals(1, next.getIntExtra("retakeNum", 0));
                assertEquals("10", new BillingHelper(activity).getQuizDetails().get("max_quiz_1"));
                assertTrue(activity.isFinishing());
            }
        }

        activity.findViewById(R.id.profileIcon).performClick();
        Dialog hello = ShadowDialog.getLatestDialog();
        assertEquals("Hello!", ((MaterialDialog) hello).getTitleView().getText().toString());
    }

    @Test
    public void aboutTabOpensTheAppListAndSharesTheAppLink() {
        MainDashboardActivity activity = dashboard();
        ((BottomNavigationView) activity.findViewById(R.id.bottomnavigation)).setSelectedItemId(R.id.action_about);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.viewmoreappsbt).performClick();
        assertEquals(VAINAppListActivity.class.getName(), nextScreen(activity));

        activity.findViewById(R.id.sharethisappbt).performClick();
        // Sharing wraps a SEND intent in a chooser; the wrapped intent sits in EXTRA_INTENT, and
        // its text carries the app's description.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Translate your name into ancient Baybayin characters"));
    }

    @Test
    public void onboardingStepsThroughPagesAndEndsOnTheDashboard() {
        IntroPagerActivity intro = Robolectric.buildActivity(IntroPagerActivity.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.pager);
        // There are five onboarding pages. next advances one page, and back steps one page back
        // instead of closing.
        assertEquals(5, pager.getAdapter().getCount());
        intro.findViewById(R.id.next).performClick();
        assertEquals(1, pager.getCurrentItem());
        intro.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(intro.isFinishing());

        // On the last page the skip button is GONE, and done starts the dashboard and finishes the
        // intro.
        pager.setCurrentItem(4);
        assertEquals(View.GONE, intro.findViewById(R.id.skip).getVisibility());
        intro.findViewById(R.id.done).performClick();
        assertEquals(MainDashboardActivity.class.getName(), nextScreen(intro));
        assertTrue(intro.isFinishing());

        // A fresh intro checks that skip on the first page also goes straight to the dashboard.
        IntroPagerActivity skipped = Robolectric.buildActivity(IntroPagerActivity.class).setup().get();
        skipped.findViewById(R.id.skip).performClick();
        assertEquals(MainDashboardActivity.class.getName(), nextScreen(skipped));
    }
}
