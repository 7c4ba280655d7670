/*
 * Tests the newer quiz flow started from a home dashboard card. It checks how the stored retake
 * count and maximum decide whether a confirm dialog appears, which old attempt is removed, what
 * score, records and history are written, and whether ads show. Tests seed BillingHelper
 * preferences and the "baybayin.db" database, drive activities under Robolectric, then check
 * stored rows with raw SQL through db() and count(). tapQuizCard needs a dashboard already laid
 * out by dashboard(), because it finds card 3 by position and taps its centre.
 */
package capstone.inc.jaseltan.bayengapp.bayeng;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.View.Assessment.BaybayinRandomQuiz;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Assessment.QuizResultBaybayin;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Main.MainDashboardActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.BillingHelper;
import capstone.inc.jaseltan.bayengapp.bayeng.database.QuizDatabase;
import capstone.inc.jaseltan.bayengapp.bayeng.model.UserProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * The four radio button ids in screen order; answer() clicks the first one that fits.
     */
    private static final int[] CHOICES = {R.id.rd1, R.id.rd2, R.id.rd3, R.id.rd4};

    @Test
    public void homeCardStartsQuizWhoseTenAnswersGiveScoreStoredResultAndHistory() {
        MainDashboardActivity home = dashboard();
        // Tapping the card starts retake 1 and finishes the dashboard.
        Intent start = tapQuizCard(home);
        assertEquals(BaybayinRandomQuiz.class.getName(), start.getComponent().getClassName());
        assertEquals(1, start.getIntExtra("retakeNum", 0));
        assertTrue(home.isFinishing());
        HashMap<String, String> stored = new BillingHelper(home).getQuizDetails();
        assertEquals("1", stored.get("repeat_quiz1"));
        assertEquals("10", stored.get("max_quiz_1"));
        // Both sides format today's date with the same "MMM dd, yyyy" pattern in the default
        // locale.
        assertEquals(new SimpleDateFormat("MMM dd, yyyy").format(new Date()), stored.get("date_taken"));
        // Starting the quiz already writes a record with a "0 %" percent for the Baybayin course.
        assertEquals(1, count("SELECT * FROM quiz_records WHERE course = 'Baybayin' AND percent = '0 %'"));

        BaybayinRandomQuiz quiz = Robolectric.buildActivity(BaybayinRandomQuiz.class, start).setup().get();
        // The looper is idled so posted work finishes before the question is read.
        ShadowLooper.idleMainLooper();
        View next = quiz.findViewById(R.id.bnext);
        for (int i = 0; i < 10; i++) {
            int ref = Integer.parseInt(quiz.currentQuestion.getQuestionRef());
            // Question references 11 to 15 are the picture questions, and the image holder must be
            // visible for exactly those.
            boolean picture = ref >= 11 && ref <= 15;
            assertEquals(picture, quiz.findViewById(R.id.quizImageHolder).getVisibility() == View.VISIBLE);
            assertFalse(next.isEnabled());
            answer(quiz, i < 7);
        }
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(QuizResultBaybayin.class.getName(), result.getComponent().getClassName());
        assertEquals(7, result.getIntExtra("score", -1));
        // A single score row is stored for "Baybayin 1", retake 1, with 7 points.
        assertEquals(1, count("SELECT * FROM quiz_scores WHERE score_name = 'Baybayin 1' AND sretake = 1 AND spoint = 7"));

        QuizResultBaybayin screen = Robolectric.buildActivity(QuizResultBaybayin.class, result).setup().get();
        assertEquals("7/10", text(screen, R.id.scoreResultTxtV));
        assertEquals("3", text(screen, R.id.tvWrong));
        // 7 points over the maximum of 10 gives the stored percent 70.00%.
        assertEquals(1, count("SELECT * FROM quiz_records WHERE percent = '70.00%'"));

        screen.findViewById(R.id.scoreLogBt).performClick();
        ListView history = ShadowDialog.getLatestDialog().findViewById(R.id.listofhistory);
        assertEquals(1, history.getAdapter().getCount());
        View row = history.getAdapter().getView(0, null, history);
        assertEquals("Quiz Retake 1", ((TextView) row.findViewById(R.id.tvQdetails)).getText().toString());
        assertEquals("7", ((TextView) row.findViewById(R.id.tvQscore)).getText().toString());

        screen.findViewById(R.id.quizResultBt).performClick();
        ListView answers = ShadowDialog.getLatestDialog().findViewById(R.id.listquest);
        ListAdapter adapter = answers.getAdapter();
        assertEquals(10, adapter.getCount());
        answers.performItemClick(null, 9, adapter.getItemId(9));
        assertEquals("Try to Review it Again", ShadowToast.getTextOfLatestToast());

        // Back from the result screen goes to the dashboard.
        screen.onBackPressed();
        assertEquals(MainDashboardActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void retakeCountDecidesConfirmationRemovedAttemptAndMaximum() {
        BillingHelper store = new BillingHelper(RuntimeEnvironment.getApplication());
        store.setRetakeCount("3");
        store.setMaxQuiz("30");
        QuizDatabase scores = new QuizDatabase(RuntimeEnvironment.getApplication());
        scores.open();
        for (int retake = 1; retake <= 3; retake++) {
            scores.saveScore(3, retake, "Baybayin 1", "Quiz Retake " + retake, 5, "Jan 01, 2024");
        }
        scores.close();
        MainDashboardActivity home = dashboard();
        // With a retake count of 3, the tap starts nothing and shows a dialog instead, so
        // tapQuizCard returns null.
        assertEquals(null, tapQuizCard(home));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tvalertmessage)).getText().toString().startsWith("You have taken this 3 times"));
        // Cancel keeps the dashboard open and leaves all three score rows in place.
        dialog.findViewById(R.id.buttonCancel).performClick();
        assertFalse(home.isFinishing());
        assertEquals(3, count("SELECT * FROM quiz_scores"));

        tapQuizCard(home);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOk).performClick();
        // OK starts retake 4 and removes the oldest row, leaving retakes 2 and 3.
        assertEquals(4, shadowOf(home).getNextStartedActivity().getIntExtra("retakeNum", 0));
        assertEquals("2,3", retakesLeft());
        assertEquals("4", store.getQuizDetails().get("repeat_quiz1"));
        assertEquals("30", store.getQuizDetails().get("max_quiz_1"));

        // A new dashboard reads the stored count of 4 and asks again. OK then starts retake 5 and
        // removes retake 2; retake 4 was never saved because its quiz did not run, so only 3 is
        // left.
        home = dashboard();
        tapQuizCard(home);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOk).performClick();
        assertEquals(5, shadowOf(home).getNextStartedActivity().getIntExtra("retakeNum", 0));
        assertEquals("3", retakesLeft());

        // other counts start at once, without asking, and raise the maximum by ten
        store.setRetakeCount("2");
        store.setMaxQuiz("20");
        home = dashboard();
        Dialog before = ShadowDialog.getLatestDialog();
        // With a count of 2 and a maximum of 20, the quiz starts at once as retake 3. The latest
        // dialog is still the earlier one, so none was shown, and the maximum rises to 30.
        assertEquals(3, tapQuizCard(home).getIntExtra("retakeNum", 0));
        assertTrue(before == ShadowDialog.getLatestDialog());
        assertEquals("30", store.getQuizDetails().get("max_quiz_1"));
        assertEquals("3", store.getQuizDetails().get("repeat_quiz1"));
    }

    @Test
    public void backAsksThenSavesThePartialScoreAndSeedsOnlyOnce() {
        new BillingHelper(RuntimeEnvironment.getApplication()).setMaxQuiz("10");
        // The maximum is seeded at 10 before starting retake 4.
        BaybayinRandomQuiz quiz = startQuiz(4);
        answer(quiz, true);
        answer(quiz, false);
        answer(quiz, true);
        quiz.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.buttonCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(quiz.isFinishing());
        // Cancel dismisses the dialog and writes no score row.
        assertEquals(0, count("SELECT * FROM quiz_scores"));

        quiz.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOk).performClick();
        Intent result = shadowOf(quiz).getNextStartedActivity();
        // The answers were right, wrong, right, so the score is 2. The temp answers table holds
        // one row for each of the three answered questions.
        assertEquals(2, result.getIntExtra("score", -1));
        assertEquals("Quiz Retake 4", result.getStringExtra("quizdetails"));
        assertEquals(1, count("SELECT * FROM quiz_scores WHERE sretake = 4 AND spoint = 2"));
        assertEquals(3, count("SELECT * FROM quiz_temp_answers"));

        // a second quiz reads the stored questions and starts with no answers kept
        startQuiz(5);
        assertEquals(15, count("SELECT * FROM quiz_questions"));
        assertEquals(0, count("SELECT * FROM quiz_temp_answers"));
    }

    @Test
    public void resultPercentageIsAllStoredPointsOverTheMaximum() {
        BillingHelper store = new BillingHelper(RuntimeEnvironment.getApplication());
        store.setRetakeCount("3");
        store.setMaxQuiz("20");
        QuizDatabase scores = new QuizDatabase(RuntimeEnvironment.getApplication());
        scores.open();
        // The two stored tries give 7 + 5 = 12 points. The result intent's score of 5 is not added
        // on top, so the percent is 12/20 = 60.00%, and a count of 3 gives the "taken 3 times"
        // details.
        scores.saveScore(3, 1, "Baybayin 1", "Quiz Retake 1", 7, "Jan 01, 2024");
        scores.saveScore(3, 2, "Baybayin 1", "Quiz Retake 2", 5, "Jan 02, 2024");
        Intent result = new Intent(RuntimeEnvironment.getApplication(), QuizResultBaybayin.class)
                .putExtra("score", 5).putExtra("course", "Baybayin").putExtra("quizdetails", "Quiz Retake 2");
        Robolectric.buildActivity(QuizResultBaybayin.class, result).setup();
        assertEquals(1, count("SELECT * FROM quiz_records WHERE percent = '60.00%' AND record_details = 'Quiz has been taken 3 times'"));

        // removeAttempt takes the retake number and score name. With both tries removed the sum is
        // 0, giving "00.00%", and a count of 4 gives the overwrite details.
        scores.removeAttempt(1, "Baybayin 1");
        scores.removeAttempt(2, "Baybayin 1");
        store.setRetakeCount("4");
        Robolectric.buildActivity(QuizResultBaybayin.class, result).setup();
        assertEquals(1, count("SELECT * FROM quiz_records WHERE percent = '00.00%' AND record_details = 'Quiz overwrite the first quiz try'"));
    }

    @Test
    public void questionElevenShowsTheCharactersItAsksAbout() {
        QuizDatabase questions = new QuizDatabase(RuntimeEnvironment.getApplication());
        questions.open();
        questions.addQuestion(new UserProfile("11", "What is the equivalent of these baybayin characters", "Ba-hay", "Ba-hay", "Ba-ta", "Ba-to", "Ba-la"));
        questions.close();
        assertEquals(View.VISIBLE, startQuiz(1).findViewById(R.id.quizImageHolder).getVisibility());
    }

    @Test
    public void adsLoadUnlessAdFreeWasBought() {
        // A newline in the ad view's first TextView is taken as the sign of a loaded ad; it is
        // gone once ad_free is recorded as purchased.
        assertTrue(adText(startQuiz(1)).contains("\n"));
        ApplicationBaybayin.getInstance().getBillingHelper().setPurchasedForTest("inapp", "ad_free");
        assertFalse(adText(startQuiz(1)).contains("\n"));
    }

    private static MainDashboardActivity dashboard() {
        MainDashboardActivity home = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View root = home.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly 480x1600 so the RecyclerView lays out
        // its cards and findViewByPosition can return them.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        return home;
    }

    /** Taps home card 3 and returns the screen it started, if any. */
    private static Intent tapQuizCard(MainDashboardActivity home) {
        RecyclerView cards = home.findViewById(R.id.DashboardRecyclerView);
        // Position 3 is the fourth card, counted from zero. It is null if that card was not laid
        // out, which would throw on the next line.
        View card = cards.getLayoutManager().findViewByPosition(3);
        float x = card.getLeft() + card.getWidth() / 2f;
        float y = card.getTop() + card.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down event and an up event 10 ms apart at the card's centre are dispatched to the
        // RecyclerView so its item handling sees a tap. The method returns null if no activity was
        // started.
        cards.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        cards.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        return shadowOf(home).getNextStartedActivity();
    }

    private static String retakesLeft() {
        SQLiteDatabase db = db();
        // group_concat joins the sretake values with commas, and the result is null when the table
        // is empty.
        Cursor cursor = db.rawQuery("SELECT group_concat(sretake) FROM quiz_scores ORDER BY sretake", null);
        cursor.moveToFirst();
        String retakes = cursor.getString(0);
        cursor.close();
        db.close();
        return retakes;
    }

    private static BaybayinRandomQuiz startQuiz(int retake) {
        // Only the retakeNum extra is set on the start intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaybayinRandomQuiz.class).putExtra("retakeNum", retake);
        BaybayinRandomQuiz quiz = Robolectric.buildActivity(BaybayinRandomQuiz.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return quiz;
    }

    private static void answer(BaybayinRandomQuiz quiz, boolean right) {
        String answer = quiz.currentQuestion.getAnswer();
        for (int id : CHOICES) {
            RadioButton choice = quiz.findViewById(id);
            if (choice.getText().toString().equals(answer) == right) {
                choice.performClick();
                break;
            }
        }
        // A choice must enable Next before it is tapped.
        assertTrue(quiz.findViewById(R.id.bnext).isEnabled());
        quiz.findViewById(R.id.bnext).performClick();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String adText(BaybayinRandomQuiz quiz) {
        return ((TextView) ((android.view.ViewGroup) quiz.findViewById(R.id.quizAdView)).getChildAt(0)).getText().toString();
    }

    private static SQLiteDatabase db() {
        // Opens the app's database file read-write on each call, and every caller closes it after
        // use.
        return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("baybayin.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    private static int count(String sql) {
        SQLiteDatabase db = db();
        Cursor cursor = db.rawQuery(sql, null);
        // The count is the number of rows the query returns.
        int count = cursor.getCount();
        cursor.close();
        db.close();
        return count;
    }
}
