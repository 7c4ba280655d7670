/*
 * Runs the multiple-choice Baybayin quiz. onCreate opens the QuizDatabase, lets it prepare the
 * question set and reads the questions; if the read is empty, it seeds fifteen built-in questions
 * and reads again. showQuestion fills the reference, the question and the four radio buttons,
 * picks a picture background from the reference id and advances questionIndex. The choice and
 * next-button listeners receive this activity, so the package-visible counters and currentQuestion
 * are the state they share with it. Back opens a confirmation dialog instead of leaving.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Assessment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.AnalyticsIds;
import capstone.inc.jaseltan.bayengapp.bayeng.ApplicationBaybayin;
import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.BillingHelper;
import capstone.inc.jaseltan.bayengapp.bayeng.database.QuizDatabase;
import capstone.inc.jaseltan.bayengapp.bayeng.model.UserProfile;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BaybayinRandomQuiz extends AppCompatActivity {
    QuizDatabase database;

    BillingHelper progress;

    TextView questionText, pageText, refText;
    RadioButton choice1, choice2, choice3, choice4;
    Button nextButton;
    /**
     * Position in questions of the next question to show. showQuestion increments it after filling
     * the widgets, so after the first call it is 1 while currentQuestion is still element 0.
     */
    int questionIndex = 0;
    /**
     * Number written to the page label, starting at 1.
     */
    int questionNumber = 1;
    int questionCount = 1;
    int correctCount;
    String dateText;
    String courseName = "Baybayin";
    public UserProfile currentQuestion;

    /**
     * Raw List, so each element has to be cast to UserProfile when read, as onCreate does for
     * currentQuestion.
     */
    List questions;
    Date date;

    //banner ads
    private AdView adView;

    //interstial ads
    private InterstitialAd interstitial;

    LinearLayout quizLayout;

    private void initDatabase() {
        database = new QuizDatabase(this);
        database.open();
    }

    final void closeDatabase(){
        database.close();
    }


    /**
     * Needs currentQuestion set and every view field found first. While the views are still null
     * the first setText would throw, which is why onCreate calls this only after its findViewById
     * calls.
     */
    public void showQuestion() {
        refText.setText(currentQuestion.getQuestionRef());
        questionText.setText(currentQuestion.getQuestion());
        choice1.setText(currentQuestion.getChoice1());
        choice2.setText(currentQuestion.getChoice2());
        choice3.setText(currentQuestion.getChoice3());
        choice4.setText(currentQuestion.getChoice4());

        // The id is read back from refText and parsed, so a non-numeric reference would throw
        // NumberFormatException. All the seeded ids are digits.
        int imgCheck = Integer.parseInt(refText.getText().toString());
        // Only ids 11 to 15 get a picture background. Every other id hides the picture layout, so
        // it does not carry over from the previous question.
        if (imgCheck == 11) {
            quizLayout.setBackgroundResource(R.drawable.bahayquiz);
            quizLayout.setVisibility(View.VISIBLE);
            Log.d("REFERENCE NUMBER:", refText.getText().toString());
        }else if (imgCheck == 12) {
            quizLayout.setBackgroundResource(R.drawable.kapusoquiz);
            quizLayout.setVisibility(View.VISIBLE);
            Log.d("REFERENCE NUMBER:", refText.getText().toString());
        }else if (imgCheck == 13) {
            quizLayout.setBackgroundResource(R.drawable.kalaroquiz);
            quizLayout.setVisibility(View.VISIBLE);
            Log.d("REFERENCE NUMBER:", refText.getText().toString());
        }else if (imgCheck == 14) {
            // Questions 14 and 15 also try the interstitial ad; showAd does nothing if the ad has
            // not loaded.
            showAd();
            quizLayout.setBackgroundResource(R.drawable.kapatidquiz);
            quizLayout.setVisibility(View.VISIBLE);
            Log.d("REFERENCE NUMBER:", refText.getText().toString());
        }else if (imgCheck == 15) {
            quizLayout.setBackgroundResource(R.drawable.lamesaquiz);
            quizLayout.setVisibility(View.VISIBLE);
            showAd();
            Log.d("REFERENCE NUMBER:", refText.getText().toString());
        }
        else {
            quizLayout.setVisibility(View.GONE);
        }

        // Only the index moves here; currentQuestion is unchanged, so the caller must fetch
        // questions.get(questionIndex) before the next call.
        questionIndex++;

    }

    /**
     * Seeds the 15 built-in questions. Ids stay numeric because showQuestion parses them, and ids
     * 11 to 15 are tied to the picture backgrounds chosen there. In each entry the third argument
     * repeats one of the four choice strings that follow it.
     */
    public void loadQuestions(){
        database.addQuestion(new UserProfile("1",
                "is an ancient pre-colonial Philippine writing system. It is a member of the Brahmic family of India and is recorded as being in use in the 16th century.",
                "Baybayin", "Tagalog", "Alibata","Baybayin","Mandarin"));
        database.addQuestion(new UserProfile("2",
                "Accordng to _______ there were some datus from the 1590s who could not sign affidavits or oaths, and witnesses who could not sign land deeds in the 1620s.",
                "William Henry Scott", "Paul Versoza", "Hector Santos","Lapu-lapu","William Henry Scott"));
        database.addQuestion(new UserProfile("3",
                "The Baybayin writing system is an _______ system using consonant-vowel combinations.",
                "Abugida", "Kanji", "Abugida","Colonial","Brahmic"));
        database.addQuestion(new UserProfile("4",
                "The three vowel characters were only used at the ____________ of words and syllables, or syllables without any consonant.",
                "Beginning", "Beginning", "Middle","End","Either Middle or End"));
        database.addQuestion(new UserProfile("5",
                "a small cut or incision, which is exactly what it was back in the days when Filipinos wrote on bamboo.",
                "Kudlit", "Digraph", "Buhid","Kudlit","Badlit"));
        database.addQuestion(new UserProfile("6",
                "To solve the problem of writing final consonants, a Spanish Friar named _________ _____ invented a new kind of kudlit in 1620.",
                "Francisco Lopez", "Francisco Perez", "Francisco Ramos","Fr. Francisco Blancas de San Jose","Francisco Lopez"));
        database.addQuestion(new UserProfile("7",
                "How many basic consonants are there in Baybayin script. Followed by the inherent vowel /a/",
                "15", "14", "15","16","26"));
        database.addQuestion(new UserProfile("8",
                "One of the largest archives in the Philippines, currently possesses the biggest collection of extant ancient baybayin alphabets in the world.",
                "Archives of the University of Santo Tomas", "Archives of the University of the Philippines", "Archives of the University of Santo Tomas","Archives of the Ateneo De Manila","Philippine National Museum"));
        database.addQuestion(new UserProfile("9",
                "In what century does Baybayin continued to be used during the Spanish colonization of the Philippines.",
                "19th century", "17th century", "18th century","19th century","20th century"));
        database.addQuestion(new UserProfile("10",
                "The baybayin was read from _________ in rows that progressed from top to bottom",
                "Left to Right", "Left to Right", "Right to Left","Top To Bottom","Bottom to Top"));
        database.addQuestion(new UserProfile("11",
                "What is the equivalent of these baybayin characters",
                "Ba-hay", "Ba-hay", "Ba-ta","Ba-to","Ba-la"));
        database.addQuestion(new UserProfile("12",
                "What is the equivalent of these baybayin characters",
                "Ka-pu-so", "Ka-pu-so", "Ka-ba-ba-ta","Ka-i-bi-gan","ka-pa-tid"));
        database.addQuestion(new UserProfile("13",
                "What is the equivalent of these baybayin characters",
                "ka-la-ro", "ka-la-ro", "Ka-la-ba-sa","Ka-i-bi-gan","ka-pa-tid"));
        database.addQuestion(new UserProfile("14",
                "What is the equivalent of these baybayin characters",
                "Ka-pa-tid", "Ka-pa-tid", "Ka-pu-so","Ka-pa-mil-ya","Ka-ki-la-la"));
        database.addQuestion(new UserProfile("15",
                "What is the equivalent of these baybayin characters",
                "La-me-sa", "La-me-sa", "Bang-ki-to","Sa-la-min","La-ba-da"));

    }

    /**
     * isLoaded stays false until the asynchronous load started in onCreate completes. A call made
     * before then shows nothing and is not retried.
     */
    public void showAd(){
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onBackPressed() {
        // The OK and Cancel buttons and the message view are looked up on the dialog's
        // validate_message layout, not on the activity.
        final Dialog alert = new Dialog(this,R.style.DialogAnim);
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setContentView(R.layout.validate_message);
        // dateText is refreshed to the moment the dialog opens.
        date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy");
        dateText = format.format(date);

        Button btnOk = (Button) alert.findViewById(R.id.buttonOk);
        Button btnCancel = (Button) alert.findViewById(R.id.buttonCancel);
        TextView tvMesg = (TextView) alert.findViewById(R.id.tvalertmessage);

        tvMesg.setText("Are you sure? You want to Exit?");
        // Both listeners get the activity and the dialog. super.onBackPressed is not called here,
        // so the activity stays open unless the OK listener acts.
        btnOk.setOnClickListener(new ExitDialogOkListener(this,alert));
        btnCancel.setOnClickListener(new ExitDialogCancelListener(this,alert));



        alert.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_main_layout);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.themecolor)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Sends one screen-view hit per creation, named by the activity's class name relative to
        // the package.
        Tracker t = ((ApplicationBaybayin) this.getApplication()).getTracker(AnalyticsIds.APP_TRACKER);
        t.setScreenName(getLocalClassName());
        t.send(new HitBuilders.ScreenViewBuilder().build());

        //initialize interstial ad
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_QUIZ_INTERSTITIAL_AD_UNIT_ID");

        //BANNER ADS
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_QUIZ_BANNER_AD_UNIT_ID");
        // One AdRequest serves both the banner load and the interstitial load.
        AdRequest adRequest = new AdRequest.Builder().build();
        //run banner ad

        adView.loadAd(adRequest);
        // run interstial ad

        interstitial.loadAd(adRequest);





        // This screen passes the application context, while the intro screen passes the activity
        // itself.
        progress = new BillingHelper(getApplicationContext());
        initDatabase();
        // prepareQuestions is called before the questions are read, so getQuestions sees the state it leaves
        // behind.
        database.prepareQuestions();
        questions = database.getQuestions();

        // An empty read means nothing is stored yet. loadQuestions writes the fifteen questions
        // and the list is read again, so the indices used below refer to stored rows.
        if (questions.size()==0){
            loadQuestions();
            questions = database.getQuestions();
        }
        else {
            Log.d("database not empty","queslist with setno");
        }
        quizLayout = (LinearLayout)findViewById(R.id.quizlin);

        Typeface nameTP = Typeface.createFromAsset(getAssets(), "fonts/Roadbrush.ttf");
        // Runs right after the interstitial load was started, so it shows an ad only if loading
        // has already finished.
        showAd();
        // Takes element 0 on creation. If the list were still empty after seeding, get would throw
        // IndexOutOfBoundsException.
        currentQuestion = (UserProfile)questions.get(questionIndex);

        refText = (TextView)findViewById(R.id.tvRef);
        questionText = (TextView)findViewById(R.id.tvQuestion);
        pageText = (TextView)findViewById(R.id.tvPage);
        choice1 = (RadioButton)findViewById(R.id.rd1);
        choice2 = (RadioButton)findViewById(R.id.rd2);
        choice3 = (RadioButton)findViewById(R.id.rd3);
        choice4 = (RadioButton)findViewById(R.id.rd4);
        nextButton = (Button)findViewById(R.id.bnext);
        // Next starts disabled. Nothing in this class enables it again, so that falls to the
        // listeners attached at the end of onCreate.
        nextButton.setEnabled(false);
        questionText.setTypeface(nameTP);
        choice1.setTypeface(nameTP);
        choice2.setTypeface(nameTP);
        choice3.setTypeface(nameTP);
        choice4.setTypeface(nameTP);
        nextButton.setTypeface(nameTP);
        // Must follow the findViewById calls above, because showQuestion writes into those views.
        showQuestion();


        pageText.setText(""+questionNumber);

        Log.d("score result","Randomized Num "+refText.getText().toString());

        // Each listener gets the activity so it can read and update the shared quiz state.
        choice1.setOnClickListener(new Choice1Listener(this));
        choice2.setOnClickListener(new Choice2Listener(this));
        choice3.setOnClickListener(new Choice3Listener(this));
        choice4.setOnClickListener(new Choice4Listener(this));
        nextButton.setOnClickListener(new NextButtonListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the connection opened by initDatabase in onCreate.
        closeDatabase();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result=true;
        switch (item.getItemId()) {
            // The up arrow calls the superclass back handling directly, which skips this class's
            // confirmation dialog; finish then closes the screen.
            case android.R.id.home:
                super.onBackPressed();
                finish();
                break;

            default:
                result = super.onOptionsItemSelected(item);

        }
        return result;
    }
}
