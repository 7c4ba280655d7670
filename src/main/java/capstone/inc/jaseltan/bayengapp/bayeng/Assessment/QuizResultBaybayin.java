/*
 * Shows and records the result of a finished Baybayin quiz. onCreate parses attempt counters from
 * BillingHelper's quiz details, turns the stored record count into a percentage and saves a score
 * row with an attempt message. It then shows the correct and wrong counts out of ten from the
 * launching intent's extras. An animation chain reveals these counts and the buttons: start
 * callbacks make views visible and end callbacks start the next animation. Two dialogs list
 * database cursors, one for score history and one for this attempt's answers.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Assessment;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SimpleCursorAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.AnalyticsIds;
import capstone.inc.jaseltan.bayengapp.bayeng.ApplicationBaybayin;
import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.BillingHelper;
import capstone.inc.jaseltan.bayengapp.bayeng.database.QuizDatabase;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.share.widget.ShareButton;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class QuizResultBaybayin extends AppCompatActivity implements Animation.AnimationListener {

    private Cursor cursor;
    QuizDatabase database;
    BillingHelper progress;

    Button logButton,viewButton;

    TextView correctCountText, wrongCountText,messageText;
    int correctCount, wrongCount,quizScore,quizNo,maxQuiz;
    double percent;
    String attemptMessage;
    String defaultQuizNo = "1";
    String course,dateText;
    String quizDetails,lastQuizDate;
    Intent intent;
    int repeatCount;
    private TextView correctText ;
    private TextView wrongText ;
    Animation pushUpAnim,bounceAnim,fadeAnim,bounceAnim2,bounceAnim3;
    //interstial ads
    private InterstitialAd interstitial;
    //facebook
    ShareDialog shareDialog;
    ShareButton shareButton;
    CallbackManager callbackManager;
    LoginManager loginManager;



    /**
     * History rows are always queried under "Baybayin 1", whatever course holds.
     * startManagingCursor ties the cursor's lifetime to the activity. The header uses
     * lastQuizDate, which onCreate sets, so this must run after onCreate.
     */
    final void showHistoryDialog(){

        final Dialog alert = new Dialog(this, R.style.DialogAnim);
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setContentView(R.layout.quiz_resulthistory_layout);
        TextView chapterNameText = (TextView) alert.findViewById(R.id.tvchapterName);
        TextView lastQuizText = (TextView) alert.findViewById(R.id.tvlastquizhistory);
        ListView listHistory = (ListView) alert.findViewById(R.id.listofhistory);

        cursor = database.getScoreHistory("Baybayin 1");
        startManagingCursor(cursor);
        chapterNameText.setText(course + " Assessment");


        lastQuizText.setText(" "+lastQuizDate);


        // Columns and view ids pair by position: score_name goes to the title, quiz_details to the
        // details, sdate to the date and spoint to the score.
        String[] from = new String[] {"score_name","quiz_details","sdate","spoint"};
        int[] to = new int[] { R.id.tvQuiztitle,R.id.tvQdetails,R.id.tvQdatetaken,R.id.tvQscore};

        SimpleCursorAdapter dataAdapter = new SimpleCursorAdapter(this, R.layout.quiz_history,
                cursor, from, to);
        listHistory.setAdapter(dataAdapter);


        alert.show();

    }


    //sa mga nakasagot nang quiz


    final void showSummaryDialog(){

        final Dialog alert = new Dialog(this, R.style.DialogAnim);
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setContentView(R.layout.quiz_result_summary);

        ListView questionList = (ListView) alert.findViewById(R.id.listquest);

        // Each temp-answer row pairs the question item, the user's answer and the correct answer
        // with the three views, in the order listed below.
        final Cursor summarylist = database.getTempAnswers();
        startManagingCursor(summarylist);

        String[] from = new String[] {"temp_qitem","temp_user_ans","temp_ans"};
        int[] to = new int[] { R.id.questiontv,R.id.useranswertv,R.id.trueanswertv};

        SimpleCursorAdapter dataAdapter = new SimpleCursorAdapter(this, R.layout.quiz_question_item,
                summarylist, from, to);
        questionList.setAdapter(dataAdapter);
        // Tapping a row goes to HistoryItemClickListener, which receives this activity.
        questionList.setOnItemClickListener(new HistoryItemClickListener(this));


        alert.show();

    }

    /**
     * Must run before the score work in onCreate, which reads and writes through database;
     * onDestroy closes the connection.
     */
    final void initDatabase()
    {
        database = new QuizDatabase(this);
        database.open();

    }

    /**
     * Shows nothing until the interstitial load requested in onCreate has completed.
     */
    public void showAd(){
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to Facebook's CallbackManager so that share dialog outcomes reach
        // their callbacks.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }



    @Override
    public void onAnimationEnd(Animation animation) {
        // When the bounce on the correct count ends, a second bounce starts on the wrong count.
        // When that one ends, both buttons fade in and both labels bounce with bounceAnim3, whose
        // end starts nothing further.
        if (animation == bounceAnim){

            wrongCountText.clearAnimation();
            wrongCountText.startAnimation(bounceAnim2);
        }
        if (animation == bounceAnim2){
            logButton.startAnimation(fadeAnim);
            viewButton.startAnimation(fadeAnim);
        }


        if (animation == bounceAnim2){
            correctText.startAnimation(bounceAnim3);
            wrongText.startAnimation(bounceAnim3);
        }





    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Each view becomes visible as its animation begins, so it appears when it is animated.
        // bounceAnim3 and pushUpAnim change no visibility here.
        if (animation == bounceAnim){
            correctCountText.setVisibility(View.VISIBLE);
        }
        if (animation == bounceAnim2){

            wrongCountText.setVisibility(View.VISIBLE);

        }
        if (animation == fadeAnim){
            logButton.setVisibility(View.VISIBLE);
            viewButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Facebook SDK is initialised before the CallbackManager and ShareDialog are created,
        // and before the layout holding the ShareButton is inflated.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        setContentView(R.layout.quiz_main_results);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.themecolor)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Tracker t = ((ApplicationBaybayin) this.getApplication()).getTracker(AnalyticsIds.APP_TRACKER);
        t.setScreenName(getLocalClassName());
        t.send(new HitBuilders.ScreenViewBuilder().build());

        intent = new Intent();

        progress = new BillingHelper(getApplicationContext());
        initDatabase();
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy");
        dateText = format.format(date);

        //interstitial ads
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_RESULT_INTERSTITIAL_AD_UNIT_ID");


        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        HashMap quizMap = progress.getQuizDetails();
        // Both values are stored as strings and parsed. A missing key gives parseInt a null, which
        // throws NumberFormatException.
        maxQuiz = Integer.parseInt((String)quizMap.get("max_quiz_1"));
        repeatCount = Integer.parseInt((String)quizMap.get("repeat_quiz1"));
        quizScore = database.countQuizRecords("Baybayin");

        // The zero branch skips the division. Example: 7 records against a maximum of 10 gives
        // 70.0, which "00.00" formats as "70.00%"; 1 of 20 gives "05.00%".
        if (quizScore!=0) {
            percent = ((double) quizScore / (double) maxQuiz) * 100;
        }
        else {
            percent=0;
        }
        DecimalFormat df = new DecimalFormat("00.00");
        String  scorePercent = df.format(percent)+"%";
        // The message depends only on repeatCount. A value of 1 means the first attempt and 4 is
        // reported as overwriting the first try; any other value, say 2, gives "Quiz has been
        // taken 2 times".
        if(repeatCount==1){
            attemptMessage = "Quiz has been taken for the first time";
        }
        else if (repeatCount==4){
            attemptMessage = "Quiz overwrite the first quiz try";
        }
        else{
            attemptMessage = "Quiz has been taken "+repeatCount+" times";
        }

        // A score row is saved every time this screen is created, before any view is set up.
        database.saveScore(1,"Baybayin",attemptMessage,scorePercent);

        Typeface nameTPhead = Typeface.createFromAsset(getAssets(), "fonts/Roadbrush.ttf");


        correctText = (TextView) findViewById(R.id.txtcorrect);
        wrongText = (TextView) findViewById(R.id.txtwrong);
        correctCountText = (TextView) findViewById(R.id.tvCorrect);
        wrongCountText = (TextView) findViewById(R.id.tvWrong);
        messageText = (TextView) findViewById(R.id.tvMesg);
        logButton = (Button)findViewById(R.id.bSlog) ;
        viewButton = (Button)findViewById(R.id.bQview);
        shareButton = (ShareButton)findViewById(R.id.sharequizsocretofb);
        //getting the data from the Quiz
        Bundle extras = getIntent().getExtras();
        quizNo = extras.getInt("qno");
        correctCount = extras.getInt("score");
        course = extras.getString("course");
        quizDetails = extras.getString("quizdetails");
        correctCountText.setTypeface(nameTPhead);
        wrongCountText.setTypeface(nameTPhead);
        logButton.setTypeface(nameTPhead);
        viewButton.setTypeface(nameTPhead);
        shareButton.setTypeface(nameTPhead);
        // Wrong answers are counted against a fixed ten: a score of 7 shows 7 correct, 3 wrong and
        // "7/10".
        wrongCount= 10-correctCount;
        correctCountText.setText("" + correctCount);
        wrongCountText.setText("" + wrongCount);
        messageText.setText(correctCount + "/10");

        if (correctCount < 5){
        }
        lastQuizDate = (String)quizMap.get("fl_last_quiz");

         // Saves the "x/10" label text and the details under the course name plus " 1"; a course
         // of "Baybayin" gives "Baybayin 1".
         progress.saveLastQuiz(messageText.getText().toString(), quizDetails, course + " 1");

        //animation section
        pushUpAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in);
        fadeAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        bounceAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        bounceAnim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        bounceAnim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        //animation set evenlisteners
        pushUpAnim.setAnimationListener(this);
        fadeAnim.setAnimationListener(this);
        bounceAnim.setAnimationListener(this);
        bounceAnim2.setAnimationListener(this);
        bounceAnim3.setAnimationListener(this);
        // setAnimation attaches bounceAnim to the correct count so it starts when the view is next
        // drawn. That begins the chain handled in onAnimationEnd.
        correctCountText.setAnimation(bounceAnim);

        logButton.setOnClickListener(new LogButtonListener(this));
        viewButton.setOnClickListener(new ViewButtonListener(this));
        shareButton.setOnClickListener(new ShareButtonListener(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        database.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result=true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up runs the default back handling, finishes the activity and plays the
                // slide-left transition.
                super.onBackPressed();
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                finish();
                break;

            default:
                result = super.onOptionsItemSelected(item);

        }
        return result;
    }
}
