package com.zalvinia.android.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zalvinia.android.model.Season;

import java.util.LinkedList;
import java.util.List;

/**
 * Helper for the "season_beta08" database. Its one table, "season", has the columns id, id_user,
 * email, user_name and kata. It is kept in a different database file from "cp3".
 */
public class MySQLiteHelperSeason extends SQLiteOpenHelper {

	
	public int test;

    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "season_beta08";
    
	// Season table name
    private static final String TABLE_SEASON = "season";

    // Season table column names
    private static final String KEY_ID = "id";
    private static final String KEY_ID_USER = "id_user";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_USERNAME = "user_name";
    private static final String KEY_KATA = "kata";

    private static final String[] COLUMNS = {KEY_ID,KEY_ID_USER,KEY_EMAIL, KEY_USERNAME, KEY_KATA};

    public MySQLiteHelperSeason(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    	
        // SQL statement to create season table
        String CREATE_SEASON_TABLE = "CREATE TABLE season ( " +
                "id INTEGER PRIMARY KEY, " +
                "id_user INTEGER, "+
                "email TEXT, "+
                "user_name TEXT, "+
                "kata TEXT )";

        // create season table
        db.execSQL(CREATE_SEASON_TABLE);
       
    }

    /**
     * A version change drops the season table and recreates it empty, discarding all rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older season table if existed
        db.execSQL("DROP TABLE IF EXISTS season");
 
        // create fresh season table
        this.onCreate(db);
    }
    
    //---------------------------------------------------------------------

    /**
	 * Season operations: add, get all, delete
     */

    public void addSeason(Season season){
        //for logging
    	try{
    		// Failures, a null argument included, are swallowed here and only logged.
    		Log.d("addSeason", season.toString());

	        // 1. get reference to writable DB
	        SQLiteDatabase db = this.getWritableDatabase();
	 
	        // 2. create ContentValues to add key "column"/value
	        ContentValues values = new ContentValues();
	        values.put(KEY_ID, season.getId());
	        values.put(KEY_ID_USER, season.getIduser());
	        values.put(KEY_EMAIL, season.getEmail());
	        values.put(KEY_USERNAME, season.getUsername());
	        values.put(KEY_KATA, season.getKata());
	        
	        // 3. insert
	        db.insert(TABLE_SEASON, // table
	                null, //nullColumnHack
	                values); // key/value -> keys = column names/ values = column values
	 
	        // 4. close
	        db.close(); 
    	}
    	catch(Exception e){
    		Log.d("ket : ", "id ada");
    	}

        
        
    }

    public List<Season> getAllSeason() {
    	List<Season> seasons = new LinkedList<Season>();
        // 1. build the query
        String query = "SELECT  * FROM " + TABLE_SEASON;
        
        // 2. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        
        // 3. go over each row, build season and add it to list
        Season season = null;
        // An empty table yields an empty list, and season stays null.
        if (cursor.moveToFirst()) {
            do {
                season = new Season();
                 // Reads are positional and rely on the column order in onCreate. id_user is
                 // declared INTEGER but is read back through getString.
                 season.setId(Integer.parseInt(cursor.getString(0)));
                 season.setIduser(cursor.getString(1));
                 season.setEmail(cursor.getString(2));
                 season.setUsername(cursor.getString(3));
                 season.setKata(cursor.getString(4));
                
                // Add season to list
                seasons.add(season);
                
                
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        
        Log.d("getAllSeason()", seasons.toString());

        // return seasons
        return seasons;
    }
    
    /**
     * This class never assigns test. It stays 0 unless set from outside through the public field.
     */
    public int getTest(){
    	return test;
    }

    /**
     * Removes the rows whose id matches the given season's id.
     */
    public void deleteSeason(Season season) {

        // 1. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();
 
        // 2. delete
        db.delete(TABLE_SEASON, //table name
                KEY_ID+" = ?",  // selections
                new String[] { String.valueOf(season.getId()) }); //selections args
 
        // 3. close
        db.close();
 
        Log.d("deleteSeason", season.toString());
 
    }

}
