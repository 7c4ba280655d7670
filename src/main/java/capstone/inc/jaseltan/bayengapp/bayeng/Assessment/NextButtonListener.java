/*
 * Moves the quiz forward one question per tap: it reads the checked answer, stores it, counts it
 * if right, then shows the next question or ends the try. showResult is shared with
 * ExitDialogOkListener, so an early exit saves the score of the answers given so far.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Assessment;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.model.AuthInfo;
import capstone.inc.jaseltan.bayengapp.bayeng.model.UserProfile;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Next: records the answer (counting it when right) and shows the next question; after the tenth
 * it saves the score and opens the result.
 */
public class NextButtonListener implements View.OnClickListener {

    final BaybayinRandomQuiz quiz;

    public NextButtonListener(BaybayinRandomQuiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public void onClick(View v) {
        RadioGroup group = (RadioGroup) quiz.findViewById(R.id.radioGroup1);
        // Assumes a button is checked. Next is enabled only by a ChoiceNListener tap and is
        // disabled again below for each new question.
        RadioButton answer = (RadioButton) quiz.findViewById(group.getCheckedRadioButtonId());
        group.clearCheck();
        Choice1Listener.highlight(quiz, null);
        String rightAnswer = quiz.currentQuestion.getAnswer();
        quiz.database.addAnswer(new AuthInfo("1", quiz.refText.getText().toString(),
                quiz.questionText.getText().toString(), rightAnswer, answer.getText().toString()));
        // The button label must match the stored answer exactly; "Ba" against "ba" counts as
        // wrong.
        if (rightAnswer.equals(answer.getText().toString())) {
            quiz.correctCount++;
        }
        quiz.questionNumber++;
        // Ten questions per try. While questionIndex is below 10, the next entry of questions is
        // shown; otherwise the try ends.
        if (quiz.questionIndex < 10) {
            quiz.currentQuestion = (UserProfile) quiz.questions.get(quiz.questionIndex);
            quiz.showQuestion();
            quiz.pageText.setText("" + quiz.questionNumber);
            quiz.nextButton.setEnabled(false);
        } else {
            quiz.dateText = new SimpleDateFormat("MMM dd, yyyy").format(new Date());
            showResult(quiz);
        }
    }

    /**
     * Saves the score of this try (the answers so far) and opens the result screen.
     */
    static void showResult(BaybayinRandomQuiz quiz) {
        // The retake count stored when the quiz was started. parseInt throws if that value is
        // missing or not a number.
        int retake = Integer.parseInt(quiz.progress.getQuizDetails().get("repeat_quiz1"));
        String quizDetails = "Quiz Retake " + retake;
        quiz.database.saveScore(3, retake, quiz.courseName + " 1", quizDetails, quiz.correctCount, quiz.dateText);
        quiz.database.completeQuiz(quiz.courseName);
        Intent intent = new Intent(quiz, QuizResultBaybayin.class);
        intent.putExtra("qno", 1);
        intent.putExtra("score", quiz.correctCount);
        intent.putExtra("course", quiz.courseName);
        intent.putExtra("quizdetails", quizDetails);
        quiz.startActivity(intent);
        // The database is closed only after the result screen is started, and the quiz is finished
        // last.
        quiz.closeDatabase();
        quiz.finish();
    }
}
