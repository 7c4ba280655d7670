/*
 * Same as Choice1Listener, but marks the fourth answer button, choice4.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Assessment;

import android.widget.RadioButton;

public class Choice4Listener extends Choice1Listener {

    public Choice4Listener(BaybayinRandomQuiz quiz) {
        super(quiz);
    }

    @Override
    RadioButton choice() {
        return quiz.choice4;
    }
}
