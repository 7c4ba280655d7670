/*
 * Drives the older learning screens under Robolectric: dictionary browsing and search, the name
 * translator with its Facebook login round trip and share intent, gesture tracing of characters,
 * the tutorial chain and the random quiz through its result and history dialogs. Each test builds
 * an activity with setup(), works its views, then follows each captured started intent by building
 * the next activity from it. State shared between screens lives in the "Files" SharedPreferences,
 * in BillingHelper's stored quiz details and in the quiz database reached through QuizDatabase,
 * and tests seed these before starting an activity. Private helpers use reflection to reach state
 * that no view exposes.
 */
package capstone.inc.jaseltan.bayengapp.bayeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.Assessment.BaybayinAssessmentIntroActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.Assessment.BaybayinRandomQuiz;
import capstone.inc.jaseltan.bayengapp.bayeng.Assessment.QuizResultBaybayin;
import capstone.inc.jaseltan.bayengapp.bayeng.Characters.CharacterTraceActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.Dictionary.DictionaryActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.TipsAndTutorials.AboutBaybayinActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.TipsAndTutorials.AboutBaybayinCharActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.TipsAndTutorials.Introduction.BayBayinIntroductionActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.Translator.NameTranslatorMainActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.BillingHelper;
import capstone.inc.jaseltan.bayengapp.bayeng.database.QuizDatabase;
import capstone.inc.jaseltan.bayengapp.bayeng.model.UserProfile;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.FacebookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The older version's dictionary, name translator, character trace, tutorials and quiz.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderLearningScreensTest {

    /**
     * Looks only at the rows the ListView currently holds as children, so the list must already be
     * laid out. It matches the exact text of each row's R.id.letter view and returns that TextView
     * rather than the row container. If no visible row matches, it throws an AssertionError, which
     * fails the test.
     */
    private static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.letter);
            if (t.getText().toString().equals(text)) {
                return t;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The library's stroke for a label, drawn again a little larger and off its place, as a hand would. */
    private static Gesture redraw(GestureLibrary library, String label) {
        // Only the first gesture stored under the label and only its first stroke are used, so a
        // character stored with several strokes is redrawn as one.
        GestureStroke stored = library.getGestures(label).get(0).getStrokes().get(0);
        ArrayList<GesturePoint> points = new ArrayList<>();
        // stored.points is a flat x,y array, so the loop steps by two. Each point is scaled by 1.3
        // and shifted by (30, 20), and a sine wobble is added to x and subtracted from y. For
        // example, at i = 2 the wobble is about 2.73, so a stored (10, 10) becomes about (45.73,
        // 30.27). The index i also serves as the point's timestamp.
        for (int i = 0; i < stored.points.length; i += 2) {
            float wobble = (float) Math.sin(i) * 3;
            points.add(new GesturePoint(stored.points[i] * 1.3f + 30 + wobble, stored.points[i + 1] * 1.3f + 20 - wobble, i));
        }
        Gesture gesture = new Gesture();
        gesture.addStroke(new GestureStroke(points));
        return gesture;
    }

    /**
     * getDeclaredField searches only the object's own runtime class, not its superclasses.
     * Reflection failures are rethrown as AssertionError so callers need no checked-exception
     * handling.
     */
    private static Object get(Object o, String field) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Sets the private currentKey and then calls the private updateLetterForImage, so a test can
     * choose which letter is shown instead of relying on a random pick. The field must be set
     * before the method runs, because the method is called with no arguments.
     */
    private static void showLetter(CharacterTraceActivity activity, String key) {
        try {
            java.lang.reflect.Field f = CharacterTraceActivity.class.getDeclaredField("currentKey");
            f.setAccessible(true);
            f.set(activity, key);
            java.lang.reflect.Method m = CharacterTraceActivity.class.getDeclaredMethod("updateLetterForImage");
            m.setAccessible(true);
            m.invoke(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Throws ClassCastException if the view is not a TextView and NullPointerException if the id
     * is not found.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void dictionaryLetterWordSearchAndBack() {
        // Before any letter is chosen, the word list already holds two entries.
        DictionaryActivity activity = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
        ListView letters = activity.findViewById(R.id.letterList);
        ListView words = activity.findViewById(R.id.wordList);
        assertEquals(2, words.getAdapter().getCount());

        row(letters, "b").performClick();
        // Idling the main looper runs the work posted by the click. The measure and layout calls
        // that follow create the list's child views, so row() can then find "bahay" among them.
        ShadowLooper.idleMainLooper();
        words.measure(0, 0);
        words.layout(0, 0, 400, 800);
        assertEquals(2, words.getAdapter().getCount());
        row(words, "bahay").performClick();
        View panel = activity.findViewById(R.id.wordInfoContainer);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("house", text(activity, R.id.wordEnglish));
        assertEquals("A building where people live", text(activity, R.id.meaningEnglish));
        assertEquals("ba - hay", text(activity, R.id.baybayinSyllables));
        ViewGroup glyphs = activity.findViewById(R.id.baybayinImages);
        // The two glyph images match the two syllables shown, and the second one must have a
        // drawable.
        assertEquals(2, glyphs.getChildCount());
        assertNotNull(((ImageView) glyphs.getChildAt(1)).getDrawable());

        // Typing searches by prefix and closes the panel; a suggestion opens its word.
        AutoCompleteTextView search = activity.findViewById(R.id.searchBar);
        // setText is enough to trigger the search; the panel is already gone on the next line, so
        // the filtering happens synchronously.
        search.setText("ka");
        assertEquals(View.GONE, panel.getVisibility());
        // The row view is built straight from the adapter at position 0, so no layout pass is
        // needed to read the first filtered word.
        assertEquals("kain", ((TextView) words.getAdapter().getView(0, null, words).findViewById(R.id.letter)).getText().toString());
        // Builds the suggestion at position 1 from the search bar's own adapter, passing the word
        // list only as a parent for inflation.
        View suggestion = search.getAdapter().getView(1, null, words);
        assertEquals("ka - pe", ((TextView) suggestion.findViewById(R.id.baybayin)).getText().toString());
        // The listener is called directly with a null AdapterView, so this works only while the
        // listener reads nothing from its parent argument.
        search.getOnItemClickListener().onItemClick(null, suggestion, 1, 1);
        assertEquals("coffee", text(activity, R.id.wordEnglish));

        // Back first closes the panel, then leaves.
        activity.onBackPressed();
        // The first back press only hides the panel, so the activity must not be finishing yet.
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(!activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nameTranslatorLogsInRespellsAndShares() {
        NameTranslatorMainActivity activity = Robolectric.buildActivity(NameTranslatorMainActivity.class).setup().get();
        // No "UserName" is stored yet, so the login prompt is shown along with the login holder.
        assertEquals("Please login to facebook", text(activity, R.id.userName));
        ViewGroup loginHolder = activity.findViewById(R.id.loginholder);
        assertEquals(View.VISIBLE, loginHolder.getVisibility());

        // The login button opens the (stand-in) Facebook login; its result comes back to LoginCallback.
        loginHolder.getChildAt(0).performClick();
        // getNextStartedActivityForResult removes the login intent from the shadow's queue.
        // FacebookActivity is built from that intent, and its result code and result intent are
        // then read back from its shadow.
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        FacebookActivity facebook = Robolectric.buildActivity(FacebookActivity.class, login).setup().get();
        // The form is the first child of the content view; child 1 is taken as the name field and
        // child 3 as the submit button, so this depends on that child order.
        ViewGroup form = (ViewGroup) ((ViewGroup) facebook.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText("Juan Cruz");
        form.getChildAt(3).performClick();
        // receiveResult hands the result to the translator's onActivityResult for the same intent.
        // The looper is then idled so the posted login callback work runs.
        shadowOf(activity).receiveResult(login, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
        ShadowLooper.idleMainLooper();

        // The login stores the name under "UserName" in the "Files" preferences; the end of this
        // test writes that same key to seed a fresh activity.
        assertEquals("Juan Cruz", RuntimeEnvironment.getApplication()
                .getSharedPreferences("Files", Context.MODE_PRIVATE).getString("UserName", null));
        assertEquals("Hi Juan Cruz", text(activity, R.id.userName));
        // The space is dropped when the name is respelled, and the modified label is the
        // translated name followed by "(Modified)".
        assertEquals("JoanCros(Modified)", text(activity, R.id.modifiedName));
        assertEquals("JoanCros", text(activity, R.id.translatedNameLbl));
        assertNotNull(((ImageView) activity.findViewById(R.id.translatedName)).getDrawable());

        activity.findViewById(R.id.sharetofacebookbt).performClick();
        // Sharing starts a chooser for a result, and the real send intent is carried inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Baybayin app | Download now!", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Translate your name"));

        // A stored name's ch and ja are respelled by their own rules, not letter by letter.
        RuntimeEnvironment.getApplication().getSharedPreferences("Files", Context.MODE_PRIVATE)
                .edit().putString("UserName", "Benjamin Richard").commit();
        // A new activity reads the stored name during setup, so the translated label is filled in
        // without any login.
        activity = Robolectric.buildActivity(NameTranslatorMainActivity.class).setup().get();
        assertEquals("BendeyamenResyard", text(activity, R.id.translatedNameLbl));
    }

    @Test
    public void characterTraceMatchesTheShownLetterAndMovesOn() {
        // The controller is kept so that later lines can drive the lifecycle through stop and
        // restart.
        ActivityController<CharacterTraceActivity> controller =
                Robolectric.buildActivity(CharacterTraceActivity.class).setup();
        CharacterTraceActivity activity = controller.get();
        // Loads the same raw gesture resource to get reference strokes. The load is asserted first
        // so redraw never reads an empty library.
        GestureLibrary library = GestureLibraries.fromRawResource(activity, R.raw.gesturesbaybayinchar);
        assertTrue(library.load());
        GestureOverlayView overlay = activity.findViewById(R.id.gOverlay);

        // Every character's drawable shows its own letter (the code compares the drawables' ids).
        for (Object key : ((java.util.Map) get(activity, "charDrawables")).keySet()) {
            // Each key in the private charDrawables map is shown in turn, and the letter label
            // must then equal that key.
            showLetter(activity, (String) key);
            assertEquals(key, text(activity, R.id.characterLetter));
        }

        showLetter(activity, "Ka");
        // Drawing Sa while Ka is shown must produce the not-match dialog, which is read back as
        // the latest dialog.
        activity.onGesturePerformed(overlay, redraw(library, "Sa"));
        assertEquals("Not Match!", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());

        activity.onGesturePerformed(overlay, redraw(library, "Ka"));
        SweetAlertDialog match = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Match!", match.getTitleText());
        // Until the match is confirmed, the bottom fact text is still empty.
        assertEquals("", text(activity, R.id.bottomrandomtext));
        // The confirm button id comes from the SweetAlert library's own R class, not from the
        // app's.
        match.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Confirm moves on: a fact and a character are picked, and the letter follows the character.
        assertTrue(text(activity, R.id.bottomrandomtext).length() > 0);
        // currentKey is read after the confirm because the next character is picked anew and the
        // test cannot know it in advance.
        assertEquals(get(activity, "currentKey"), text(activity, R.id.characterLetter));

        // Leaving and coming back runs onStart again; a drawing must still be judged only once.
        controller.pause().stop().restart().start().resume();
        // mOnGesturePerformedListeners is the overlay's private listener list. A size of 1 after a
        // full stop, restart and resume shows that the second onStart did not add a duplicate
        // listener, which would judge each drawing twice.
        assertEquals(1, ((java.util.List) get(overlay, "mOnGesturePerformedListeners")).size());
    }

    /** Picks the right choice (or a wrong one) of the question on screen and taps Next. */
    private static void answer(BaybayinRandomQuiz quiz, boolean right) {
        // Next must be disabled until a choice is made, so this is checked before picking.
        View next = quiz.findViewById(R.id.bnext);
        assertFalse(next.isEnabled());
        int[] ids = {R.id.rd1, R.id.rd2, R.id.rd3, R.id.rd4};
        for (int id : ids) {
            RadioButton choice = quiz.findViewById(id);
            // Comparing equals(...) == right picks the first choice matching the answer when right
            // is true, and otherwise the first choice that does not match. If right is true and no
            // choice matches, nothing is clicked and Next is tapped anyway.
            if (choice.getText().toString().equals(quiz.currentQuestion.getAnswer()) == right) {
                choice.performClick();
                break;
            }
        }
        next.performClick();
    }

    @Test
    public void oldQuizFromIntroThroughTenQuestionsToResultAndHistory() {
        BaybayinAssessmentIntroActivity intro = Robolectric.buildActivity(BaybayinAssessmentIntroActivity.class).setup().get();
        // Tapping take-quiz both starts the quiz and writes the retake number 1 and the maximum 10
        // into BillingHelper's quiz details.
        intro.findViewById(R.id.takequizbt).performClick();
        Intent start = shadowOf(intro).getNextStartedActivity();
        assertEquals(BaybayinRandomQuiz.class.getName(), start.getComponent().getClassName());
        assertEquals("1", new BillingHelper(intro).getQuizDetails().get("repeat_quiz1"));
        assertEquals("10", new BillingHelper(intro).getQuizDetails().get("max_quiz_1"));

        BaybayinRandomQuiz quiz = Robolectric.buildActivity(BaybayinRandomQuiz.class, start).setup().get();
        // Each page shows its 1-based index. The first seven answers are right and the last three
        // wrong, so the score is 7.
        for (int i = 0; i < 10; i++) {
            assertEquals(String.valueOf(i + 1), text(quiz, R.id.tvPage));
            answer(quiz, i < 7);
        }
        // The tenth Next starts the result screen and finishes the quiz.
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(QuizResultBaybayin.class.getName(), result.getComponent().getClassName());
        assertEquals(7, result.getIntExtra("score", -1));
        assertEquals("Quiz Retake 1", result.getStringExtra("quizdetails"));
        assertTrue(quiz.isFinishing());

        QuizResultBaybayin done = Robolectric.buildActivity(QuizResultBaybayin.class, result).setup().get();
        assertEquals("7", text(done, R.id.tvCorrect));
        // The wrong count is 10 − 7 = 3, and the message shows the score over ten.
        assertEquals("3", text(done, R.id.tvWrong));
        assertEquals("7/10", text(done, R.id.tvMesg));

        // The log button opens a dialog that lists stored tries; only this first try exists, so it
        // has one row.
        done.findViewById(R.id.bSlog).performClick();
        ListView history = ShadowDialog.getLatestDialog().findViewById(R.id.listofhistory);
        assertEquals(1, history.getAdapter().getCount());
        assertEquals("Quiz Retake 1", ((TextView) history.getAdapter().getView(0, null, history)
                .findViewById(R.id.tvQdetails)).getText().toString());

        done.findViewById(R.id.bQview).performClick();
        ListView summary = ShadowDialog.getLatestDialog().findViewById(R.id.listquest);
        assertEquals(10, summary.getAdapter().getCount());
        // Row 9 was answered wrong and row 0 right, and each row click shows the toast that
        // matches its stored outcome.
        summary.performItemClick(null, 9, summary.getAdapter().getItemId(9));
        assertEquals("Try to Review it Again", ShadowToast.getTextOfLatestToast());
        summary.performItemClick(null, 0, summary.getAdapter().getItemId(0));
        assertEquals("You've got the correct Answer!", ShadowToast.getTextOfLatestToast());

        done.findViewById(R.id.sharequizsocretofb).performClick();
        // As with the translator, the send intent is taken out of the chooser's EXTRA_INTENT, and
        // its subject carries the 7/10 score.
        Intent send = shadowOf(done).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).contains("7/10"));
    }

    @Test
    public void oldQuizExitKeepsThePartialScoreAndFourthTryOverwritesTheFirst() {
        // The retake count is set to 3 and the maximum to 30, and three stored tries are added, so
        // the next start counts as the fourth try.
        BillingHelper progress = new BillingHelper(RuntimeEnvironment.getApplication());
        progress.setRetakeCount("3");
        progress.setMaxQuiz("30");
        QuizDatabase db = new QuizDatabase(RuntimeEnvironment.getApplication());
        db.open();
        for (int retake = 1; retake <= 3; retake++) {
            // Three score rows, for retakes 1 to 3, are all stored under "Baybayin 1".
            db.saveScore(3, retake, "Baybayin 1", "Quiz Retake " + retake, 5, "Jan 01, 2020");
        }
        db.close();

        BaybayinAssessmentIntroActivity intro = Robolectric.buildActivity(BaybayinAssessmentIntroActivity.class).setup().get();
        intro.findViewById(R.id.takequizbt).performClick();
        // The retake count rises to 4 while the maximum stays at 30.
        assertEquals("4", progress.getQuizDetails().get("repeat_quiz1"));
        assertEquals("30", progress.getQuizDetails().get("max_quiz_1"));

        BaybayinRandomQuiz quiz = Robolectric.buildActivity(BaybayinRandomQuiz.class,
                shadowOf(intro).getNextStartedActivity()).setup().get();
        answer(quiz, true);
        answer(quiz, true);
        // The first back press shows a confirm dialog, and Cancel keeps the quiz running. The
        // second back press followed by OK ends the quiz with the partial score of 2 from the two
        // right answers.
        quiz.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonCancel).performClick();
        assertFalse(quiz.isFinishing());
        quiz.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOk).performClick();
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(2, result.getIntExtra("score", -1));

        db = new QuizDatabase(RuntimeEnvironment.getApplication());
        db.open();
        // Column 2 of each history row is read as the try's details. The expected list shows that
        // try 1 was removed and the new try 4 was added after tries 2 and 3.
        android.database.Cursor tries = db.getScoreHistory("Baybayin 1");
        StringBuilder details = new StringBuilder();
        while (tries.moveToNext()) {
            details.append(tries.getString(2)).append(';');
        }
        tries.close();
        db.close();
        assertEquals("Quiz Retake 2;Quiz Retake 3;Quiz Retake 4;", details.toString());
    }

    @Test
    public void oldQuizQuestionElevenShowsTheCharactersItAsksAbout() {
        QuizDatabase db = new QuizDatabase(RuntimeEnvironment.getApplication());
        db.open();
        // Adds a question with reference "11" before the quiz starts. The visibility check runs
        // right after setup, on the first question shown.
        db.addQuestion(new UserProfile("11", "What is the equivalent of these baybayin characters", "Ba-hay", "Ba-hay", "Ba-ta", "Ba-to", "Ba-la"));
        db.close();
        BaybayinRandomQuiz quiz = Robolectric.buildActivity(BaybayinRandomQuiz.class).setup().get();
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.quizlin).getVisibility());
    }

    /**
     * Builds a MotionEvent from flat x,y pairs, one pointer per pair, with pointer ids 0 to n−1.
     * The shared down time keeps a sequence of events in one gesture. The trailing obtain
     * arguments are metaState 0, buttonState 0, x and y precision 1, deviceId 0, edgeFlags 0,
     * source 0 and flags 0.
     */
    private static MotionEvent touch(long down, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void tutorialsScrollInThenIntroductionTypographyAndOnToTheQuiz() {
        BayBayinIntroductionActivity scroll = Robolectric.buildActivity(BayBayinIntroductionActivity.class).setup().get();
        View green = scroll.findViewById(R.id.greenView1);
        // The green section starts pushed down by a positive translation and must move up as it
        // scrolls in.
        float start = green.getTranslationY();
        assertTrue(start > 0);
        // The scroll view is found three parents above the proceed button, so this depends on the
        // layout's nesting.
        ScrollView scrollView = (ScrollView) scroll.findViewById(R.id.proceedtoLearnbt).getParent().getParent().getParent();
        // The scroll container tells each section how far it has come in.
        scrollView.scrollTo(0, ((View) green.getParent()).getTop());
        assertTrue(green.getTranslationY() < start);
        View purple = scroll.findViewById(R.id.purpleView1);
        // Scrolling past the bottom of the purple section's parent brings its sideways offset to
        // zero, and scrolling back to the top restores green's starting offset.
        scrollView.scrollTo(0, ((View) purple.getParent()).getBottom());
        assertEquals(0f, purple.getTranslationX(), 0.01f);
        scrollView.scrollTo(0, 0);
        assertEquals(start, green.getTranslationY(), 0.01f);

        scroll.findViewById(R.id.proceedtoLearnbt).performClick();
        Intent next = shadowOf(scroll).getNextStartedActivity();
        AboutBaybayinActivity about = Robolectric.buildActivity(AboutBaybayinActivity.class, next).setup().get();
        TextView description = about.findViewById(R.id.tutorial_desc);
        assertEquals(about.getString(R.string.about_baybayin), description.getText().toString());
        // Inter-word justification is what the about screen sets on its description.
        assertEquals(Layout.JUSTIFICATION_MODE_INTER_WORD, description.getJustificationMode());

        about.findViewById(R.id.tutorialnextbt).performClick();
        // clickCount is a public field of the activity; one tap on next sets it to 1 and starts
        // the typography screen.
        assertEquals(1, about.clickCount);
        next = shadowOf(about).getNextStartedActivity();
        AboutBaybayinCharActivity typography = Robolectric.buildActivity(AboutBaybayinCharActivity.class, next).setup().get();
        assertTrue(text(typography, R.id.tutorial_chardesc).contains("Pinch the picture to zoom"));

        // A pinch spreading two fingers zooms the image in.
        long down = SystemClock.uptimeMillis();
        typography.onTouchEvent(touch(down, MotionEvent.ACTION_DOWN, 300, 400));
        // The pointer index 1 is packed into the action's high bits by the shift, adding a second
        // finger at (400, 400).
        typography.onTouchEvent(touch(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300, 400, 400, 400));
        // Each move spreads both fingers by 40 px, so the span between them grows from 100 to 500
        // px over five moves.
        for (int i = 1; i <= 5; i++) {
            typography.onTouchEvent(touch(down, MotionEvent.ACTION_MOVE, 300 - 40 * i, 400, 400 + 40 * i, 400));
        }
        float[] values = new float[9];
        ((android.widget.ImageView) typography.findViewById(R.id.characterImg)).getImageMatrix().getValues(values);
        assertTrue(values[Matrix.MSCALE_X] > 1.5f);

        typography.findViewById(R.id.tutcharnextbt).performClick();
        assertEquals(BaybayinAssessmentIntroActivity.class.getName(),
                shadowOf(typography).getNextStartedActivity().getComponent().getClassName());
    }
}
