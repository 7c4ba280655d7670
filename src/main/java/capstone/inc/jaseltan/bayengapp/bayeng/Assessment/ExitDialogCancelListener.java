/*
 * Handles cancel on the quiz's exit dialog. It only dismisses the dialog and leaves the question,
 * the score and the stored answers untouched.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Assessment;

import android.app.Dialog;
import android.view.View;

/**
 * Exit cancelled: the quiz goes on.
 */
public class ExitDialogCancelListener implements View.OnClickListener {

    final BaybayinRandomQuiz quiz;
    final Dialog dialog;

    public ExitDialogCancelListener(BaybayinRandomQuiz quiz, Dialog dialog) {
        this.quiz = quiz;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
