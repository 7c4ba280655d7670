/*
 * Holds one multiple-choice quiz question with its reference, text, answer and four choices, read
 * and changed through plain getters and setters.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.model;

/**
 * Every string field starts as empty text and status starts at 0, so a question built with the
 * no-argument constructor returns no nulls until a setter is handed one.
 */
public class UserProfile {

    private int status = 0;
    private String questionRef = "";
    private String question = "";
    /**
     * answer is kept apart from the four choices, and nothing here checks that it matches any of
     * them.
     */
    private String answer = "";
    private String choice1 = "";
    private String choice2 = "";
    private String choice3 = "";
    private String choice4 = "";

    public UserProfile() {

    }

    /**
     * Arguments replace the empty defaults as given, null included; status is not a parameter and
     * stays 0 until setStatus is called.
     */
    public UserProfile(String questionRef, String question, String answer, String choice1, String choice2, String choice3, String choice4) {
        this.questionRef = questionRef;
        this.question = question;
        this.answer = answer;
        this.choice1 = choice1;
        this.choice2 = choice2;
        this.choice3 = choice3;
        this.choice4 = choice4;
    }

    public String getQuestionRef() {
        return questionRef;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Setters store whatever they are given without checks, so an empty or duplicate choice is
     * kept as is.
     */
    public void setQuestionRef(String questionRef) {
        this.questionRef = questionRef;
    }

    public String getQuestion() {

        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getChoice1() {
        return choice1;
    }

    public void setChoice1(String choice1) {
        this.choice1 = choice1;
    }

    public String getChoice2() {
        return choice2;
    }

    public void setChoice2(String choice2) {
        this.choice2 = choice2;
    }

    public String getChoice3() {
        return choice3;
    }

    public void setChoice3(String choice3) {
        this.choice3 = choice3;
    }

    public String getChoice4() {
        return choice4;
    }

    public void setChoice4(String choice4) {
        this.choice4 = choice4;
    }
}
