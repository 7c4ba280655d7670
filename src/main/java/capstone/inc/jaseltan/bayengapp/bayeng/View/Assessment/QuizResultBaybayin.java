/*
 * Shows the result screen after a quiz scored out of 10. onCreate reads the score and quiz details
 * from the intent extras. It records this attempt with QuizDatabase.saveScore, stores the last
 * quiz through BillingHelper and fills in the correct, wrong and score views. The
 * AnimationListener callbacks chain the animations that reveal the numbers, then the buttons and
 * labels. The two buttons open dialogs backed by cursors over the score history and the stored
 * temporary answers. The database handle is opened once by initQuizDb and closed in onDestroy, and
 * both Back and the home button go to MainDashboardActivity.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Assessment;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SimpleCursorAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Main.MainDashboardActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.AnalyticsLogger;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.BillingHelper;
import capstone.inc.jaseltan.bayengapp.bayeng.database.QuizDatabase;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * One listener serves all five animations, so each callback tells them apart by comparing the
 * Animation reference with the fields below.
 */
public class QuizResultBaybayin extends AppCompatActivity implements Animation.AnimationListener {

    private AdView adView;

    private TextView correctLabel;
    private TextView wrongLabel;
    TextView correctTextView;
    TextView wrongTextView;
    TextView scoreTextView;
    Button scoreLogButton;
    Button quizResultButton;

    String course;
    String quizDetails;
    int questionNumber;
    int score;
    int wrongCount;
    String dateText;
    String takenMessage;

    Animation pushUpAnimation;
    Animation correctBounceAnimation;
    Animation wrongBounceAnimation;
    Animation fadeInAnimation;
    Animation labelBounceAnimation;

    QuizDatabase quizDb;
    BillingHelper scoreStore;
    /**
     * Cursor behind the most recent score-logs dialog; it is passed to startManagingCursor, so the
     * activity manages its lifecycle.
     */
    private Cursor historyCursor;
    /**
     * attemptCount comes from the database, while maxQuiz and repeatCount come from the stored
     * quiz details in onCreate.
     */
    int attemptCount, maxQuiz, repeatCount;
    double percentage;

    Intent resultIntent;
    String levelId = "1";
    String lastQuizDate;

    /**
     * Needs onCreate to have run first, because course and lastQuizDate are only set there.
     */
    private void showScoreLogs() {

        //Mark the event of user viewing score logs
        AnalyticsLogger.logEvent(getApplication(), "Quiz", "Score logs", "User view score logs");

        //Show Score Logs
        Dialog dlgHistories = new Dialog(this, R.style.DialogAnim);
        dlgHistories.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlgHistories.setContentView(R.layout.quiz_resulthistory_layout);
        TextView tvCourse = (TextView) dlgHistories.findViewById(R.id.tvchapterName);
        TextView tvlastquiz = (TextView) dlgHistories.findViewById(R.id.tvlastquizhistory);
        ListView historylist = (ListView) dlgHistories.findViewById(R.id.listofhistory);
        // The history query uses the fixed key "Baybayin 1" and does not use the course extra.
        historyCursor = quizDb.getScoreHistory("Baybayin 1");
        startManagingCursor(historyCursor);
        // The from and to arrays pair up by index, so score_name fills tvQuiztitle and spoint
        // fills tvQscore; SimpleCursorAdapter also needs an _id column in the cursor.
        String[] from = new String[]{"score_name", "quiz_details", "sdate", "spoint"};
        int[] to = new int[]{R.id.tvQuiztitle, R.id.tvQdetails, R.id.tvQdatetaken, R.id.tvQscore};
        SimpleCursorAdapter cursorAdapter = new SimpleCursorAdapter(this, R.layout.quiz_history, historyCursor, from, to);
        tvCourse.setText(course + " Assessment");
        // lastQuizDate was read before saveLastQuiz ran in onCreate, so it is the value that was
        // stored when this screen opened.
        tvlastquiz.setText(" " + lastQuizDate);
        historylist.setAdapter(cursorAdapter);
        dlgHistories.show();
    }

