/*
 * Wraps one SQLiteDatabase from BaybayinDatabaseHelper with the quiz's reads and writes. Clearing
 * the temporary answers, reading the shuffled questions, storing each answer, and saving scores
 * and per-course records are separate calls against tables named by the constants. Every method
 * uses the database field, so open() must come before any other call. Methods that return a Cursor
 * leave closing it to the caller; the others close their own cursors.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import capstone.inc.jaseltan.bayengapp.bayeng.model.AuthInfo;
import capstone.inc.jaseltan.bayengapp.bayeng.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the quiz tables of baybayin.db: the questions, this attempt's answers, the
 * score of every attempt and one record per quiz. Call open() first and close() when done.
 */
public class QuizDatabase {

    //quiz table declaration
    public static final String TABLE_QUESTIONS = "quiz_questions";
    public static final String TABLE_TEMP_ANSWERS = "quiz_temp_answers";
    public static final String TABLE_SCORES = "quiz_scores";
    public static final String TABLE_RECORDS = "quiz_records";

    //database reference
    private SQLiteDatabase database;

    //localdb
    private BaybayinDatabaseHelper helper;

    public QuizDatabase(Context context) {
        helper = new BaybayinDatabaseHelper(context);
    }

    public void open() {
        // Every other method uses the database assigned here.
        database = helper.openDatabase();
    }

    public void close() {
        // Closes the database first and then the helper that opened it; open() is needed again
        // before any further call.
        database.close();
        helper.close();
    }

    /**
     * Clears the answers of the previous attempt before a quiz starts.
     */
    public void prepareQuestions() {
        // A null where clause deletes every row, so afterwards the table holds only the coming
        // attempt's answers.
        database.delete(TABLE_TEMP_ANSWERS, null, null);
    }

    public void addQuestion(UserProfile question) {
        ContentValues values = new ContentValues();
        values.put("qref", question.getQuestionRef());
        values.put("question", question.getQuestion());
        values.put("answer", question.getAnswer());
        values.put("choice1", question.getChoice1());
        values.put("choice2", question.getChoice2());
        values.put("choice3", question.getChoice3());
        values.put("choice4", question.getChoice4());
        database.insert(TABLE_QUESTIONS, null, values);
    }

    /**
     * Every question, in a new random order each time.
     */
    public List<UserProfile> getQuestions() {
        List<UserProfile> questions = new ArrayList<>();
        // ORDER BY RANDOM() shuffles inside SQL, so two calls return the same rows in different
        // orders.
        Cursor cursor = database.rawQuery("SELECT qref, question, answer, choice1, choice2, choice3, choice4 FROM " + TABLE_QUESTIONS + " ORDER BY RANDOM()", null);
        cursor.moveToFirst();
        // On an empty table moveToFirst leaves the cursor past the end, so the loop is skipped and
        // an empty list is returned.
        while (!cursor.isAfterLast()) {
            questions.add(new UserProfile(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6)));
            cursor.moveToNext();
        }
        cursor.close();
        return questions;
    }

    /**
     * Keeps one answer of this attempt: quiz number, question ref, question, correct answer and
     * the user's answer.
     */
    public void addAnswer(AuthInfo answer) {
        ContentValues values = new ContentValues();
        values.put("temp_qno", answer.getQuizNo());
        values.put("temp_qref", answer.getQuestionRef());
        values.put("temp_qitem", answer.getQuestion());
        values.put("temp_ans", answer.getCorrectAnswer());
        values.put("temp_user_ans", answer.getUserAnswer());
        database.insert(TABLE_TEMP_ANSWERS, null, values);
    }

    public Cursor getTempAnswers() {
        // The caller must close the returned cursor.
        return database.rawQuery("SELECT _id, temp_qitem, temp_user_ans, temp_ans FROM " + TABLE_TEMP_ANSWERS + " ORDER BY _id ASC", null);
    }

    /**
     * Columns by index: _id, quiz number, question ref, question, user answer, correct answer.
     */
    public Cursor getTempAnswer(long id) {
        // An unknown id yields an empty cursor, which the caller must still close.
        return database.rawQuery("SELECT _id, temp_qno, temp_qref, temp_qitem, temp_user_ans, temp_ans FROM " + TABLE_TEMP_ANSWERS + " WHERE _id = ?", new String[] {String.valueOf(id)});
    }

    /**
     * Stores the points of one attempt under its retake number.
     */
    public void saveScore(int type, int retake, String scoreName, String details, int points, String date) {
        // Every call inserts a new row, even for a retake and name already stored; removeAttempt
        // deletes such rows.
        ContentValues values = new ContentValues();
        values.put("stype", type);
        values.put("sretake", retake);
        values.put("score_name", scoreName);
        values.put("quiz_details", details);
        values.put("spoint", points);
        values.put("sdate", date);
        database.insert(TABLE_SCORES, null, values);
    }

    public void removeAttempt(int retake, String scoreName) {
        // Deletes every score row that has both that retake number and that name.
        database.delete(TABLE_SCORES, "sretake = ? AND score_name = ?", new String[] {String.valueOf(retake), scoreName});
    }

    public Cursor getScoreHistory(String scoreName) {
        return database.rawQuery("SELECT _id, score_name, quiz_details, sdate, spoint FROM " + TABLE_SCORES + " WHERE score_name = ? ORDER BY _id ASC", new String[] {scoreName});
    }

    /**
     * The points of every stored attempt of the course's quizzes ("Baybayin 1" for "Baybayin").
     */
    public int countQuizRecords(String course) {
        // The pattern needs a space after the course, so "Baybayin" sums "Baybayin 1" and
        // "Baybayin 2" but not a row named just "Baybayin". TOTAL gives 0.0 rather than NULL when
        // nothing matches, so an unknown course returns 0.
        Cursor cursor = database.rawQuery("SELECT TOTAL(spoint) FROM " + TABLE_SCORES + " WHERE score_name LIKE ?", new String[] {course + " %"});
        cursor.moveToFirst();
        int points = cursor.getInt(0);
        cursor.close();
        return points;
    }

    /**
     * Keeps one record per quiz and course: the latest details and percentage.
     */
    public void saveScore(int quizNo, String course, String details, String percent) {
        // This overload writes quiz_records, not quiz_scores; it differs from the other saveScore
        // only by its parameters.
        ContentValues values = new ContentValues();
        values.put("record_details", details);
        values.put("percent", percent);
        String[] args = new String[] {String.valueOf(quizNo), course};
        // update returns the number of rows changed. A result of 0 means no record exists yet for
        // this quiz and course, so the key columns are added and a row is inserted; otherwise only
        // details and percent are overwritten.
        if (database.update(TABLE_RECORDS, values, "quiz_no = ? AND course = ?", args) == 0) {
            values.put("quiz_no", quizNo);
            values.put("course", course);
            database.insert(TABLE_RECORDS, null, values);
        }
    }

    public void completeQuiz(String course) {
        setCompleted(course, 1);
    }

    public void resetQuiz(String course) {
        setCompleted(course, 0);
    }

    /**
     * Sets completed on every record of the course at once; a course with no records changes
     * nothing.
     */
    private void setCompleted(String course, int completed) {
        ContentValues values = new ContentValues();
        values.put("completed", completed);
        database.update(TABLE_RECORDS, values, "course = ?", new String[] {course});
    }
}
