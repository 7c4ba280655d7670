/*
 * Handles taps on the quiz's four answer buttons. Choice1Listener holds the shared logic, and each
 * subclass only overrides choice() to name its button. A tap highlights that button and enables
 * Next; NextButtonListener clears the highlight and disables Next again for each new question.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Assessment;

import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;

import capstone.inc.jaseltan.bayengapp.bayeng.R;

/**
 * A tap on the first choice marks it and lets the user go on; Choice2..4Listener do the same for
 * theirs.
 */
public class Choice1Listener implements View.OnClickListener {

    final BaybayinRandomQuiz quiz;

    public Choice1Listener(BaybayinRandomQuiz quiz) {
        this.quiz = quiz;
    }

    /**
     * The button this listener marks. Overridden in Choice2..4Listener.
     */
    RadioButton choice() {
        return quiz.choice1;
    }

    /**
     * Marks the chosen button and unmarks the others (all of them when chosen is null).
     */
    static void highlight(BaybayinRandomQuiz quiz, RadioButton chosen) {
        // Restyles all four buttons on every call, so an earlier choice always loses its
        // highlight.
        for (RadioButton button : new RadioButton[]{quiz.choice1, quiz.choice2, quiz.choice3, quiz.choice4}) {
            button.setBackgroundResource(button == chosen ? R.drawable.rounded_blue : R.drawable.rounded_white);
            button.setTextColor(button == chosen ? Color.WHITE : Color.parseColor("#787777"));
        }
    }

    @Override
    public void onClick(View v) {
        highlight(quiz, choice());
        quiz.nextButton.setEnabled(true);
    }
}
