/*
 * Ships a prebuilt SQLite file from assets and runs every story and category query against it. The
 * constructor sets the shared static context, then checks whether the database file exists under
 * the app's databases path. If it exists it is opened read-write; otherwise the asset is copied
 * there. The context has to be set first because the static path helper reads it. Each read method
 * takes the helper's connection, maps cursor rows by column index into Story or Moral_category
 * objects, and closes the cursor and the connection before returning. The two update methods set
 * the favorite or read flag on every story row with a given name.
 */
package com.mellania.moralshortstoriesinEnglish.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.mellania.moralshortstoriesinEnglish.model.Moral_category;
import com.mellania.moralshortstoriesinEnglish.model.Story;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Name of both the asset under assets/ and the file under the app's databases directory.
     */
    private static String DBNAME = "MR.db";
    /**
     * Opened read-write only when the file already existed at construction; the query methods use
     * getReadableDatabase instead.
     */
    public SQLiteDatabase myDataBase;
    /**
     * Static because the static getDatabasePath reads it; each new helper overwrites it.
     */
    public static Context mContext;
    public static final int VERSION = 1;
    private static String dataPath;
    //Table
    private static final String TBNAME= "story";
    private static final String TBCATORY= "category";
    //Filed
    private static final String CATID= "cat_id";
    private static final String STORYNAME= "story_name";
    private static final String ISFAV= "is_favorite";
    private static final String ISREAD= "is_read";

    /**
     * When the file is missing, createdatabase copies the asset over; an Exception it throws is
     * printed and swallowed here.
     */
    public DatabaseHelper(Context context) {
        super(context, DBNAME, null, VERSION);
        mContext = context;

        // mContext must be assigned before this call, because checkdatabase reaches the context
        // through getDatabasePath.
        boolean dbexist = checkdatabase();
        if (dbexist) {
            opendatabase();
        } else {
            System.out.println("Database doesn't exist");
            try {
                createdatabase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Checks only that the file exists; createdatabase deletes the file when its copy fails.
     */
    private boolean checkdatabase() {
        boolean checkdb = false;
        try {
            String myPath = getDatabasePath();
            File dbfile = new File(myPath);
            checkdb = dbfile.exists();
        } catch (SQLiteException e) {
            System.out.println("Database doesn't exist");
        }
        return checkdb;
    }

    /**
     * Overwrites the file at getDatabasePath with the asset's bytes, one buffer at a time.
     */
    private void copydatabase() throws IOException {
        //Open your local db as the input stream
        InputStream myinput = mContext.getAssets().open(DBNAME);
        // Path to the just created empty db
        String outfilename = getDatabasePath();
        //Open the empty db as the output stream
        OutputStream myoutput = new FileOutputStream(outfilename);
        // transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop; e.g. a 2500-byte asset is written
        // as 1024, 1024 and 452 bytes.
        while ((length = myinput.read(buffer)) > 0) {
            myoutput.write(buffer, 0, length);
        }
        //Close the streams
        myoutput.flush();
        myoutput.close();
        myinput.close();
    }

    private static String getDatabasePath() {
        // API 17 and up take the data directory from ApplicationInfo; older levels build the
        // /data/data path from the package name, and both paths end in /databases/MR.db.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            dataPath = mContext.getApplicationInfo().dataDir + "/databases/" + DBNAME;
        } else {
            dataPath = "/data/data/" + mContext.getPackageName() + "/databases/" + DBNAME;
        }
        return dataPath;
    }

    /**
     * Left empty because the tables and rows come from the copied asset and are not created here.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    @Override
    public synchronized void close() {
        if (myDataBase != null)
            myDataBase.close();
        super.close();
    }

    /**
     * Opens the file directly, apart from the connection the helper manages through
     * getReadableDatabase.
     */
    public void opendatabase() {
        String myPath = getDatabasePath();
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public void createdatabase() {
        //If exist do thing, else create database through this method
        boolean dbexist = checkdatabase();
        //If exist do thing.
        if(dbexist) {/*do nothing - database already exist*/}
        else{
            //By calling this method and empty database will be created into default system path
            this.getReadableDatabase();
            // Closed before copying, so the helper holds no open connection to the file that
            // copydatabase overwrites.
            close();
            try {
                copydatabase();
            }
            catch (IOException e ){
                // The empty or partly copied file is deleted, so the next run copies again.
                // Error is not a subclass of Exception, so the constructor's catch does not stop
                // this from propagating.
                new File(getDatabasePath()).delete();
                throw new Error("Error copying database");
            }
        }
    }
    /**
     * Select All categories
     */
    public List<Moral_category> getCategoryList(){
        // Each category row becomes Moral_category(column 0, column 1) in table order; an empty
        // table gives an empty list.
        List<Moral_category> list = new ArrayList<>();
        // Closing db at the end closes the helper's cached connection; the next
        // getReadableDatabase call opens it again.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM category", null);
        if (cursor.getCount() > 0){
            if (cursor.moveToFirst()) {
                do{
                    list.add(new Moral_category(cursor.getString(0),
                            cursor.getString(1)));
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null){
            cursor.close();
        }
        if (db != null) {
            db.close();
        }
        return list;
    }
    public List<Story> getlist_story(String cat_id){
        List<Story> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // cat_id is bound as a parameter, and the seven selected columns are read by index in the
        // order the Story constructor takes them.
        Cursor cursor = db.rawQuery("SELECT "+" id, cat_id, story_name, story_detail, story_moral, is_favorite, is_read FROM story WHERE cat_id = ?", new String[]{cat_id});
        if (cursor.getCount() > 0){
            if (cursor.moveToFirst()){
                do {
                    list.add(new Story(cursor.getString(0),cursor.getString(1), cursor.getString(2),
                            cursor.getString(3),cursor.getString(4),cursor.getInt(5),cursor.getInt(6)));
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null){
            cursor.close();
        }
        if (db != null){
            db.close();
        }
        return list;
    }
    /**
     * Select Cat Name
     */
    public String catName(String cat_id){
        List<Moral_category> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM category Where id = ?", new String[]{cat_id});

        // Stays "" when no category has this id; if several rows match, the second column of the
        // last one wins.
        String cat_name = "";
        if (cursor.getCount() > 0){
            if (cursor.moveToFirst()){
                do {
                    cat_name = cursor.getString(1);
                }while (cursor.moveToNext());
                db.close();
            }
        }
        if (cursor != null){
            cursor.close();
        }
        if (db != null){
            db.close();
        }
        return cat_name;
    }
    /**
     * Select all stories in random order
     */
    public List<Story> QuickgetStory(){
        List<Story> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // ORDER BY RANDOM() makes SQLite shuffle all stories, so each call returns them in a new
        // order.
        Cursor cursor = db.rawQuery("SELECT "+" id, cat_id, story_name, story_detail,story_moral, is_favorite, is_read FROM "+TBNAME + " ORDER BY RANDOM()", null);
        if (cursor.moveToFirst()){
            do {
                list.add(new Story(cursor.getString(0),cursor.getString(1),cursor.getString(2),
                        cursor.getString(3),cursor.getString(4),cursor.getInt(5),cursor.getInt(6)));
            }while (cursor.moveToNext());
        }
        if (cursor != null){
            cursor.close();
        }
        if (db != null){
            db.close();
        }
        return list;
    }

    public List<Story> getFavMoralStory() {
        List<Story> list = new ArrayList<>();
        //Open connection to read only
        SQLiteDatabase db = this.getReadableDatabase();
             // Only rows whose is_favorite is exactly 1 are returned, using the same column order
             // as getlist_story.
             Cursor cursor = db.rawQuery("SELECT "+" id, cat_id, story_name, story_detail,story_moral, is_favorite, is_read FROM story where is_favorite=1", null);
        if (cursor.moveToFirst()) {
            do {
                list.add(new Story(cursor.getString(0),cursor.getString(1),cursor.getString(2),cursor.getString(3),
                        cursor.getString(4),cursor.getInt(5),cursor.getInt(6)));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
        }
        return list;
    }

    /**
     * Update story favorite flag
     */
    public int updateFav(String story_name, int is_fav_data){
        // Matches on story_name rather than id, so every story with that name gets the new
        // is_favorite value; returns the number of rows changed, 0 when none match.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(ISFAV, is_fav_data);
        return db.update(TBNAME, values, STORYNAME + " = ?", new String[]{String.valueOf(story_name)});
    }
    /**
     * Update story read flag
     */
    public int updateReadData(String story_name, int is_read_data){
        // Same matching and return value as updateFav, for the is_read flag that CustomFavAdpter
        // shows as read when it is 1.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(ISREAD, is_read_data);

        return db.update(TBNAME, values, STORYNAME + " = ?", new String[]{String.valueOf(story_name)});
    }

}
