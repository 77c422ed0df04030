/*
 * Serves a prebuilt SQLite file of articles, copied from the app's assets into the app's database
 * folder, and reads or updates it with raw SQL. Each query method calls openDatabase first, which
 * reuses an open handle or opens the file read-write by path. getListArticles turns every row into
 * an Article, getAllTitles and getRandom hand back cursors, and the favourite methods set an
 * is_favourite flag and report success as a boolean. The file has to be in place through
 * copyDatabase before these run, since nothing here creates the table.
 */
package com.gardarel.alphaseries.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.view.View;

import com.gardarel.alphaseries.model.Article;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DBNAME = "data.db";
    public static final  String TABLE_NAME = "articles";
    public static final String KEY_ROWID = "id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_IMG_ID = "img_id";
    public static final String KEY_PART_ONE = "article_part_one";
    public static final String KEY_PART_TWO = "article_part_two";
    public static final String KEY_PART_THREE = "article_part_three";
    /**
     * The primary user's databases folder, {package} standing for the app's package name. The copy
     * asks the Context for the folder instead, as this path is wrong for other users.
     */
    public static final String DBLOCATION = "/data/data/{package}/databases/" ;
    private Context mContext;
    private SQLiteDatabase mDatabase;

    public DatabaseHelper(Context context) {
        super(context, DBNAME, null, 1);
        this.mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, final int oldVer, final int newVer) {
        // Replaces the on-disk file with the asset copy whenever the requested version is higher
        // than the stored one.
        if(oldVer < newVer) {
            // Copy Database
            copyDatabase(mContext);
        }
    }

    public void openDatabase() {
        String dbPath = mContext.getDatabasePath(DBNAME).getPath();
        // Keeps one handle: if it is already open the call returns without reopening, and
        // otherwise the file must already exist at this path or SQLiteDatabase.openDatabase
        // throws.
        if(mDatabase != null && mDatabase.isOpen()) {
            return;
        }
        mDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public void closeDatabase() {
        if(mDatabase!=null) {
            mDatabase.close();
        }
    }


    /**
     * Returns false on any error, including a missing asset or directory. Both streams are closed
     * either way.
     */
    public static boolean copyDatabase(Context context) {
        InputStream inputStream = null;
        OutputStream out = null;
        try {
            // The folder that openDatabase reads, for whichever user the app runs as
            final String outPath = context.getDatabasePath(DBNAME).getParent() + "/";
            inputStream = context.getAssets().open(DBNAME);
            out = new FileOutputStream(outPath + DBNAME);

            byte[] buff = new byte[1024];
            int read = 0;
            // Copies 1024 bytes at a time until read returns -1 at the end of the asset; a
            // 2500-byte file takes writes of 1024, 1024 and 452 bytes.
            while((read = inputStream.read(buff))> 0) {
                out.write(buff, 0, read);
            }
            out.flush();
            out.close();
            Log.w("MainActivity","DB copied");
            return true;
        } catch(Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if(inputStream != null) {
                    inputStream.close();
                }
                if(out != null) {
                    out.close();
                }
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void hideView(View view) {
        if(view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private void showView(View view) {
        if(view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public List<Article> getListArticles() {
        List<Article> articles = new ArrayList<Article>();

        // SELECT * is read by column index 0 to 5, so the Article fields depend on the table's
        // column order; on an empty table moveToFirst leaves the cursor after the last row and an
        // empty list comes back.
        String query = "SELECT * FROM " + TABLE_NAME;
        openDatabase();
        Cursor cursor = mDatabase.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Article article = new Article(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5));
            articles.add(article);
            cursor.moveToNext();
        }

        cursor.close();

        closeDatabase();

        return articles;
    }


    public Cursor getData(String id){
        openDatabase();
        // The id is passed as a bound argument rather than joined into the SQL text.
        Cursor data = mDatabase.rawQuery("SELECT * FROM "+ TABLE_NAME + " where id =?", new String[] {id});
        if (data != null)
        {
            data.moveToFirst();
        }

        closeDatabase();
        return data;
    }

    public boolean DeleteFavourites(String id){
        boolean result ;
        // Clears the flag for one id; an id with no row changes nothing and still returns true, as
        // only an exception makes the result false.
        String query = "UPDATE "+ TABLE_NAME +" SET is_favourite = 0 WHERE  id = ?;";

        try {
            openDatabase();
            mDatabase.execSQL(query, new Object[] {id});
            closeDatabase();
            result = true;
        } catch (Exception ex){
            result = false;
        }

        return result;
    }

    public boolean AddFavourites(String id){
        String query = "UPDATE " + TABLE_NAME + " SET is_favourite = 1 WHERE  id = ?;";
        boolean result;

        try {
            openDatabase();
            mDatabase.execSQL(query, new Object[] {id});
            closeDatabase();
            result = true;
        } catch (Exception ex){
            result = false;
        }

        return result;
    }

    public boolean DeleteAllFavourites(){
        boolean result;

        try {
            openDatabase();
            // Resets every row whose flag is 1 in one statement.
            mDatabase.execSQL("UPDATE "+ TABLE_NAME +" SET is_favourite = 0 WHERE  is_favourite = 1 ;");
            closeDatabase();
            result = true;
        } catch (Exception ex){
            result = false;
        }

        return result;
    }

    public Cursor getAllTitles() {
        openDatabase();
        // The database is not closed here and the caller gets the cursor; columns come back in the
        // listed order, with part two before part one, so callers reading by index must follow it.
        return mDatabase.query(TABLE_NAME,
                new String[]{KEY_ROWID, KEY_TITLE, KEY_IMG_ID, KEY_PART_TWO, KEY_PART_ONE, KEY_PART_THREE},
                null, null, null, null, null);
    }

    public Cursor getRandom() {
        openDatabase();
        // Picks up to 10 rows in random order; when at least one row comes back the database stays
        // open for the caller's cursor, and when none do it is closed before the empty cursor is
        // returned.
        Cursor myCursor = mDatabase.rawQuery("SELECT * FROM articles ORDER BY RANDOM() LIMIT 10", null);
        if (myCursor.moveToFirst()) {
            return myCursor;
        } else {
            closeDatabase();
            return myCursor;
        }
    }
}
