/*
 * Runs a ten-question multiple-choice quiz screen backed by QuizDatabase, then saves a score and
 * opens the result screen. onCreate opens the database, runs prepareQuestions and reads the
 * question list. If that list is empty it first writes fifteen fixed questions through
 * seedQuestions, then shows the first one. Each Next click stores the picked answer with addAnswer
 * and adds one to the score when it matches; showQuestion then advances questionIndex. When ten
 * have been answered, or the user confirms leaving, saveScore and completeQuiz run and
 * QuizResultBaybayin is started. Meanwhile a billing inventory load decides whether a banner ad is
 * requested.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Assessment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.ApplicationBaybayin;
import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.AnalyticsLogger;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.BillingHelper;
import capstone.inc.jaseltan.bayengapp.bayeng.database.QuizDatabase;
import capstone.inc.jaseltan.bayengapp.bayeng.model.AuthInfo;
import capstone.inc.jaseltan.bayengapp.bayeng.model.UserProfile;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.Inventory;

/**
 * Holds the quiz position, score and view references in plain fields shared by showQuestion, the
 * click listeners and onBackPressed. showQuestion and the Next handler must stay in step through
 * questionIndex and pageNumber.
 */
public class BaybayinRandomQuiz extends AppCompatActivity {


    ImageView quizImage;
    QuizDatabase quizDatabase;
    List<UserProfile> questions;
    /**
     * Position in questions of the next entry to load, not of the one on screen. showQuestion
     * increments it after drawing, so once the first question is shown it is already 1.
     */
    int questionIndex = 0;
    /**
     * One-based counter written to pageText. The Next handler increments it before loading the
     * following question, so page 2 goes with questions.get(1).
     */
    int pageNumber = 1;
    /**
     * Count of matching answers, starting at Java's default 0. The same value goes to saveScore
     * and to the result screen on both exit paths.
     */
    int score;
    /**
     * The entry currently drawn on screen. The Next handler compares its getAnswer with the text
     * of the checked button.
     */
    public UserProfile currentQuestion;
    TextView refText, questionText, pageText;
    RadioButton choice1, choice2, choice3, choice4;
    Button nextButton;
    /**
     * Joined with courseName into the key passed to saveScore, for example "Baybayin 1".
     */
    int quizNumber = 1;
    String courseName = "Baybayin";
    private Date date;
    private AdView adView;
    private boolean showAds = true;
    private ActivityCheckout billingClient;
    BillingHelper billingHelper;
    /**
     * Set just before a score is saved, in the pattern month abbreviation, two-digit day,
     * four-digit year.
     */
    String dateString;

    /**
     * Creates the quiz database and opens it.
     */
    private void initDatabase() {
        // Must run before any other quizDatabase call; onCreate calls it before prepareQuestions
        // and getQuestions.
        quizDatabase = new QuizDatabase(this);
        quizDatabase.open();
    }

    /**
     * Called on the confirm-exit path, after the last question, and from onDestroy.
     */
    private void closeDatabase() {
        quizDatabase.close();
    }

    /**
     * Receives the result of the loadInventory call made in onCreate, after the billing library
     * answers, and decides whether loadAd runs.
     */
    private class PurchaseCheckListener implements Inventory.Callback {
        @Override
        public void onLoaded(Inventory.Products inventory) {
            // Looks up the product group stored under the "inapp" key of the loaded inventory.
            Inventory.Product subsResult =
                    inventory.get("inapp");
            // Returns early when subsResult.supported is false, so no ad is requested in that case.
            if (!subsResult.supported) {
                return;
            }
            // An ad is requested only when subsResult.isPurchased("ad_free") returns false.
            if (!subsResult.isPurchased("ad_free")) {
                loadAd();
            }
        }
    }

