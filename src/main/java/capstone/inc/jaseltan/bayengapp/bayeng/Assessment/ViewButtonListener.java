/*
 * Opens the summary dialog of the current try when the view button is tapped. QuizResultBaybayin
 * builds the dialog.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Assessment;

import android.view.View;

/**
 * Opens the summary of this try: each question with the user's and the right answer.
 */
public class ViewButtonListener implements View.OnClickListener {

    final QuizResultBaybayin activity;

    public ViewButtonListener(QuizResultBaybayin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSummaryDialog();
    }
}
