/*
 * Same as Choice1Listener, but marks the second answer button, choice2.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Assessment;

import android.widget.RadioButton;

public class Choice2Listener extends Choice1Listener {

    public Choice2Listener(BaybayinRandomQuiz quiz) {
        super(quiz);
    }

    @Override
    RadioButton choice() {
        return quiz.choice2;
    }
}
