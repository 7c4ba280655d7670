/*
 * Opens the history dialog of past quiz tries when the log button is tapped. QuizResultBaybayin
 * builds the dialog.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Assessment;

import android.view.View;

/**
 * Opens the history of past tries.
 */
public class LogButtonListener implements View.OnClickListener {

    final QuizResultBaybayin activity;

    public LogButtonListener(QuizResultBaybayin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showHistoryDialog();
    }
}