    private void showResultSummary() {
        //Mark the event of user viewing results summary
        AnalyticsLogger.logEvent(getApplication(), "Quiz", "Results", "User view results");

        //Show Results Summary
        Dialog dlgSummary = new Dialog(this, R.style.DialogAnim);
        dlgSummary.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlgSummary.setContentView(R.layout.quiz_result_summary);
        ListView resultList = (ListView) dlgSummary.findViewById(R.id.listquest);
        // Each row maps the question, the user's answer and the correct answer into
        // quiz_question_item.
        Cursor resultCursor = quizDb.getTempAnswers();
        startManagingCursor(resultCursor);
        String[] from = new String[]{"temp_qitem", "temp_user_ans", "temp_ans"};
        int[] to = new int[]{R.id.questiontv, R.id.useranswertv, R.id.trueanswertv};
        SimpleCursorAdapter cursorAdapter = new SimpleCursorAdapter(this, R.layout.quiz_question_item, resultCursor, from, to);
        resultList.setAdapter(cursorAdapter);
        // The id passed in is the row's _id value from resultCursor, which is used to query that
        // single answer row again.
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor cursor = quizDb.getTempAnswer(id);
                if (cursor.moveToFirst()) {
                    // These reads are positional, and parseInt throws if column 1 or 2 does not
                    // hold a number.
                    int questNo = Integer.parseInt(cursor.getString(1));
                    int listPosition = Integer.parseInt(cursor.getString(2));
                    String answerText = cursor.getString(4);
                    String trueAnsText = cursor.getString(5);
                    // Columns 4 and 5 are compared with equals, so a null user answer would throw
                    // here.
                    if (answerText.equals(trueAnsText)) {
                        Toast.makeText(getApplicationContext(), "You've got the correct Answer!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Try to Review it Again", Toast.LENGTH_SHORT).show();
                    }
                }
                // This single-row cursor is closed whether or not a row was found, because, unlike
                // the list cursors, it is not managed by the activity.
                cursor.close();
            }
        });
        dlgSummary.show();
    }


    private void initQuizDb(){
        //Activity Database Initialize
        // Opened once: later calls keep this handle, which the dialogs' managed cursors still use.
        if (quizDb != null) return;
        quizDb = new QuizDatabase(this);
        quizDb.open();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Each view becomes visible at the moment its own animation begins; the fade-in shows both
     * buttons together.
     */
    @Override
    public void onAnimationStart(Animation animation) {

        if (animation == correctBounceAnimation)
            correctTextView.setVisibility(View.VISIBLE);
        if (animation == wrongBounceAnimation)
            wrongTextView.setVisibility(View.VISIBLE);
        if (animation == fadeInAnimation) {
            scoreLogButton.setVisibility(View.VISIBLE);
            quizResultButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Runs the sequence: when the correct bounce ends, the wrong bounce starts. When the wrong
     * bounce ends, both buttons fade in and both labels bounce. One Animation instance is started
     * on two views at once.
     */
    @Override
    public void onAnimationEnd(Animation animation) {

        if (animation == correctBounceAnimation) {
            // Any animation still attached to wrongTextView is cleared first so the bounce starts
            // fresh.
            wrongTextView.clearAnimation();
            wrongTextView.startAnimation(wrongBounceAnimation);
        }

        if (animation == wrongBounceAnimation) {
            scoreLogButton.startAnimation(fadeInAnimation);
            quizResultButton.startAnimation(fadeInAnimation);
        }
        if (animation == wrongBounceAnimation) {
            correctLabel.startAnimation(labelBounceAnimation);
            wrongLabel.startAnimation(labelBounceAnimation);
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * super is not called, so the system's default back behaviour does not run. The dashboard is
     * started instead, and finish removes this result screen from the back stack.
     */
    @Override
    public void onBackPressed() {

        //Transition
        startActivity(new Intent(this, MainDashboardActivity.class));
        // This must come right after startActivity to apply to that transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        finish();

    }

    /**
     * The database must be opened before countQuizRecords and saveScore. Each run of onCreate,
     * including after the activity is recreated, inserts a new score row.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_main_results);

        //SupportActionBar
        getSupportActionBar().setTitle("Results");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setHomeButtonEnabled(true);

        //Log screen view
        AnalyticsLogger.logScreen(getApplication(), getClass().getName());

        //Define Adview and Make the request
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        resultIntent = new Intent();

        //Stored quiz attempt data
        scoreStore = new BillingHelper(getApplicationContext());

        //Activity Database Initialize
        initQuizDb();

        //Current Date
        Date date = new Date();
        // The pattern gives a three-letter month, a two-digit day and a four-digit year.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
        dateText = dateFormat.format(date);

        //Retrieve maximum number of attempts
        HashMap<String, String> quiz_data = scoreStore.getQuizDetails();
        // A missing key gives null, and parseInt(null) throws NumberFormatException.
        maxQuiz = Integer.parseInt(quiz_data.get("max_quiz_1"));
        repeatCount = Integer.parseInt(quiz_data.get("repeat_quiz1"));

        //Retrieve recorded attempts from the database
        attemptCount = quizDb.countQuizRecords("Baybayin");
        // The count is taken before this attempt is saved, so it excludes the current try. For
        // example, 2 attempts out of a maxQuiz of 4 gives 50.0. When there are no attempts, the
        // guard keeps the result at 0 even if maxQuiz is 0.
        if (attemptCount != 0) {
            percentage = ((double) attemptCount / maxQuiz) * 100;
        } else {
            percentage = 0;
        }

        //Percentage data
        DecimalFormat df = new DecimalFormat("00.00");
        String percentageTaken = df.format(percentage) + "%";

        //Check Repeat Count
        if(repeatCount == 1){
            takenMessage = "Quiz has been taken for the first time";
        } else if(repeatCount == 4) {
            takenMessage = "Quiz overwrite the first quiz try";
        } else {
            takenMessage = "Quiz has been taken " + repeatCount + " times";
        }

        //Insert Recorded data to the database
        quizDb.saveScore(1, "Baybayin", takenMessage,percentageTaken);


        //Load a custom fonts created
        Typeface tf2 = Typeface.createFromAsset(getAssets(), "fonts/Roadbrush.ttf");

        //Initialize Textviews
        correctLabel = (TextView) findViewById(R.id.txtcorrect);
        wrongLabel = (TextView) findViewById(R.id.txtwrong);
        correctTextView = (TextView) findViewById(R.id.tvCorrect);
        wrongTextView = (TextView) findViewById(R.id.tvWrong);
        scoreTextView = (TextView) findViewById(R.id.scoreResultTxtV);

        //Button Initialize
        scoreLogButton = (Button) findViewById(R.id.scoreLogBt);
        quizResultButton = (Button) findViewById(R.id.quizResultBt);

        //get Intent from quiz activity on what question number it was and score
        Bundle bundle = getIntent().getExtras();
        questionNumber = bundle.getInt("qno");
        score = bundle.getInt("score");
        course = bundle.getString("course");
        quizDetails = bundle.getString("quizdetails");
        //Set Font
        correctTextView.setTypeface(tf2);
        wrongTextView.setTypeface(tf2);

        //Button Font
        scoreLogButton.setTypeface(tf2);
        quizResultButton.setTypeface(tf2);

        //Calculate the scores
        wrongCount = 10 - score;

        //set the final scores
        correctTextView.setText("" + score);
        wrongTextView.setText("" + wrongCount);

        //set final results
        scoreTextView.setText(score +"/" + 10);

        //Log event
        AnalyticsLogger.logEvent(getApplication(), "Quiz", "Final Result", String.valueOf(score));

        //Last quiz date
        lastQuizDate = quiz_data.get("fl_last_quiz");

        // Stores the "score/10" text from scoreTextView, the quiz details and course with " 1"
        // appended.
        scoreStore.saveLastQuiz(scoreTextView.getText().toString(), quizDetails, course + " 1");

        // The three bounces are loaded separately from the same resource, so each is a distinct
        // object that the == checks in the callbacks can tell apart.
        pushUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in);
        fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        correctBounceAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        wrongBounceAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        labelBounceAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);

        pushUpAnimation.setAnimationListener(this);
        fadeInAnimation.setAnimationListener(this);
        correctBounceAnimation.setAnimationListener(this);
        wrongBounceAnimation.setAnimationListener(this);
        labelBounceAnimation.setAnimationListener(this);
        // setAnimation attaches the bounce without calling startAnimation; it runs when the view
        // is next drawn, and that starts the whole callback chain.
        correctTextView.setAnimation(correctBounceAnimation);

        // Each button click makes sure quizDb is open before querying it for the dialog.
        scoreLogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Activity Database Initialize
                initQuizDb();
                //Score Logs
                showScoreLogs();

            }
        });

        quizResultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Activity Database Initialize
                initQuizDb();
                //Results Summary
                showResultSummary();
            }
        });



    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // quizDb is always non-null here, because onCreate opens it.
        quizDb.close();

    }

    //Override Support ActionBar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home arrow takes the same route as Back, going to the dashboard.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
