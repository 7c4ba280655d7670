/*
 * Looks up dictionary entries in the words table and maps each row to a TokenRecord. It returns
 * either all rows or those whose Filipino word starts with a given prefix, both sorted by the
 * Filipino word. open() must be called before either query to take the handle from
 * WordDatabaseHelper, and close() closes it.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import capstone.inc.jaseltan.bayengapp.bayeng.model.TokenRecord;

import java.util.ArrayList;
import java.util.List;

public class WordRepository {

    //database reference
    private SQLiteDatabase database;

    //localdb
    private WordDatabaseHelper helper;

    /**
     * Positions in this array are the indexes that cursorToWord reads, so changing this order
     * means changing those reads.
     */
    private String[] columns = {
            WordDatabaseHelper.COLUMN_ID,
            WordDatabaseHelper.COLUMN_FILIPINO,
            WordDatabaseHelper.COLUMN_ENGLISH,
            WordDatabaseHelper.COLUMN_ENGLISH_MEANING,
            WordDatabaseHelper.COLUMN_FILIPINO_MEANING,
            WordDatabaseHelper.COLUMN_BAYBAYIN
    };

    public WordRepository(Context context) {
        this.helper = new WordDatabaseHelper(context);
    }

    private TokenRecord cursorToWord(Cursor cursor) {
        TokenRecord word = new TokenRecord();
        word.id = cursor.getLong(0);
        word.filipino = cursor.getString(1);
        word.english = cursor.getString(2);
        word.englishMeaning = cursor.getString(3);
        word.filipinoMeaning = cursor.getString(4);
        word.baybayin = cursor.getString(5);
        return word;
    }

    public List<TokenRecord> searchWordsByPrefix(String prefix)
    {
        List<TokenRecord> words = new ArrayList<>();

        // The pattern is the prefix followed by "%", so "ba" matches "bahay" and "baybayin",
        // ignoring ASCII case; a "%" or "_" inside the prefix also acts as a wildcard.
        Cursor cursor = database.query(true, WordDatabaseHelper.TABLE_NAME, columns, WordDatabaseHelper.COLUMN_FILIPINO + " LIKE ?", new String[] {prefix + "%"}, null, null, WordDatabaseHelper.COLUMN_FILIPINO + " ASC", null);
        cursor.moveToFirst();
        // An empty result skips the loop and returns an empty list.
        while (!cursor.isAfterLast()) {
            TokenRecord word = cursorToWord(cursor);
            words.add(word);
            cursor.moveToNext();
        }
        cursor.close();
        return words;
    }

    public void open() {
        database = helper.openDatabase();
    }

    public void close() {
        database.close();
        helper.close();
    }

    public List<TokenRecord> getAllWords() {
        List<TokenRecord> words = new ArrayList<>();

        // No selection, so every row comes back, ordered A to Z by word_filipino.
        Cursor cursor = database.query(WordDatabaseHelper.TABLE_NAME, columns, null, null, null, null, WordDatabaseHelper.COLUMN_FILIPINO + " ASC");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            TokenRecord word = cursorToWord(cursor);
            words.add(word);
            cursor.moveToNext();
        }
        cursor.close();
        return words;
    }

}
