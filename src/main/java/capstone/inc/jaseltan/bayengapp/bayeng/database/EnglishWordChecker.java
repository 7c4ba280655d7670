/*
 * Answers whether a string appears as an exact entry in the English word list table, through the
 * handle held by a BaybayinDatabaseHelper. open() must run before containsWord, and close() after
 * use.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class EnglishWordChecker {
    private SQLiteDatabase database;
    private BaybayinDatabaseHelper helper;
    private String [] columns = {BaybayinDatabaseHelper.ENGLISH_COMPLETE_WORD_TABLE_COLUMN};

    public EnglishWordChecker(Context context) {
        helper = new BaybayinDatabaseHelper(context);
    }

    public void open()
    {
        database = helper.openDatabase();
    }

    public boolean containsWord(String word)
    {
        // The word goes in as a bound argument, so quotes in it need no escaping; one or more
        // matching rows count as found.
        Cursor cursor = database.query(BaybayinDatabaseHelper.ENGLISH_COMPLETE_WORD_TABLE,columns,
                BaybayinDatabaseHelper.ENGLISH_COMPLETE_WORD_TABLE_COLUMN + " = ?",
                new String[] {word},null,null,null);
        int count = cursor.getCount();
        cursor.close();
        if(count > 0)
            return true;
        return false;
    }

    public void close()
    {
        database.close();
        helper.close();
    }
}
