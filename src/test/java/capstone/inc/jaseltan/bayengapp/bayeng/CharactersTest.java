/*
 * Robolectric tests for the character screens. They open the chart fragment in a bare activity,
 * tap a consonant card and check the tracing intent's extras. They start the tracing screen with
 * those extras and wait for Glide to deliver the animated drawable. They also drive the flash
 * card's gesture overlay with synthetic touches built from the bundled gesture library, check the
 * match toasts and the ad toast for both billing states, and measure the recogniser over every
 * library gesture.
 */
package capstone.inc.jaseltan.bayengapp.bayeng;

import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import android.gesture.Prediction;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.graphics.drawable.Animatable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.View.BaybayinCharacter.BaybayinTracingActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.View.BaybayinCharacter.CharacterChartMainFragment;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Tracer.FlashCardActivity;

import butterknife.internal.DebouncingOnClickListener;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Character chart, tracing and flash cards. */
@RunWith(RobolectricTestRunner.class)
public class CharactersTest {

    /**
     * Runs before each test, so every test starts with taps accepted whatever the previous test
     * left behind.
     */
    @Before
    public void tapsEnabled() throws Exception {
        // ButterKnife's debouncing flag is static: a test that ends right after a tap leaves it off.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // Reflection reaches the private static flag; the null receiver works because the field is
        // static.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    private static RecyclerView grid(ViewPager pager) {
        // Runs pending main-thread work first, so the current page's fragment has created its view
        // before it is read.
        ShadowLooper.idleMainLooper();
        // Each page fragment's root view is the grid, so getView is cast straight to RecyclerView.
        return (RecyclerView) ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(pager.getCurrentItem()).getView();
    }

