/*
 * Singleton gateway to a prebuilt SQLite database shipped in the app assets as swedish.sqlite.
 * getInstance creates the manager once and opens a writable handle. createDataBase, gated by the
 * "exist" preference, copies the asset into the app's database path when no file exists or the
 * stored db_version is below DATABASE_VERSION. Query methods turn rows of the phrase, category and
 * recent-translator tables into model lists, and the write methods go through the same db handle.
 * DBHelper and manager are static, so every caller shares one helper and one connection.
 */
package bradabex.learnswedish.inurduenglish.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import bradabex.learnswedish.inurduenglish.SharedPrefernc.SharedPref;
import bradabex.learnswedish.inurduenglish.model.CahesModel;
import bradabex.learnswedish.inurduenglish.model.LanguageModel;

public class DbManager {

    private static final String D_ID = "_id";
    private static final String D_ENGLISH = "en";
    private static final String D_SWEDISH = "sw";
    private static final String D_URDU = "urduText";
    private static final String TBL_DATA ="data";
    private static final String D_CAT = "category";
    private static final String DATABASE_NAME = "swedish.sqlite";
    private static final int DATABASE_VERSION = 1;
    private static DatabaseHelper DBHelper;
    private static DbManager manager;
    private SQLiteDatabase db;

    private final Context context;

    public static final String R_FROM_LANG ="from_lang";
    public static final String R_TO_LANG ="to_lang";
    public static final String R_FROM_LANG_NAME ="from_lang_name";
    public static final String TBL_RECENT_TRANSLATOR ="Recent_translator";

    private static final String C_ID = "id";
    private static final String C_ENGLISH = "cat_name";
    private static final String C_URDU = "cat_urdu";
    private static final String TBL_CAT ="catName";

    /**
     * Only the first call's context is kept; later calls return the same instance whatever context
     * they pass.
     */
    public static DbManager getInstance(Context context) {
        if(manager==null) {
            manager = new DbManager(context);
            manager.db = DBHelper.getWritableDatabase();
        }
        return manager;
    }

    /**
     * Each construction replaces the static DBHelper, which getInstance then opens.
     */
    private DbManager(Context ctx) {
        this.context = ctx;
        DBHelper = new DatabaseHelper(context);
    }

    public DbManager open() throws SQLException {
        db = DBHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        DBHelper.close();
    }

    public void createDataBase() throws IOException{
        boolean dbExist ;
        // The preference defaults to true, so on a fresh install the check runs; once it has been
        // saved as false, this method does nothing.
        if(SharedPref.getInstance(context).getBooleanPref("exist", true)) {
            dbExist = checkDataBase();
            int db_version = SharedPref.getInstance(context).getIntPref("db_version",0);
            // Trace: the default db_version is 0, and 0 < DATABASE_VERSION 1, so an existing file
            // is treated as outdated, deleted and marked for recopy.
            if(dbExist && db_version < DATABASE_VERSION){
                // The shared handle is closed and the singleton is cleared before the file is
                // deleted, so the next getInstance builds a new manager and connection.
                manager.db.close();
                manager = null;
                context.deleteDatabase(DATABASE_NAME);
                db_version = SharedPref.getInstance(context).getIntPref("db_version",DATABASE_VERSION);
                SharedPref.getInstance(context).savePref("exist", false);
                dbExist = false;
            }
            if (!dbExist) {
                // Opening the helper creates the database file and its directory so the asset can
                // be written over it, and close() releases that connection before the copy starts.
                DBHelper.getReadableDatabase();
                close();
                try {
                    copyDataBase();
                    db.close();
                } catch (IOException e) {
                    // A copy failure is rethrown as an Error rather than an IOException, so
                    // callers catching IOException will not see it.
                    throw new Error(e.getMessage());
                }
            }
        }
    }

    /**
     * Tests only whether the file exists; its contents and schema are not checked.
     */
    private boolean checkDataBase() {
        boolean flag = false;
        try {
            File dbFile = context.getDatabasePath(DATABASE_NAME);
            if (dbFile.exists()) {
                flag = true;
            }
        } catch (SQLiteException e) {
        }
        return flag;
    }

