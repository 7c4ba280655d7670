/*
 * Reads lesson rows and the list of lesson categories from the lessons table and turns them into
 * SessionRecord and TopicItem objects. The constructor builds a LessonDatabaseHelper, which
 * already opens the file. open() takes that handle and must come before any query, and close()
 * releases it.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import capstone.inc.jaseltan.bayengapp.bayeng.model.SessionRecord;
import capstone.inc.jaseltan.bayengapp.bayeng.model.TopicItem;

import java.util.ArrayList;
import java.util.List;

public class LessonRepository {

    //database reference
    private SQLiteDatabase database;

    //localdb
    private LessonDatabaseHelper helper;

    private String[] columns = {
            LessonDatabaseHelper.COLUMN_ID,
            LessonDatabaseHelper.COLUMN_CATEGORY,
            LessonDatabaseHelper.COLUMN_LESSON,
            LessonDatabaseHelper.COLUMN_IMAGE
    };

    public LessonRepository(Context context) {
        this.helper = new LessonDatabaseHelper(context);
    }

    /**
     * Reads by position, so it relies on "SELECT *" returning id, category, content and image in
     * that order.
     */
    private SessionRecord cursorToLesson(Cursor cursor) {
        SessionRecord lesson = new SessionRecord();
        lesson.id = cursor.getLong(0);
        lesson.category = cursor.getString(1);
        lesson.content = cursor.getString(2);
        lesson.image = cursor.getString(3);
        return lesson;
    }

    private TopicItem cursorToCategory(Cursor cursor) {
        TopicItem topicItem = new TopicItem();
        topicItem.setCategory(cursor.getString(0));
        return topicItem;
    }

    public List<SessionRecord> getLessonsByCategory(String category)
    {
        List<SessionRecord> lessons = new ArrayList<>();
        // String.valueOf turns a null category into the text "null", so a null argument matches
        // only rows whose category is that word.
        Cursor cursor = database.rawQuery("SELECT * FROM " + LessonDatabaseHelper.TABLE_NAME + " where " + LessonDatabaseHelper.COLUMN_CATEGORY + "=?", new String[] {String.valueOf(category)});
        // On an empty result, moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty list comes back.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            SessionRecord lesson = cursorToLesson(cursor);
            lessons.add(lesson);
            cursor.moveToNext();
        }
        cursor.close();
        return lessons;
    }

    public List<SessionRecord> getTopics(String category) {
        return getLessonsByCategory(category);
    }

    public void open() {
        database = helper.openDatabase();
    }

    public void close() {
        database.close();
        helper.close();
    }

    public ArrayList<TopicItem> getCategories() {
        ArrayList<TopicItem> categories = new ArrayList<>();
        // Returns one row per distinct category, and cursorToCategory reads each one from column
        // 0.
        Cursor cursor = database.rawQuery("SELECT DISTINCT " + LessonDatabaseHelper.COLUMN_CATEGORY + " FROM " + LessonDatabaseHelper.TABLE_NAME + " ORDER BY id ASC", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            TopicItem topicItem = cursorToCategory(cursor);
            categories.add(topicItem);
            cursor.moveToNext();
        }
        cursor.close();
        return categories;
    }

}
