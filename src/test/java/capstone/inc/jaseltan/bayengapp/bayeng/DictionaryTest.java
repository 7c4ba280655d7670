/*
 * Robolectric tests drive the dashboard's dictionary tab and the word stores behind it. Each
 * screen test starts the dashboard and picks the dictionary item in the bottom navigation. It then
 * runs pending main-looper work so the fragment is attached before any view is looked up. A
 * ListView only creates child rows during measure and layout, so layout is called after every
 * change that should refresh a list, and texts and row read only those laid-out children. The
 * store tests open, query and close WordRepository, EnglishWordChecker and LessonRepository
 * directly against the bundled data.
 */
package capstone.inc.jaseltan.bayengapp.bayeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.View.Main.MainDashboardActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Main.MainMenuFragment;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.AnalyticsLogger;
import capstone.inc.jaseltan.bayengapp.bayeng.database.EnglishWordChecker;
import capstone.inc.jaseltan.bayengapp.bayeng.database.LessonRepository;
import capstone.inc.jaseltan.bayengapp.bayeng.database.WordRepository;
import capstone.inc.jaseltan.bayengapp.bayeng.model.TokenRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSQLiteConnection;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    /**
     * Selecting the item only sets off the fragment change; idling the main looper lets it finish,
     * so lettersListView and wordListView exist when the caller looks them up.
     */
    private MainDashboardActivity startDictionary() {
        MainDashboardActivity activity = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomnavigation)).setSelectedItemId(R.id.action_dictionary);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Reads the R.id.letter text of each child row that is currently laid out, so the result is
     * empty if layout has not run; it serves both the letter list and the word list, since both
     * row layouts carry that id.
     */
    private static List<String> texts(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.letter)).getText().toString());
        }
        return texts;
    }

    /**
     * Returns the text view itself, not its row, so performClick reaches whatever listener sits on
     * that view; when no row matches, the error message lists the visible texts so a failure shows
     * what the list held instead.
     */
    private static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View letter = list.getChildAt(i).findViewById(R.id.letter);
            if (((TextView) letter).getText().toString().equals(text)) return letter;
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /**
     * Forces an exact 480 by 800 pixel measure and layout of the whole window, because Robolectric
     * does not lay views out by itself and ListView rows appear only after this pass.
     */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /**
     * Checks that the word panel is visible and shows the given words, and that there is one glyph
     * image with a drawable per syllable; for example "a - raw" splits on " - " into two parts, so
     * two ImageViews are expected.
     */
    private static void assertPanel(Activity activity, String filipino, String english, String syllables) {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wordInfoContainer).getVisibility());
        assertEquals(filipino, ((TextView) activity.findViewById(R.id.wordFilipino)).getText().toString());
        assertEquals(english, ((TextView) activity.findViewById(R.id.wordEnglish)).getText().toString());
        assertEquals(syllables, ((TextView) activity.findViewById(R.id.baybayinSyllables)).getText().toString());
        ViewGroup images = activity.findViewById(R.id.baybayinImages);
        assertEquals(syllables.split(" - ").length, images.getChildCount());
        for (int i = 0; i < images.getChildCount(); i++) {
            assertNotNull(((ImageView) images.getChildAt(i)).getDrawable());
        }
    }

    @Test
    public void tappingALetterListsItsWords() {
        MainDashboardActivity activity = startDictionary();
        layout(activity);
        ListView letters = activity.findViewById(R.id.lettersListView);
        ListView words = activity.findViewById(R.id.wordListView);
        // The letters come back in this order, and the word list starts on the words of "a", the
        // first letter.
        assertEquals("[a, b, k, l, t]", texts(letters).toString());
        assertEquals("[araw, aso]", texts(words).toString());

        // Clicking the "k" row must replace the word list; layout runs again because the new
        // adapter contents only become child rows after another pass.
        row(letters, "k").performClick();
        layout(activity);
        assertEquals("[kain, kape]", texts(words).toString());
    }

    @Test
    public void tappingAWordFillsThePanel() {
        MainDashboardActivity activity = startDictionary();
        layout(activity);
        ListView words = activity.findViewById(R.id.wordListView);
        row(words, "araw").performClick();
        assertPanel(activity, "araw", "sun", "a - raw");
        assertEquals("The star that gives the earth light and heat",
                ((TextView) activity.findViewById(R.id.meaningEnglish)).getText().toString());
        assertEquals("Ang bituing nagbibigay ng liwanag at init sa mundo",
                ((TextView) activity.findViewById(R.id.meaningFilipino)).getText().toString());

        // another word replaces the glyphs; tapping a letter closes the panel
        row(words, "aso").performClick();
        assertPanel(activity, "aso", "dog", "a - so");
        // Tapping letter "b" hides wordInfoContainer with GONE, not INVISIBLE.
        row((ListView) activity.findViewById(R.id.lettersListView), "b").performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.wordInfoContainer).getVisibility());
    }

    @Test
    public void returningFromTheBackStackListsTheWordsAgain() {
        MainDashboardActivity activity = startDictionary();
        // Putting the main menu in front with back-stack entry true and then popping it recreates
        // the dictionary view, and that view must fill the word list again rather than come back
        // empty.
        new AnalyticsLogger(activity).switchFragment(new MainMenuFragment(), true, activity);
        ShadowLooper.idleMainLooper();
        activity.getSupportFragmentManager().popBackStackImmediate();
        layout(activity);
        assertEquals("[araw, aso]", texts((ListView) activity.findViewById(R.id.wordListView)).toString());
    }

    @Test
    public void typingAPrefixSearchesAndSuggests() throws Exception {
        MainDashboardActivity activity = startDictionary();
        ActionBar actionBar = activity.getSupportActionBar();
        AutoCompleteTextView search = (AutoCompleteTextView) actionBar.getCustomView();
        assertNotNull(activity.getWindow().getDecorView().findViewById(R.id.autoCompleteTV));

        // The suggestion popup only shows in a window that is visible and focused, so the test
        // reaches the view root through the root view's parent and marks it visible and focused
        // before typing.
        Object root = search.getRootView().getParent();
        ReflectionHelpers.callInstanceMethod(root, "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        ShadowLooper.idleMainLooper();
        ((ShadowViewRootImpl) Shadow.extract(root)).callWindowFocusChanged(true);
        search.requestFocus();
        search.setText("ka");
        ShadowLooper.idleMainLooper();
        // Filtering runs off the main thread, so the loop polls up to 250 times with 20 ms sleeps,
        // about five seconds, and idles the main looper each time until the popup shows.
        for (int i = 0; i < 250 && !search.isPopupShowing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        layout(activity);
        // Typing "ka" also narrows the main word list to the matching words.
        assertEquals("[kain, kape]", texts((ListView) activity.findViewById(R.id.wordListView)).toString());

        assertTrue(search.isPopupShowing());
        // The suggestion list is reached through the field's private mPopup field, because the
        // widget offers no getter for it.
        ListView suggestions = ((android.widget.ListPopupWindow) ReflectionHelpers.getField(search, "mPopup")).getListView();
        assertEquals(2, suggestions.getAdapter().getCount());
        // Builds the first suggestion row straight from the adapter; its baybayin text "ka - in"
        // has two syllables, so two glyph images are expected.
        View first = suggestions.getAdapter().getView(0, null, suggestions);
        assertEquals("ka - in", ((TextView) first.findViewById(R.id.baybayin)).getText().toString());
        assertEquals(2, ((ViewGroup) first.findViewById(R.id.baybayinImages)).getChildCount());

        // Picking a suggestion opens the same panel as tapping that word in the list.
        suggestions.performItemClick(first, 0, 0);
        assertPanel(activity, "kain", "eat", "ka - in");
    }

    @Test
    public void englishWordCheckerFindsOnlyWordsOfTheTable() {
        EnglishWordChecker checker = new EnglishWordChecker(RuntimeEnvironment.getApplication());
        checker.open();
        // containsWord is true for a word in the English table and false for a Filipino word, so
        // only English entries count.
        assertTrue(checker.containsWord("water"));
        assertFalse(checker.containsWord("tubig"));
        checker.close();
    }

    @Test
    public void repositoryReadsEachColumnIntoItsField() {
        WordRepository repository = new WordRepository(RuntimeEnvironment.getApplication());
        repository.open();
        List<TokenRecord> all = repository.getAllWords();
        List<TokenRecord> ka = repository.searchWordsByPrefix("ka");
        repository.close();

        // Eight rows in all; the first row returned is araw with id 2.
        assertEquals(8, all.size());
        TokenRecord first = all.get(0);
        assertEquals("araw", first.filipino);
        assertEquals("sun", first.english);
        assertEquals("The star that gives the earth light and heat", first.englishMeaning);
        assertEquals("Ang bituing nagbibigay ng liwanag at init sa mundo", first.filipinoMeaning);
        // The stored form uses slashes, "a/raw", while the panel shows "a - raw", so the screen
        // code reformats it.
        assertEquals("a/raw", first.baybayin);
        assertEquals(2, first.id);

        // The prefix search returns kain before kape, the same order the word list shows.
        assertEquals(2, ka.size());
        assertEquals("kain", ka.get(0).filipino);
        assertEquals("eat", ka.get(0).english);
        assertEquals("kape", ka.get(1).filipino);
    }

    @Test
    public void databasesOpenAgainAfterClose() {
        WordRepository repository = new WordRepository(RuntimeEnvironment.getApplication());
        repository.open();
        repository.close();
        // The same instance must open again after close and still read all eight rows, and the
        // checker below must do the same.
        repository.open();
        assertEquals(8, repository.getAllWords().size());
        repository.close();

        EnglishWordChecker checker = new EnglishWordChecker(RuntimeEnvironment.getApplication());
        checker.open();
        checker.close();
        checker.open();
        assertTrue(checker.containsWord("water"));
        checker.close();
    }

    @Test
    public void firstLaunchWithWriteAheadLoggingKeepsTheCopiedTables() {
        // a device whose databases use write-ahead logging, on first launch
        ShadowSQLiteConnection.setDefaultJournalMode("WAL");
        // With the WAL default set, each store is opened as if on a fresh install.
        Context context = RuntimeEnvironment.getApplication();
        WordRepository repository = new WordRepository(context);
        repository.open();
        assertEquals(8, repository.getAllWords().size());
        repository.close();

        // Deleting baybayin.db before the next store opens makes that store start with no file
        // again, so all three open paths are tried as a first launch under write-ahead logging.
        context.deleteDatabase("baybayin.db");
        EnglishWordChecker checker = new EnglishWordChecker(context);
        checker.open();
        assertTrue(checker.containsWord("water"));
        checker.close();

        context.deleteDatabase("baybayin.db");
        LessonRepository lessons = new LessonRepository(context);
        lessons.open();
        // Ten categories, the same count LessonsTest expects from getCategories.
        assertEquals(10, lessons.getCategories().size());
        lessons.close();
    }
}
