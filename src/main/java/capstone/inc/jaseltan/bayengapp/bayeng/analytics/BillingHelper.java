/*
 * Wraps one private prefs file, "baybayin_progress", with a getter or setter per key. Every write
 * is its own apply, so it lands in memory at once and on disk in the background. Quiz values are
 * all stored as strings, and getQuizDetails returns them in a map keyed by the same key strings,
 * with null for any never set.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * The app's progress store in SharedPreferences: EULA acceptance, first launch and the quiz's
 * dates, retake count, attempt limit and last result.
 */
public class BillingHelper {

    private static final String PREFS = "baybayin_progress";
    private static final String EULA_ACCEPTED = "eula_accepted";
    private static final String FIRST_LAUNCH = "first_launch";
    private static final String DATE_TAKEN = "date_taken";
    private static final String DATE_UPDATED = "date_updated";
    /**
     * Key strings differ from the constant names; saved data is found by the string, so changing
     * one loses the values already stored under it.
     */
    private static final String RETAKE_COUNT = "repeat_quiz1";
    private static final String MAX_QUIZ = "max_quiz_1";
    private static final String LAST_QUIZ_DATE = "fl_last_quiz";
    private static final String LAST_QUIZ_SCORE = "last_quiz_score";
    private static final String LAST_QUIZ_DETAILS = "last_quiz_details";
    private static final String LAST_QUIZ_LABEL = "last_quiz_label";

    private final SharedPreferences preferences;

    public BillingHelper(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isAccepted() {
        // Defaults to false, so the EULA counts as not accepted until setAccepted runs.
        return preferences.getBoolean(EULA_ACCEPTED, false);
    }

    public void setAccepted() {
        preferences.edit().putBoolean(EULA_ACCEPTED, true).apply();
    }

    public boolean isFirstLaunch() {
        // Defaults to true, so a fresh install reads as a first launch until setFirstLaunchDone
        // writes false.
        return preferences.getBoolean(FIRST_LAUNCH, true);
    }

    public void setFirstLaunchDone() {
        preferences.edit().putBoolean(FIRST_LAUNCH, false).apply();
    }

    public boolean hasQuizRecord() {
        // True once a retake count has been saved, whether or not any other quiz key was ever
        // written.
        return preferences.contains(RETAKE_COUNT);
    }

    public HashMap<String, String> getQuizDetails() {
        // Callers read entries by the stored key strings, for example "repeat_quiz1" for the
        // retake count and "fl_last_quiz" for the last quiz date.
        HashMap<String, String> details = new HashMap<String, String>();
        details.put(DATE_TAKEN, preferences.getString(DATE_TAKEN, null));
        details.put(DATE_UPDATED, preferences.getString(DATE_UPDATED, null));
        details.put(RETAKE_COUNT, preferences.getString(RETAKE_COUNT, null));
        details.put(MAX_QUIZ, preferences.getString(MAX_QUIZ, null));
        details.put(LAST_QUIZ_DATE, preferences.getString(LAST_QUIZ_DATE, null));
        details.put(LAST_QUIZ_SCORE, preferences.getString(LAST_QUIZ_SCORE, null));
        details.put(LAST_QUIZ_DETAILS, preferences.getString(LAST_QUIZ_DETAILS, null));
        details.put(LAST_QUIZ_LABEL, preferences.getString(LAST_QUIZ_LABEL, null));
        return details;
    }

    public void setDateTaken(String date) {
        preferences.edit().putString(DATE_TAKEN, date).apply();
    }

    public void setDateUpdated(String date) {
        preferences.edit().putString(DATE_UPDATED, date).apply();
    }

    public void setRetakeCount(String count) {
        preferences.edit().putString(RETAKE_COUNT, count).apply();
    }

    public void setMaxQuiz(String max) {
        preferences.edit().putString(MAX_QUIZ, max).apply();
    }

    /**
     * Keeps the last result with the day it was saved, read back under "fl_last_quiz".
     */
    public void saveLastQuiz(String score, String quizDetails, String label) {
        // All four values go through one editor and one apply, so they are stored together. The
        // date is formatted as abbreviated month, two-digit day and four-digit year in the
        // device's default locale and time zone.
        preferences.edit()
                .putString(LAST_QUIZ_SCORE, score)
                .putString(LAST_QUIZ_DETAILS, quizDetails)
                .putString(LAST_QUIZ_LABEL, label)
                .putString(LAST_QUIZ_DATE, new SimpleDateFormat("MMM dd, yyyy").format(new Date()))
                .apply();
    }
}
