/*
 * Prepares the same bundled "baybayin.db" file for lesson queries and holds one open handle to it.
 * Construction sets the shared folder path and calls openDatabase. That call probes the file
 * read-only, copies the asset in when the probe fails, and then opens it read-write. The lessons
 * table is expected in the copied asset; DATABASE_CREATE only shapes the empty file made just
 * before the copy. Callers get the handle through openDatabase or the public database field.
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

public class LessonDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "baybayin.db";
    private static final int DATABASE_VERSION = 17;

    private static String databasePath = "";
    public SQLiteDatabase database;
    private Context context;

    //database table declaration
    public static final String TABLE_NAME = "lessons";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_CATEGORY = "category";
    public static final String COLUMN_LESSON = "content";
    public static final String COLUMN_IMAGE = "image";

    //declaration of the table's query
    private static final String DATABASE_CREATE = "create table " + TABLE_NAME + "("
            + COLUMN_ID + " integer primary key autoincrement, "
            + COLUMN_CATEGORY + " text not null, "
            + COLUMN_LESSON + " text not null, "
            + COLUMN_IMAGE + " text not null);";

    //constructor
    public LessonDatabaseHelper(Context context)
    {
        super(context,DATABASE_NAME, null, DATABASE_VERSION);
        this.context=context;
        // The int SDK_INT is compared with 4.2, so API level 5 and later use dataDir; earlier
        // levels build the path from the package name.
        if(Build.VERSION.SDK_INT >= 4.2){
            databasePath=context.getApplicationInfo().dataDir+"/databases/";
        }
        else
            databasePath="/data/data/"+context.getPackageName()+"/databases/";
        openDatabase();
    }

    private boolean checkDatabase()
    {
        SQLiteDatabase checkDb = null;
        try {
            String databaseFullPath = databasePath + DATABASE_NAME;
            // A missing or unreadable file throws here and leaves checkDb null, which makes the
            // method return false.
            checkDb = SQLiteDatabase.openDatabase(databaseFullPath, null, SQLiteDatabase.OPEN_READONLY);
        }
        catch(SQLException ex)
        {
            Log.e(getClass().toString(),"Error while checking db");
        }
        if(checkDb != null)
            checkDb.close();
        return checkDb != null;
    }

    private void copyDatabase() throws IOException
    {
        InputStream input = context.getAssets().open(DATABASE_NAME);
        String outputFileName = databasePath + DATABASE_NAME;
        // Overwrites any file already at the path, such as the empty one that getReadableDatabase
        // made.
        OutputStream output = new FileOutputStream(outputFileName);
        byte[] bytesRead = new byte[1024];
        int length;
        // Copies in 1024-byte chunks until read returns -1; only the bytes read in each pass are
        // written.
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
            // Also runs onCreate on the new empty file, and closes it with its log before the
            // asset copy overwrites it.
            this.getReadableDatabase().close();
            try
            {
                copyDatabase();
            }
            catch (IOException e)
            {
                Log.e(getClass().toString(),"Copying error");
                // An Error is not caught by catch (Exception), so the constructor fails rather
                // than returning a helper with no copied data.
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
            // CREATE_IF_NECESSARY makes a blank file if none is at the path; a copied or existing
            // file is opened as it is.
            database = SQLiteDatabase.openDatabase(myPath,null,SQLiteDatabase.CREATE_IF_NECESSARY);
        }
        return database;
    }

    @Override
    public synchronized void close()
    {
        if(database != null)
            database.close();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if(newVersion > oldVersion) {
            // After the table is dropped, openDatabase returns the held handle whenever database
            // is already set.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            openDatabase();
        }
    }
}
