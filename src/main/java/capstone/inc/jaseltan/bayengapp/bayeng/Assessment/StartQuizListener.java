/*
 * Before starting BaybayinRandomQuiz, updates the stored retake count, the maximum points and the
 * dates, then closes the intro screen.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Assessment;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

/**
 * "Take quiz": counts the try, raises the number of points the tries are out of (from the fourth
 * try on, the first and then the second try is overwritten instead), and starts the quiz.
 */
public class StartQuizListener implements View.OnClickListener {

    final BaybayinAssessmentIntroActivity activity;

    public StartQuizListener(BaybayinAssessmentIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // First try: with no record, retake is 1 and maxQuiz is 0, which becomes 10 below.
        int retake = 1;
        int maxQuiz = 0;
        if (activity.progress.hasQuizRecord()) {
            HashMap<String, String> details = activity.progress.getQuizDetails();
            // parseInt throws if a stored value is missing or not a number.
            retake = Integer.parseInt(details.get("repeat_quiz1")) + 1;
            maxQuiz = Integer.parseInt(details.get("max_quiz_1"));
        }
        // Traced: tries 2 and 3 raise the maximum to 20 and 30. Try 4 removes attempt 1, and tries
        // 5 and 6 remove attempt 2, all keeping 30. Try 7 raises the maximum to 40.
        if (retake >= 4 && retake <= 6) {
            activity.database.removeAttempt(retake == 4 ? 1 : 2, "Baybayin " + activity.quizNo);
        } else {
            maxQuiz += 10;
        }
        activity.progress.setDateTaken(activity.dateText);
        activity.progress.setDateUpdated(activity.dateText);
        activity.progress.setRetakeCount(Integer.toString(retake));
        activity.progress.setMaxQuiz(Integer.toString(maxQuiz));
        activity.intent = new Intent(activity, BaybayinRandomQuiz.class);
        activity.startActivity(activity.intent);
        activity.finish();
    }
}
