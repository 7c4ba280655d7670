/*
 * On confirm in the quiz's exit dialog, dismisses the dialog and ends the quiz through
 * NextButtonListener.showResult.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Assessment;

import android.app.Dialog;
import android.view.View;

/**
 * Exit confirmed: the quiz ends with the answers given so far.
 */
public class ExitDialogOkListener implements View.OnClickListener {

    final BaybayinRandomQuiz quiz;
    final Dialog dialog;

    public ExitDialogOkListener(BaybayinRandomQuiz quiz, Dialog dialog) {
        this.quiz = quiz;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, because showResult finishes the quiz activity that owns this dialog.
        dialog.dismiss();
        NextButtonListener.showResult(quiz);
    }
}