    /**
     * Finds the banner view in the quiz layout and sends it a request built with default settings.
     */
    private void loadAd() {
        showAds = false;
        adView = (AdView) findViewById(R.id.quizAdView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    /**
     * Callers must set currentQuestion first; this copies its reference, question and four choices
     * into the views, picks an image from the reference number, then moves questionIndex on. For
     * example, onCreate sets index 0, this draws questions.get(0) and leaves questionIndex at 1.
     */
    public void showQuestion() {

        refText.setText(currentQuestion.getQuestionRef());
        questionText.setText(currentQuestion.getQuestion());
        choice1.setText(currentQuestion.getChoice1());
        choice2.setText(currentQuestion.getChoice2());
        choice3.setText(currentQuestion.getChoice3());
        choice4.setText(currentQuestion.getChoice4());

        // The first field of each question is shown in refText and parsed as an int here, so it
        // must be numeric or parseInt throws. The seeded entries use "1" to "15". Only 11 to 15
        // have a picture; any other number hides the image.
        int refnumCheck = Integer.parseInt(refText.getText().toString());

        // For example, reference "13" shows the kalaroquiz drawable, while "3" falls to default.
        // Hiding the view in the default case matters because setVisibility persists, so an image
        // from a previous picture question would otherwise stay on screen.
        switch (refnumCheck) {

            case 11:
                quizImage.setBackgroundResource(R.drawable.bahayquiz);
                quizImage.setVisibility(View.VISIBLE);
                break;

            case 12:
                quizImage.setBackgroundResource(R.drawable.kapusoquiz);
                quizImage.setVisibility(View.VISIBLE);
                break;

            case 13:
                quizImage.setBackgroundResource(R.drawable.kalaroquiz);
                quizImage.setVisibility(View.VISIBLE);
                break;

            case 14:
                quizImage.setBackgroundResource(R.drawable.kapatidquiz);
                quizImage.setVisibility(View.VISIBLE);
                break;

            case 15:
                quizImage.setBackgroundResource(R.drawable.lamesaquiz);
                quizImage.setVisibility(View.VISIBLE);
                // Only the reference-15 case logs its number.
                Log.d("REFERENCE NUMBER:", refText.getText().toString());
                break;

            default:
                quizImage.setVisibility(View.GONE);
                break;

        }

        // Incremented after drawing so that the Next handler's questions.get(questionIndex)
        // fetches the entry after the one just shown.
        questionIndex++;


    }


    /**
     * Writes the fixed set of fifteen questions, numbered "1" to "15". onCreate calls this only
     * when getQuestions returned nothing, then reads the list again.
     */
    public void seedQuestions() {

        // In each entry, the third value repeats one of the four choices that follow it. The
        // answer check compares currentQuestion.getAnswer() with the chosen button's text, so the
        // stored answer has to match one choice exactly, including case and spacing.
        quizDatabase.addQuestion(new UserProfile("1", "is an ancient pre-colonial Philippine writing system. It is a member of the Brahmic family of India and is recorded as being in use in the 16th century.", "Baybayin", "Tagalog", "Alibata", "Baybayin", "Mandarin"));
        quizDatabase.addQuestion(new UserProfile("2", "Accordng to _______ there were some datus from the 1590s who could not sign affidavits or oaths, and witnesses who could not sign land deeds in the 1620s.", "William Henry Scott", "Paul Versoza", "Hector Santos", "Lapu-lapu", "William Henry Scott"));
        quizDatabase.addQuestion(new UserProfile("3", "The Baybayin writing system is an _______ system using consonant-vowel combinations.", "Abugida", "Kanji", "Abugida", "Colonial", "Brahmic"));
        quizDatabase.addQuestion(new UserProfile("4", "The three vowel characters were only used at the ____________ of words and syllables, or syllables without any consonant.", "Beginning", "Beginning", "Middle", "End", "Either Middle or End"));
        quizDatabase.addQuestion(new UserProfile("5", "a small cut or incision, which is exactly what it was back in the days when Filipinos wrote on bamboo.", "Kudlit", "Digraph", "Buhid", "Kudlit", "Badlit"));
        quizDatabase.addQuestion(new UserProfile("6", "To solve the problem of writing final consonants, a Spanish Friar named _________ _____ invented a new kind of kudlit in 1620.", "Francisco Lopez", "Francisco Perez", "Francisco Ramos", "Fr. Francisco Blancas de San Jose", "Francisco Lopez"));
        quizDatabase.addQuestion(new UserProfile("7", "How many basic consonants are there in Baybayin script. Followed by the inherent vowel /a/", "15", "14", "15", "16", "26"));
        quizDatabase.addQuestion(new UserProfile("8", "One of the largest archives in the Philippines, currently possesses the biggest collection of extant ancient baybayin alphabets in the world.", "Archives of the University of Santo Tomas", "Archives of the University of the Philippines", "Archives of the University of Santo Tomas", "Archives of the Ateneo De Manila", "Philippine National Museum"));
        quizDatabase.addQuestion(new UserProfile("9", "In what century does Baybayin continued to be used during the Spanish colonization of the Philippines.", "19th century", "17th century", "18th century", "19th century", "20th century"));
        quizDatabase.addQuestion(new UserProfile("10", "The baybayin was read from _________ in rows that progressed from top to bottom", "Left to Right", "Left to Right", "Right to Left", "Top To Bottom", "Bottom to Top"));
        quizDatabase.addQuestion(new UserProfile("11", "What is the equivalent of these baybayin characters", "Ba-hay", "Ba-hay", "Ba-ta", "Ba-to", "Ba-la"));
        quizDatabase.addQuestion(new UserProfile("12", "What is the equivalent of these baybayin characters", "Ka-pu-so", "Ka-pu-so", "Ka-ba-ba-ta", "Ka-i-bi-gan", "ka-pa-tid"));
        quizDatabase.addQuestion(new UserProfile("13", "What is the equivalent of these baybayin characters", "ka-la-ro", "ka-la-ro", "Ka-la-ba-sa", "Ka-i-bi-gan", "ka-pa-tid"));
        quizDatabase.addQuestion(new UserProfile("14", "What is the equivalent of these baybayin characters", "Ka-pa-tid", "Ka-pa-tid", "Ka-pu-so", "Ka-pa-mil-ya", "Ka-ki-la-la"));
        quizDatabase.addQuestion(new UserProfile("15", "What is the equivalent of these baybayin characters", "La-me-sa", "La-me-sa", "Bang-ki-to", "Sa-la-min", "La-ba-da"));

    }

    /**
     * Asks the user to confirm leaving the quiz; confirming saves the current
     * score and opens the result screen.
     */
    @Override
    @SuppressLint("SimpleDateFormat")
    public void onBackPressed() {

        // A title-less dialog using the DialogAnim style, filled from exit_quiz_dialog.
        final Dialog dialog = new Dialog(BaybayinRandomQuiz.this, R.style.DialogAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.exit_quiz_dialog);

        // The date is taken when the dialog opens, not when OK is pressed, so a saved score
        // carries the time the dialog was shown.
        date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
        dateString = dateFormat.format(date);

        Button dialogButton = (Button) dialog.findViewById(R.id.buttonOk);
        Button dialogButton2 = (Button) dialog.findViewById(R.id.buttonCancel);
        TextView alertText = (TextView) dialog.findViewById(R.id.tvalertmessage);

        alertText.setText("Are you sure? You want to Exit?");

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm path: it stores the score reached so far and ends the quiz. For example,
                // with 4 matches after 6 answers, 4 is saved and passed on.
                AnalyticsLogger.logEvent(getApplication(), "Quiz", "Cancelled", "User cancelled quiz activity");

                // Read from the Intent that launched this screen; if the key is absent,
                // Bundle.getInt gives 0 and the details read "Quiz Retake 0".
                int retakeHolder = getIntent().getExtras().getInt("retakeNum");
                String courseAndQid = courseName + " " + quizNumber;
                String quizDetails = "Quiz Retake " + retakeHolder;

                // Uses the same arguments as the save after the last question, so an early exit is
                // recorded just like a finished quiz, only with a lower score.
                quizDatabase.saveScore(3, retakeHolder, courseAndQid, quizDetails, score, dateString);
                quizDatabase.completeQuiz("Baybayin");
                // Sends the quiz number, score, course name and retake label to the result screen.
                Intent intent = new Intent(BaybayinRandomQuiz.this, QuizResultBaybayin.class);
                Bundle bundle = new Bundle();
                bundle.putInt("qno", quizNumber);
                bundle.putInt("score", score);
                bundle.putString("course", courseName);
                bundle.putString("quizdetails", quizDetails);
                intent.putExtras(bundle);
                startActivity(intent);
                // finish runs before the database is closed and the dialog dismissed; all three
                // happen within this click.
                BaybayinRandomQuiz.this.finish();
                // The confirm path closes the database here. Cancel keeps it open because the
                // quiz continues.
                closeDatabase();
                dialog.dismiss();
            }
        });
        // Cancel path: it only logs and dismisses. The question, the selection and the score are
        // left as they were.
        dialogButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsLogger.logEvent(getApplication(), "Quiz", "Continue", "User continue quiz activity");

