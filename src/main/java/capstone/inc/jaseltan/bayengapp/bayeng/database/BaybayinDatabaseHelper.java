/*
 * Keeps a copy of the bundled "baybayin.db" asset in the app's databases folder and hands out one
 * open handle to it. The constructor sets the shared folder path and opens at once. openDatabase
 * runs prepareDatabase, which probes the file with a read-only open and copies the asset over it
 * only when that probe fails. The handle stays in the public database field until close() releases
 * it and clears the field. onCreate does nothing, so the English word table has to come from the
 * asset.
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

public class BaybayinDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "baybayin.db";
    private static final int DATABASE_VERSION = 17;

    public static final String ENGLISH_COMPLETE_WORD_TABLE = "englishcompletewordtable";
    public static final String ENGLISH_COMPLETE_WORD_TABLE_COLUMN = "listofwords";

    /**
     * Static, so every instance shares it, and each constructor rewrites it before opening.
     */
    private static String databasePath = "";
    public SQLiteDatabase database;
    private Context context;

    //constructor
    public BaybayinDatabaseHelper(Context context)
    {
        super(context,DATABASE_NAME, null, DATABASE_VERSION);
        this.context=context;
        // SDK_INT is an int compared with 4.2, so this branch runs for API level 5 and up; both
        // branches end in "/databases/".
        if(Build.VERSION.SDK_INT >= 4.2){
            databasePath=context.getApplicationInfo().dataDir+"/databases/";
        }
        else
            databasePath="/data/data/"+context.getPackageName()+"/databases/";
        // Because it opens here, a new helper already holds a handle, and later openDatabase calls
        // return that handle.
        openDatabase();
    }

    private boolean checkDatabase()
    {
        SQLiteDatabase checkDb = null;
        try {
            String databaseFullPath = databasePath + DATABASE_NAME;
            // Read-only, so a missing file throws instead of being created; that throw is what
            // marks the database as absent.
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
        OutputStream output = new FileOutputStream(outputFileName);
        byte[] bytesRead = new byte[1024];
        int length;
        // read returns -1 at the end of the asset, which ends the copy; each pass writes only the
        // bytes it actually filled.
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
            // Creates the databases folder and file through SQLiteOpenHelper, so the
            // FileOutputStream below can open its path. It is closed again, with its log, before
            // the copy overwrites that file.
            this.getReadableDatabase().close();
            try
            {
                copyDatabase();
            }
            catch (IOException e)
            {
                Log.e(getClass().toString(),"Copying error");
                // An Error passes through ordinary catch (Exception) blocks, so a failed copy ends
                // the constructor with no handle set.
                throw new Error("Error copying database!");
            }
        }
    }

    public SQLiteDatabase openDatabase()
    {
        String myPath = databasePath + DATABASE_NAME;
        // Opened once per helper until close(). Later calls return the same handle.
        if(database == null)
        {
            prepareDatabase();
            database = SQLiteDatabase.openDatabase(myPath,null,SQLiteDatabase.CREATE_IF_NECESSARY);
        }
        return database;
    }

    @Override
    public synchronized void close()
    {
        if(database != null)
            database.close();
        // Cleared so a later openDatabase checks the file again and opens a fresh handle instead
        // of returning a closed one.
        database = null;
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if(newVersion > oldVersion) {
            // SQLiteOpenHelper calls this when the file's stored version is below 17; after the
            // drop, openDatabase returns the held handle if there is one.
            db.execSQL("DROP TABLE IF EXISTS " + ENGLISH_COMPLETE_WORD_TABLE);
            openDatabase();
        }
    }
}
