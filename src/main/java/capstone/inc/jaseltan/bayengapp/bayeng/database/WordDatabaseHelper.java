/*
 * Sets up the bundled "baybayin.db" for dictionary lookups and keeps a single open handle to it
 * for WordRepository. The constructor picks the databases folder and opens at once. On the first
 * open, prepareDatabase checks the file with a read-only open; if that fails, it copies the asset
 * over an empty file made by SQLiteOpenHelper. The words table is expected to come with the asset,
 * while DATABASE_CREATE builds it in that empty file and again on upgrade. close() releases the
 * handle and clears the field, so the next openDatabase starts over.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class WordDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "baybayin.db";
    private static final int DATABASE_VERSION = 17;

    private static String databasePath = "";
    public SQLiteDatabase database;
    private Context context;

    //database table declaration
    public static final String TABLE_NAME = "words";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_FILIPINO = "word_filipino";
    public static final String COLUMN_ENGLISH = "word_english";
    public static final String COLUMN_FILIPINO_MEANING = "definition_filipino";
    public static final String COLUMN_ENGLISH_MEANING = "definition_english";
    public static final String COLUMN_BAYBAYIN = "baybayin";

    //declaration of the table's query
    private static final String DATABASE_CREATE = "create table " + TABLE_NAME + "("
            + COLUMN_ID + " integer primary key autoincrement, "
            + COLUMN_ENGLISH + " text not null, "
            + COLUMN_FILIPINO + " text not null, "
            + COLUMN_ENGLISH_MEANING + " text not null, "
            + COLUMN_FILIPINO_MEANING + " text not null, "
            + COLUMN_BAYBAYIN + " text not null);";

    //constructor
    public WordDatabaseHelper(Context context)
    {
        super(context,DATABASE_NAME, null, DATABASE_VERSION);
        this.context=context;
        // Compares the int SDK_INT with 4.2, so API level 5 and newer take the dataDir branch.
        if(Build.VERSION.SDK_INT >= 4.2){
            databasePath=context.getApplicationInfo().dataDir+"/databases/";
        }
        else
            databasePath="/data/data/"+context.getPackageName()+"/databases/";
        // Opened here, so WordRepository.open only picks up the handle that this call stored.
        openDatabase();
    }

    private boolean checkDatabase()
    {
        SQLiteDatabase checkDb = null;
        try {
            String databaseFullPath = databasePath + DATABASE_NAME;
            checkDb = SQLiteDatabase.openDatabase(databaseFullPath, null, SQLiteDatabase.OPEN_READONLY);
        }
        catch(SQLException ex)
        {
            Log.e(getClass().toString(),"Error while checking db");
        }
        if(checkDb != null)
            checkDb.close();
        // True only when the read-only open succeeded; the probe handle is closed either way and
        // never kept.
        return checkDb != null;
    }

    private void copyDatabase() throws IOException
    {
        InputStream input = context.getAssets().open(DATABASE_NAME);
        String outputFileName = databasePath + DATABASE_NAME;
        // Truncates and replaces whatever is at the path with the asset's bytes.
        OutputStream output = new FileOutputStream(outputFileName);
        byte[] bytesRead = new byte[1024];
        int length;
        // Ends when read returns -1 at the end of the asset; each write covers just the bytes that
        // pass filled.
        while ((length = input.read(bytesRead)) > 0)
            output.write(bytesRead,0,length);
        output.close();
        input.close();
    }

    //database creation if needed (checks too if a database has been created already)

    public void prepareDatabase()
    {
        boolean databaseExists = checkDatabase();

        if(databaseExists)
            Log.i(getClass().toString(),"Database already exists");

        else
        {
            // Creates the folder and an empty file, running onCreate on it, and closes it with its
            // log before the asset copy overwrites it.
            this.getReadableDatabase().close();
            try
            {
                copyDatabase();
            }
            catch (IOException e)
            {
                Log.e(getClass().toString(),"Copying error");
                // A failed copy becomes an Error that escapes the constructor, leaving no handle.
                throw new Error("Error copying database!");
            }
        }
    }

    public SQLiteDatabase openDatabase()
    {
        String myPath = databasePath + DATABASE_NAME;
        if(database == null)
        {
            prepareDatabase();
            // Runs after prepareDatabase, so the file at myPath is the fresh copy unless one was
            // already present.
            database = SQLiteDatabase.openDatabase(myPath,null,SQLiteDatabase.CREATE_IF_NECESSARY);
        }
        return database;
    }

    @Override
    public synchronized void close()
    {
        if(database != null)
            database.close();
        database = null;
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if(newVersion > oldVersion) {
            // Drops the words table and rebuilds it empty from DATABASE_CREATE, so any rows it
            // held are lost.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            onCreate(db);
        }
    }
}