                //Stay in the activity class
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Order matters here. The database must be open and the question list loaded before
     * currentQuestion is picked, and every view must be found before showQuestion writes to them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_main_layout);
        getSupportActionBar().setTitle("Assessment");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        AnalyticsLogger.logScreen(getApplication(), getClass().getName());

        // The Checkout is started before loadInventory. The inventory answer arrives later through
        // PurchaseCheckListener, so the ad may appear after the first question is already on
        // screen.
        billingClient = Checkout.forActivity(this, ApplicationBaybayin.getInstance().getBillingHelper());
        billingClient.start();
        billingClient.loadInventory(Inventory.Request.create().loadAllPurchases(), new PurchaseCheckListener());


        billingHelper = new BillingHelper(getApplicationContext());

        initDatabase();
        // prepareQuestions runs on the open database before the question list is read.
        quizDatabase.prepareQuestions();

        questions = quizDatabase.getQuestions();
        // Only an empty list triggers seeding. The list is then read again so that questions holds
        // the stored rows rather than nothing.
        if (questions.size() == 0) {
            seedQuestions();
            questions = quizDatabase.getQuestions();
        } else {

            Log.d("database not empty", "queslist with setno");
        }

        quizImage = (ImageView) findViewById(R.id.quizImageHolder);



        // The asset font is applied to the question, the four choices and the Next button; refText
        // and pageText keep their default font.
        Typeface denton = Typeface.createFromAsset(this.getAssets(), "fonts/Roadbrush.ttf");

        // Takes entry 0. If the list were still empty here, List.get would throw
        // IndexOutOfBoundsException.
        currentQuestion = questions.get(questionIndex);

        refText = (TextView) findViewById(R.id.tvRef);
        questionText = (TextView) findViewById(R.id.tvQuestion);
        pageText = (TextView) findViewById(R.id.tvPage);
        choice1 = (RadioButton) findViewById(R.id.rd1);
        choice2 = (RadioButton) findViewById(R.id.rd2);
        choice3 = (RadioButton) findViewById(R.id.rd3);
        choice4 = (RadioButton) findViewById(R.id.rd4);
        nextButton = (Button) findViewById(R.id.bnext);

        // Next stays disabled until a choice listener enables it, so its handler normally finds a
        // checked button in the group.
        nextButton.setEnabled(false);


        questionText.setTypeface(denton);
        choice1.setTypeface(denton);
        choice2.setTypeface(denton);
        choice3.setTypeface(denton);
        choice4.setTypeface(denton);
        nextButton.setTypeface(denton);

        // Draws the first question and writes page "1"; the log prints the reference number that
        // showQuestion just set.
        showQuestion();
        pageText.setText("" + pageNumber);
        Log.d("score result", "Randomized Num " + refText.getText().toString());

        // Each of the four choice listeners marks its own button blue with white text, sets the
        // other three to white with grey #787777 text, and enables Next.
        choice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice1.setBackgroundResource(R.drawable.rounded_blue);
                choice2.setBackgroundResource(R.drawable.rounded_white);
                choice3.setBackgroundResource(R.drawable.rounded_white);
                choice4.setBackgroundResource(R.drawable.rounded_white);
                nextButton.setEnabled(true);
                choice1.setTextColor(Color.WHITE);
                choice2.setTextColor(Color.parseColor("#787777"));
                choice3.setTextColor(Color.parseColor("#787777"));
                choice4.setTextColor(Color.parseColor("#787777"));
            }
        });

        choice2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice1.setBackgroundResource(R.drawable.rounded_white);
                choice2.setBackgroundResource(R.drawable.rounded_blue);
                choice3.setBackgroundResource(R.drawable.rounded_white);
                choice4.setBackgroundResource(R.drawable.rounded_white);
                nextButton.setEnabled(true);
                choice1.setTextColor(Color.parseColor("#787777"));
                choice2.setTextColor(Color.WHITE);
                choice3.setTextColor(Color.parseColor("#787777"));
                choice4.setTextColor(Color.parseColor("#787777"));
            }
        });

        choice3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice1.setBackgroundResource(R.drawable.rounded_white);
                choice2.setBackgroundResource(R.drawable.rounded_white);
                choice3.setBackgroundResource(R.drawable.rounded_blue);
                choice4.setBackgroundResource(R.drawable.rounded_white);
                nextButton.setEnabled(true);
                choice1.setTextColor(Color.parseColor("#787777"));
                choice2.setTextColor(Color.parseColor("#787777"));
                choice3.setTextColor(Color.WHITE);
                choice4.setTextColor(Color.parseColor("#787777"));
            }
        });

        choice4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice1.setBackgroundResource(R.drawable.rounded_white);
                choice2.setBackgroundResource(R.drawable.rounded_white);
                choice3.setBackgroundResource(R.drawable.rounded_white);
                choice4.setBackgroundResource(R.drawable.rounded_blue);
                nextButton.setEnabled(true);
                choice1.setTextColor(Color.parseColor("#787777"));
                choice2.setTextColor(Color.parseColor("#787777"));
                choice3.setTextColor(Color.parseColor("#787777"));
                choice4.setTextColor(Color.WHITE);
            }
        });

        // Records the current answer, then either loads the next question or, after the tenth,
        // saves and leaves.
        nextButton.setOnClickListener(new View.OnClickListener() {


            @Override
            @SuppressLint("SimpleDateFormat")
            public void onClick(View arg0) {
                RadioGroup group = (RadioGroup) findViewById(R.id.radioGroup1);
                // The checked id is read before clearCheck below; clearing first would lose the
                // user's selection.
                RadioButton answer = (RadioButton) findViewById(group.getCheckedRadioButtonId());

                group.clearCheck();
                pageNumber++;

                // Restores all four buttons to the unselected look before the next question is
                // drawn, undoing the choice listener's highlight.
                choice1.setBackgroundResource(R.drawable.rounded_white);
                choice2.setBackgroundResource(R.drawable.rounded_white);
                choice3.setBackgroundResource(R.drawable.rounded_white);
                choice4.setBackgroundResource(R.drawable.rounded_white);



                choice1.setTextColor(Color.parseColor("#787777"));
                choice2.setTextColor(Color.parseColor("#787777"));
                choice3.setTextColor(Color.parseColor("#787777"));
                choice4.setTextColor(Color.parseColor("#787777"));


                // Both branches store an AuthInfo row built the same way, with the reference,
                // question text, stored answer and chosen text; only a match also adds to score.
                if (currentQuestion.getAnswer().equals(answer.getText())) {
                    String refHolder = refText.getText().toString();
                    String questionHolder = questionText.getText().toString();
                    String correctAnswerHolder = currentQuestion.getAnswer();
                    String answerHolder = answer.getText().toString();

                    quizDatabase.addAnswer(new AuthInfo("1", refHolder, questionHolder, correctAnswerHolder, answerHolder));

                    score++;
                    Log.d("course", "Your score is " + score);

                } else if (!currentQuestion.getAnswer().equals(answer.getText())) {

                    String refHolder = refText.getText().toString();
                    String questionHolder = questionText.getText().toString();
                    String correctAnswerHolder = currentQuestion.getAnswer();
                    String answerHolder = answer.getText().toString();

                    quizDatabase.addAnswer(new AuthInfo("1", refHolder, questionHolder, correctAnswerHolder, answerHolder));
                    Log.d("wrong answer", answer.getText() + " is incorrect");
                }
                if (questionIndex < 10) {  // only the first 10 questions are asked
                    // Trace: after onCreate, questionIndex is 1. Clicks one to nine each draw
                    // questions.get(1) through get(9) and raise it, leaving 10. On the tenth click
                    // the test fails, so exactly ten answers are recorded and pageNumber ends at
                    // 11.
                    currentQuestion = questions.get(questionIndex);
                    showQuestion();
                    group.clearCheck();
                    pageText.setText("" + pageNumber);
                    // Disabled again until a choice is clicked for the new question.
                    nextButton.setEnabled(false);

                }
                else {

                    // Final path: same retake lookup as in onBackPressed, with 0 when the extra is
                    // missing. Here the date is taken at completion.
                    int retakeHolder = getIntent().getExtras().getInt("retakeNum");


                    date = new Date();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
                    dateString = dateFormat.format(date);
                    String courseAndQid = courseName + " " + quizNumber;
                    String quizDetails = "Quiz Retake " + retakeHolder;

                    // Stores the total after all ten answers, then marks the course's quiz
                    // complete before starting the result screen.
                    quizDatabase.saveScore(3, retakeHolder, courseAndQid, quizDetails, score, dateString);
                    quizDatabase.completeQuiz("Baybayin");
                    Intent myi = new Intent(getApplicationContext(), QuizResultBaybayin.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("qno", quizNumber);
                    bundle.putInt("score", score);
                    Log.i("PASS FINAL SCORE %d: ", String.valueOf(score));
                    bundle.putString("course", courseName);
                    bundle.putString("quizdetails", quizDetails);
                    myi.putExtras(bundle);
                    startActivity(myi);
                    // The activity is finished before the database is closed, as on the
                    // confirm-exit path.
                    BaybayinRandomQuiz.this.finish();
                    closeDatabase();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destruction, including after the exit paths above have already called
        // closeDatabase.
        closeDatabase();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up/Home button goes through onBackPressed, so it shows the same exit confirmation
        // instead of leaving directly.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        // Any other menu item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

}
