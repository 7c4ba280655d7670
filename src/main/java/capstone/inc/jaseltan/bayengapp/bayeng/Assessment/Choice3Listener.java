/*
 * Same as Choice1Listener, but marks the third answer button, choice3.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Assessment;

import android.widget.RadioButton;

public class Choice3Listener extends Choice1Listener {

    public Choice3Listener(BaybayinRandomQuiz quiz) {
        super(quiz);
    }

    @Override
    RadioButton choice() {
        return quiz.choice3;
    }
}
