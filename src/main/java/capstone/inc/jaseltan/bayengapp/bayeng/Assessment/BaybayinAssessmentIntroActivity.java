/*
 * Intro screen for the Baybayin assessment. It styles the action bar with the theme color and an
 * up arrow, applies the bundled Roadbrush font to the header, and hands the take-quiz button to a
 * StartQuizListener built with this activity. A QuizDatabase connection is opened in onCreate and
 * held until onDestroy closes it.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Assessment;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.BillingHelper;
import capstone.inc.jaseltan.bayengapp.bayeng.database.QuizDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BaybayinAssessmentIntroActivity extends AppCompatActivity
{
    Button takeQuizButton;
    BillingHelper progress;
    QuizDatabase database;
    Intent intent;
    TextView headerText;
    String quizNo = "1";
    int index,count,total;
    String dateText;

    /**
     * Opens the connection that onDestroy closes. It runs in onCreate before the button listener
     * is attached, so the database is already open when the quiz can be started.
     */
    private void initDatabase() {
        database = new QuizDatabase(this);
        database.open();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_assesment_intro_layout);


        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.themecolor)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);


        intent = new Intent();

        progress = new BillingHelper(this);
        initDatabase();
        Date date = new Date();
        // The pattern gives a short month name, a two-digit day and a four-digit year in the
        // device's default locale.
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy");
        dateText = format.format(date);

        headerText = (TextView)findViewById(R.id.headerquestion);
        Typeface nameTPhead = Typeface.createFromAsset(getAssets(), "fonts/Roadbrush.ttf");
        headerText.setTypeface(nameTPhead);
        takeQuizButton = (Button) findViewById(R.id.takequizbt);
        takeQuizButton.setOnClickListener(new StartQuizListener(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        database.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result=true;
        // The up arrow (android.R.id.home) acts like the back key and reports the item as handled.
        // Any other item gets the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                break;

            default:
                result = super.onOptionsItemSelected(item);

        }
        return result;
    }
}