    public void copyDataBase() throws IOException {
        File outFile = context.getDatabasePath(DATABASE_NAME);
        InputStream ios = context.getAssets().open(DATABASE_NAME);
        String outFilename = outFile.getAbsolutePath();
        OutputStream mos = new FileOutputStream(outFilename);

        // Copies in 1 KB chunks until read returns 0 or -1 at the end of the asset.
        byte[] buffer = new byte[1024];
        int length;
        while ((length = ios.read(buffer)) > 0) {
            mos.write(buffer, 0, length);
        }
        mos.flush();
        mos.close();
        ios.close();
    }

    /**
     * The schema comes with the copied asset, so onCreate and onUpgrade do nothing and the helper
     * only opens and closes the file.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        public void onCreate(SQLiteDatabase db) {

        }

        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

    }

    public long insert(String Table, String nullColumnHack, ContentValues values) {
        return db.insert(Table, nullColumnHack, values);
    }

    /**
     * Returns the number of rows updated if any matched; otherwise it inserts and returns the new
     * row id cast to int, or -1 if the insert failed, so the meaning of the result depends on
     * which path ran.
     */
    public int updateOrInsert(String table, String nullColumnHack, ContentValues values , String whereClause, String[] whereArgs) {
        int count = db.update(table, values, whereClause , whereArgs);
        if (count == 0) {
            long id = db.insert(table, nullColumnHack, values);
            return (int) id;
        }
        return count;
    }

    public ArrayList<LanguageModel> getLangData(String categ) throws SQLException {
        ArrayList<LanguageModel> list = new ArrayList<LanguageModel>();
        // This is a distinct query with categ bound as a parameter, so rows with identical
        // English, Urdu and Swedish text collapse into one entry.
        Cursor cursor = db.query(true, TBL_DATA, new String[]{D_ENGLISH, D_URDU, D_SWEDISH},D_CAT+"= ?", new String[]{String.valueOf(categ)}, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                String en = cursor.getString(cursor.getColumnIndex(D_ENGLISH));
                String urdu = cursor.getString(cursor.getColumnIndex(D_URDU));
                String sw = cursor.getString(cursor.getColumnIndex(D_SWEDISH));
                LanguageModel model = new LanguageModel(en, urdu,sw);
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public ArrayList<LanguageModel> getCatList() throws SQLException {
        ArrayList<LanguageModel> list = new ArrayList<LanguageModel>();
        Cursor cursor = db.query(true, TBL_CAT, new String[]{C_ID, C_ENGLISH},null, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                // The id column is read as text and parsed, so a non-numeric value throws
                // NumberFormatException.
                int id = Integer.parseInt(cursor.getString(cursor.getColumnIndex(C_ID)));
                String en = cursor.getString(cursor.getColumnIndex(C_ENGLISH));
                LanguageModel model = new LanguageModel(id,en);
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public ArrayList<CahesModel> getCachesList() throws SQLException {
        ArrayList<CahesModel> list = new ArrayList<CahesModel>();
        // Reads every row of the recent-translator table, and the distinct flag drops exact
        // duplicate triples.
        Cursor cursor = db.query(true, TBL_RECENT_TRANSLATOR, new String[]{R_FROM_LANG_NAME,R_FROM_LANG,R_TO_LANG},null, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                String from_lang_name = cursor.getString(cursor.getColumnIndex(R_FROM_LANG_NAME));
                String from_lang = cursor.getString(cursor.getColumnIndex(R_FROM_LANG));
                String to_lang = cursor.getString(cursor.getColumnIndex(R_TO_LANG));
                CahesModel model = new CahesModel(from_lang_name,from_lang,to_lang);
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Swedish for a phrase of the data table, matched in English or Urdu ignoring case and the
     * stored phrase's surrounding spaces (the translator trims the text it passes). Null when no
     * phrase matches.
     */
    public String getSwedish(String text, boolean fromUrdu) throws SQLException {
        String column = fromUrdu ? D_URDU : D_ENGLISH;
        // Limit "1" returns a single row, so when several phrases match, the result is whichever
        // row SQLite yields first.
        Cursor cursor = db.query(TBL_DATA, new String[]{D_SWEDISH}, "TRIM(" + column + ") = ? COLLATE NOCASE", new String[]{text}, null, null, null, "1");
        String sw = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return sw;
    }

    // delete query

    public int clearHistory() {
        // Passing "1" as the where clause removes every row and makes delete return how many were
        // removed.
        return db.delete(TBL_RECENT_TRANSLATOR, "1", null);
    }

}
