/*
 * Read-only record of one answered quiz question, holding the quiz number, question reference,
 * question text, correct answer and the user's answer, all exposed through getters.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.model;

public class AuthInfo {

    private String quizNo;
    private String questionRef;
    private String question;
    private String correctAnswer;
    private String userAnswer;

    private int version = 0;


    public AuthInfo() {
        quizNo = "";
        questionRef = "";
        question = "";
        correctAnswer = "";
        userAnswer = "";
    }


    /**
     * Values are stored as given, so unlike the no-argument constructor, which sets every string
     * to empty text, this one can leave fields null.
     */
    public AuthInfo(String quizNo, String questionRef, String question, String correctAnswer, String userAnswer) {
        this.quizNo = quizNo;
        this.questionRef = questionRef;
        this.question = question;
        this.correctAnswer = correctAnswer;
        this.userAnswer = userAnswer;

    }

    public String getQuizNo() {
        return quizNo;
    }

    public String getQuestionRef() {
        return questionRef;
    }

    public String getQuestion() {
        return question;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public String getUserAnswer() {
        return userAnswer;
    }
}
