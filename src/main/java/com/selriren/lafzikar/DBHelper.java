/*
 * Opens a SQLite database that ships as an app asset and answers two read queries against it. The
 * constructor works out the target path, copies the asset there only when no file exists yet, and
 * then opens that file directly with openOrCreateDatabase. The resulting handle is kept in mDB and
 * shared by getAllMembers and getResultByWord. Both queries map cursor columns by position, so
 * they depend on the column order of the bundled tables.
 */
package com.selriren.lafzikar;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selriren.lafzikar.database_items.TeamBean;
import com.selriren.lafzikar.database_items.WordsDbBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DBHelper extends SQLiteOpenHelper {
    //database version
    private static final int DATABASE_VERSION = 1;
    /**
     * Kept for the package name, used to build the path, and for the asset manager, used during
     * extraction.
     */
    private Context mContext;

    // Database Name
    private static final String DATABASE_NAME = "lafzikar.sqlite";

    /**
     * Must be assigned before isExistingDB and extractAssetToDatabaseDirectory run, because both
     * read it.
     */
    private String DATABASE_FULL_PATH;


    /**
     * Opened once in the constructor and reused by every query for the helper's lifetime.
     */
    private SQLiteDatabase mDB;

    /**
     * Copies the bundled database out of the assets on first use and opens it.
     */
    DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.mContext = context;
        DATABASE_FULL_PATH = "data/data/" + mContext.getPackageName() + "/database/" + DATABASE_NAME;
        // The copy happens only when the file is absent, so an existing database file is never
        // overwritten by the asset.
        if (!isExistingDB()) {
            File db = new File("data/data/" + mContext.getPackageName() + "/database/");
            try {
                // Creates the parent directory, because FileOutputStream cannot create a file in a
                // directory that does not exist.
                db.mkdirs();
                extractAssetToDatabaseDirectory(DATABASE_NAME);
            } catch (IOException e) {
                // A failed copy is only printed; construction continues and the path is still
                // opened below.
                e.printStackTrace();
            }
        }

        mDB = SQLiteDatabase.openOrCreateDatabase(DATABASE_FULL_PATH, null);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * @param db         The database.
     * @param oldVersion The old database version.
     * @param newVersion The new database version.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * @return true if the database file already exists.
     */
    private boolean isExistingDB() {
        File dbfile = new File(DATABASE_FULL_PATH);
        return dbfile.exists();
    }

    /**
     * @param file name of the bundled asset to copy into the database path
     * @throws IOException ex
     */
    private void extractAssetToDatabaseDirectory(String file) throws IOException {
        // The asset is copied in 4096-byte chunks.
        final int BUFF_SIZE = 1024 * 4;

        InputStream src = mContext.getAssets().open(file);
        File dest = new File(DATABASE_FULL_PATH);

        OutputStream dst = new FileOutputStream(dest);

        byte[] buffer = new byte[BUFF_SIZE];
        int length;
        // read returns -1 at end of stream, which ends the loop; for example, a 10000-byte asset
        // is written as 4096, 4096 and 1808 bytes.
        while ((length = src.read(buffer)) > 0) {
            dst.write(buffer, 0, length);
        }

        src.close();
        dst.flush();
        dst.close();
    }

    /**
     * Expects the team table's columns to be an int id followed by seven text columns; returns an
     * empty list when the table has no rows.
     */
    public ArrayList<TeamBean> getAllMembers() {
        String query = "SELECT * FROM team ORDER BY id ASC";
        Cursor cursor = mDB.rawQuery(query, null);
        ArrayList<TeamBean> teamBeanArrayList = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                teamBeanArrayList.add(new TeamBean(
                                cursor.getInt(0),
                                cursor.getString(1),
                                cursor.getString(2),
                                cursor.getString(3),
                                cursor.getString(4),
                                cursor.getString(5),
                                cursor.getString(6),
                                cursor.getString(7)
                        )
                );
            }
            cursor.close();
        }
        return teamBeanArrayList;
    }

    /**
     * Matches word against title with LIKE, keeps only rows whose ff is above 20, and orders them
     * by ff from highest to lowest; columns are read as int, text, int.
     */
    public ArrayList<WordsDbBean> getResultByWord(String title) {
        final String query = "SELECT * FROM words_db WHERE word LIKE ? AND ff > 20 ORDER BY ff DESC";
        // title is bound as a parameter, so quotes in it cannot break the SQL, but LIKE wildcards
        // such as % and _ inside it still apply.
        final Cursor cursor = mDB.rawQuery(query, new String[]{title});
        ArrayList<WordsDbBean> wordsDbBeanList = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                wordsDbBeanList.add(
                        new WordsDbBean(
                                cursor.getInt(0),
                                cursor.getString(1),
                                cursor.getInt(2)
                        )
                );
            }
            cursor.close();
        }
        return wordsDbBeanList;
    }
}