    @Test
    public void chartCardTapOpensTracingWithItsGlyphs() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new CharacterChartMainFragment()).commitNow();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Position 1 is the A Sound tab, and the consonant grid checked below lives there.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("A Sound", pager.getAdapter().getPageTitle(1));

        pager.setCurrentItem(1);
        RecyclerView consonants = grid(pager);
        assertEquals(14, consonants.getAdapter().getItemCount());
        // The second cell is tapped, and its Da/Ra glyphs must appear in the started intent.
        consonants.getChildAt(1).findViewById(R.id.characterImg).performClick();

        // Robolectric records started activities instead of launching them, so the intent can be
        // read directly.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaybayinTracingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Da/Ra", intent.getStringExtra("letter"));
        assertEquals(R.drawable.baybayin_animator_da, intent.getIntExtra("animated", 0));
        assertEquals(R.drawable.simplified_baybayin_da, intent.getIntExtra("static", 0));

        // The pager drops the view of a tab far away (detach) and makes it again on return (attach).
        Fragment page = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(1);
        // Detaching destroys the page's view and attaching builds a new one, so the count check
        // shows that the rebuilt grid gets its 14 cards again.
        page.getFragmentManager().beginTransaction().detach(page).commitNow();
        page.getFragmentManager().beginTransaction().attach(page).commitNow();
        assertEquals(14, grid(pager).getAdapter().getItemCount());
    }

    @Test
    public void tracingPlaysTheStrokeAnimationAndTraceHidesIt() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaybayinTracingActivity.class)
                .putExtra("letter", "Ka")
                .putExtra("animated", R.drawable.baybayin_animator_ka)
                .putExtra("static", R.drawable.simplified_baybayin_ka);
        BaybayinTracingActivity activity = Robolectric.buildActivity(BaybayinTracingActivity.class, intent).setup().get();
        // The screen stays open when all three extras are present.
        assertFalse(activity.isFinishing());
        assertEquals("Ka", ((TextView) activity.findViewById(R.id.characterAlphabet)).getText().toString());

        ImageView animated = activity.findViewById(R.id.baybayinAnimated);
        activity.findViewById(R.id.playTracingAnimationButton).performClick();
        // Glide decodes off the main thread.
        for (int i = 0; i < 300 && animated.getDrawable() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.VISIBLE, animated.getVisibility());
        assertTrue(animated.getDrawable() instanceof Animatable);

        // Trace must hide the animation again, as INVISIBLE rather than GONE, so the view keeps
        // its place in the layout.
        activity.findViewById(R.id.traceButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, animated.getVisibility());
    }

    /** The library's stroke for a label, drawn again larger, elsewhere and a little unsteadily. */
    private static Gesture redraw(GestureLibrary library, String label) {
        // Only the label's first stored gesture and that gesture's first stroke are used.
        GestureStroke stored = library.getGestures(label).get(0).getStrokes().get(0);
        ArrayList<GesturePoint> points = new ArrayList<>();
        // points is a flat x, y array, so i steps by 2 and reads x at i and y at i + 1.
        for (int i = 0; i < stored.points.length; i += 2) {
            float wobble = (float) Math.sin(i) * 3;
            // Each point is scaled by 1.4 and moved by (40, 25), and a wobble of 3·sin(i) is added
            // to x and taken from y; at i = 0 the wobble is 0, at i = 2 it is about 2.73. The
            // index i doubles as the point's timestamp.
            points.add(new GesturePoint(stored.points[i] * 1.4f + 40 + wobble, stored.points[i + 1] * 1.4f + 25 - wobble, i));
        }
        Gesture gesture = new Gesture();
        gesture.addStroke(new GestureStroke(points));
        return gesture;
    }

    /** Draws the gesture's strokes on the overlay as touch events, then runs the looper past its fade. */
    private static void draw(GestureOverlayView overlay, Gesture gesture) {
        long start = SystemClock.uptimeMillis();
        for (GestureStroke stroke : gesture.getStrokes()) {
            float[] p = stroke.points;
            for (int i = 0; i < p.length; i += 2) {
                // The first pair is ACTION_DOWN, the last is ACTION_UP and the rest are
                // ACTION_MOVE; a one-point stroke gets only DOWN, because i == 0 is checked first.
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == p.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                // Event times are start + i, so they restart for every stroke while all events
                // share one down time.
                overlay.dispatchTouchEvent(MotionEvent.obtain(start, start + i, action, p[i], p[i + 1], 0));
            }
        }
        // Two seconds of simulated time let the overlay finish its fade before the toast is
        // checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void flashCardMatchesTheLabelsStrokeAndNoOther() {
        FlashCardActivity activity = Robolectric.buildActivity(FlashCardActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Billing answers "not purchased", so the ad is shown.
        assertEquals("Ad (placeholder)", ShadowToast.getTextOfLatestToast());
        GestureLibrary library = GestureLibraries.fromRawResource(activity, R.raw.gesturesbaybayinchar);
        assertTrue(library.load());
        TextView letter = activity.findViewById(R.id.characterLetter);
        String label = letter.getText().toString();
        // The label doubles as the failure message, naming the letter the screen showed.
        assertTrue(label, library.getGestureEntries().contains(label));
        GestureOverlayView overlay = activity.findViewById(R.id.gOverlay);

        draw(overlay, redraw(library, label));
        assertEquals("Match!", ShadowToast.getTextOfLatestToast());

        // Any other label will do: Ba, unless Ba is the one shown, in which case Ka.
        String other = label.equals("Ba") ? "Ka" : "Ba";
        draw(overlay, redraw(library, other));
        assertEquals("Not Match!", ShadowToast.getTextOfLatestToast());

        TextView fact = activity.findViewById(R.id.bottomrandomtext);
        String before = letter.getText() + "|" + fact.getText();
        // Presses next up to five times and stops once the letter or the fact text differs, so a
        // press that shows the same pair again does not fail the test.
        for (int i = 0; i < 5 && before.equals(letter.getText() + "|" + fact.getText()); i++) {
            activity.findViewById(R.id.nextcharatertracebt).performClick();
        }
        assertNotEquals(before, letter.getText() + "|" + fact.getText());
        draw(overlay, redraw(library, letter.getText().toString()));
        assertEquals("Match!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flashCardShowsNoAdOnceAdFreeIsBought() {
        // Marks the ad_free in-app product as bought before the activity is built, so its billing
        // check sees the purchase.
        ApplicationBaybayin.getInstance().getBillingHelper().setPurchasedForTest("inapp", "ad_free");
        Robolectric.buildActivity(FlashCardActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void everyLabelsStrokeIsRecognisedAsThatLabelAboveTheThreshold() {
        GestureLibrary library = GestureLibraries.fromRawResource(RuntimeEnvironment.getApplication(), R.raw.gesturesbaybayinchar);
        assertTrue(library.load());
        assertEquals(56, library.getGestureEntries().size());
        for (String label : library.getGestureEntries()) {
            // Predictions come best first, so get(0) is the top match.
            Prediction top = library.recognize(redraw(library, label)).get(0);
            assertEquals(label, top.name);
            // The score must also exceed 1.0, and the failure message carries both the label and
            // the score.
            assertTrue(label + " " + top.score, top.score > 1.0);
        }
    }
}
