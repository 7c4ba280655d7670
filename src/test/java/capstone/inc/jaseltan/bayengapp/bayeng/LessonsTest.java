/*
 * Robolectric tests cover the lesson screens and LessonRepository. One test goes from the topic
 * list into the reader and steps through a category's lessons with the reader's button until the
 * activity finishes. Another goes from the learn grid into a pager of ten category tabs and checks
 * the cards on each tab. A third reads categories and lessons straight from the repository. The
 * tap and tapChild helpers idle the main looper after each click, so work the click posted has run
 * before the next check.
 */
package capstone.inc.jaseltan.bayengapp.bayeng;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion.DiscussionMainMenu;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion.LessonActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion.TopicDetailActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion.TopicListActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.database.LessonRepository;
import capstone.inc.jaseltan.bayengapp.bayeng.model.SessionRecord;
import capstone.inc.jaseltan.bayengapp.bayeng.model.TopicItem;

import com.github.florent37.materialviewpager.MaterialViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LessonsTest {

    /**
     * Category keys in table order; the topic list must show this many rows, and getCategories
     * must return exactly these titles in this order.
     */
    private static final List<String> CATEGORIES = Arrays.asList("introduction", "history", "characteristics",
            "vowelscharacteristics", "consonants", "finalconsonants", "specialconsonants", "kudlit",
            "spanishkudlit", "typography");

    @Test
    public void topicListOpensReaderThatStepsThroughLessonsThenGoesBack() {
        TopicListActivity list = Robolectric.buildActivity(TopicListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Let's Learn", list.getSupportActionBar().getTitle());
        RecyclerView rv = list.findViewById(R.id.topicRecyclerView);
        assertEquals(CATEGORIES.size(), rv.getAdapter().getItemCount());
        // Position 1 is the second row, "history"; findViewByPosition finds it only because setup
        // already laid the RecyclerView out.
        View row = rv.getLayoutManager().findViewByPosition(1);
        assertEquals("history", ((TextView) row.findViewById(R.id.topicTitle)).getText().toString());
        // The click goes to the row's image, and the intent it starts carries the category in the
        // "title" extra.
        row.findViewById(R.id.topicimage).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("history", next.getStringExtra("title"));

        // Building the reader from that captured intent hands it the extra, which sets the action
        // bar title and picks which lessons are shown.
        TopicDetailActivity reader = Robolectric.buildActivity(TopicDetailActivity.class, next).setup().get();
        assertEquals("history", reader.getSupportActionBar().getTitle());
        TextView text = reader.findViewById(R.id.topicDetailTextV);
        Button button = reader.findViewById(R.id.topicDetailButton);
        assertTrue(text.getText().toString().startsWith("Baybayin was in use in Luzon"));
        // history has three lessons, so two taps reach the last one while the button still reads
        // Next.
        tap(button);
        assertTrue(text.getText().toString().startsWith("The Doctrina Christiana of 1593"));
        tap(button);
        assertTrue(text.getText().toString().startsWith("Under Spanish rule"));
        assertEquals("Next", button.getText().toString());
        // the tap after the last lesson changes nothing on screen but turns the button into Done
        tap(button);
        assertTrue(text.getText().toString().startsWith("Under Spanish rule"));
        assertEquals("Done", button.getText().toString());
        assertTrue(!reader.isFinishing());
        // A tap on Done finishes the reader.
        tap(button);
        assertTrue(reader.isFinishing());
    }

    @Test
    public void learnGridFirstTileOpensPagerOfTenLessonTabs() {
        DiscussionMainMenu menu = Robolectric.buildActivity(DiscussionMainMenu.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView grid = menu.findViewById(R.id.discussRecyclerView);
        assertEquals(10, grid.getAdapter().getItemCount());
        // Tile 1 starts nothing, and only tile 0 opens LessonActivity; the taps are sent as touch
        // events at each tile's centre.
        tapChild(grid, 1);
        assertEquals(null, shadowOf(menu).getNextStartedActivity());
        tapChild(grid, 0);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(LessonActivity.class.getName(), next.getComponent().getClassName());

        LessonActivity lessons = Robolectric.buildActivity(LessonActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        // The MaterialViewPager holds a ViewPager whose adapter supplies the ten category pages;
        // page 4 is titled "Vowels".
        ViewPager pager = ((MaterialViewPager) lessons.findViewById(R.id.materialViewPager)).getViewPager();
        assertEquals(10, pager.getAdapter().getCount());
        assertEquals("Vowels", pager.getAdapter().getPageTitle(4).toString());
        // every page lists its category's lessons as cards, through getTopics or getLessonsByCategory
        String[] firstWords = {"Baybayin is an old", "Baybayin was in use", "Baybayin is written", "Old writings",
                "There are three vowel", "There are fourteen", "In the old script", "Da and ra", "The kudlit",
                "In 1620"};
        // instantiateItem creates each page's fragment, and its view must hold at least two cards;
        // the first card's text must begin with that page's expected words.
        for (int i = 0; i < 10; i++) {
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            RecyclerView cards = page.getView().findViewById(R.id.recyclerView);
            assertTrue("page " + i, cards.getAdapter().getItemCount() >= 2);
            View first = cards.getLayoutManager().findViewByPosition(0);
            assertTrue("page " + i, ((TextView) first.findViewById(R.id.lessonText)).getText().toString()
                    .startsWith(firstWords[i]));
        }
    }

    @Test
    public void repositoryListsEachCategoryOnceInTableOrderAndLessonsInOrder() {
        LessonRepository repository = new LessonRepository(RuntimeEnvironment.getApplication());
        repository.open();
        List<String> titles = new ArrayList<>();
        for (TopicItem item : repository.getCategories()) {
            titles.add(item.getTitle());
        }
        assertEquals(CATEGORIES, titles);
        // getTopics returns the three kudlit lessons in order, with HTML markup kept in content
        // and the image as a resource name string.
        List<SessionRecord> kudlit = repository.getTopics("kudlit");
        assertEquals(3, kudlit.size());
        assertTrue(kudlit.get(0).content.startsWith("The <b>kudlit</b>"));
        assertTrue(kudlit.get(2).content.contains("becomes <i>bu</i>"));
        assertEquals("panel_kudlit", kudlit.get(1).image);
        // getLessonsByCategory with the capitalised "Kudlit" finds nothing, so that lookup does
        // not ignore case.
        assertTrue(repository.getLessonsByCategory("Kudlit").isEmpty());
        repository.close();
    }

    private static void tap(View view) {
        // Idling after the click lets any work it posted run before the caller checks the screen.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void tapChild(RecyclerView rv, int position) {
        // findViewByPosition returns null for a row that is not laid out, so only visible
        // positions can be tapped.
        View child = rv.getLayoutManager().findViewByPosition(position);
        // getLeft and getTop are relative to the RecyclerView, which is the frame its touch events
        // use, so these give the tile's centre.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up event 10 ms apart at the same point make a tap; the main looper is then
        // idled so the click's effects land.
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
