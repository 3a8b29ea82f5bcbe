package com.zalvinia.android.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zalvinia.android.model.Book;

import faw.faw.cpnew.TourActivity;

import java.util.LinkedList;
import java.util.List;

/**
 * Helper for the "cp3" database, which holds one table, "books". Each row has an id, a title and a
 * season. Here the table doubles as a first-run flag.
 */
public class MySQLiteHelper extends SQLiteOpenHelper {

	
	public int test;

    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "cp3";
    
	// Books table name
    private static final String TABLE_BOOKS = "books";

    // Books Table Columns names
    private static final String KEY_ID = "id";
    private static final String KEY_TITLE = "title";
    private static final String KEY_SEASON = "season";

    private static final String[] COLUMNS = {KEY_ID,KEY_TITLE,KEY_SEASON};

    public MySQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    	
        // SQL statement to create book table
        String CREATE_BOOK_TABLE = "CREATE TABLE books ( " +
                "id INTEGER PRIMARY KEY, " +
                "title TEXT, "+
                "season TEXT )";

        // create books table
        db.execSQL(CREATE_BOOK_TABLE);
       
    }

    /**
     * Any version change drops the books table and recreates it empty, so the stored row is lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older books table if existed
        db.execSQL("DROP TABLE IF EXISTS books");
 
        // create fresh books table
        this.onCreate(db);
    }
    
    //---------------------------------------------------------------------

    /**
	 * Book operations: add, get all, delete
     */

    public void addBook(Book book){
        //for logging
    	try{
    		// Any exception thrown in here, including one from a null book, is caught and only
    		// logged. The id is written explicitly as the primary key.
    		Log.d("addBook", book.toString());

	        // 1. get reference to writable DB
	        SQLiteDatabase db = this.getWritableDatabase();
	 
	        // 2. create ContentValues to add key "column"/value
	        ContentValues values = new ContentValues();
	        values.put(KEY_ID, book.getId());
	        values.put(KEY_TITLE, book.getTitle());
	        values.put(KEY_SEASON, book.getSeason());
	        
	        // 3. insert
	        db.insert(TABLE_BOOKS, // table
	                null, //nullColumnHack
	                values); // key/value -> keys = column names/ values = column values
	 
	        // 4. close
	        db.close(); 
    	}
    	catch(Exception e){
    		Log.d("ket : ", "id ada");
    	}

        
        
    }

    public List<Book> getAllBooks() {
    	List<Book> books = new LinkedList<Book>();
        // 1. build the query
        String query = "SELECT  * FROM " + TABLE_BOOKS;
        
        // 2. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        
        // 3. go over each row, build book and add it to list
        Book book = null;
        // moveToFirst returns false on an empty table. The loop is then skipped, the list stays
        // empty and book stays null.
        if (cursor.moveToFirst()) {
            do {
                book = new Book();
                // Columns are read by position, so SELECT * must return id, title, season in the
                // order onCreate declares them.
                book.setId(Integer.parseInt(cursor.getString(0)));
                book.setTitle(cursor.getString(1));
                book.setSeason(cursor.getString(2));
                
                // Add book to books
                books.add(book);
                
                
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        
        Log.d("getAllBooks()", books.toString());
        
        //Cek Login Untuk Sesi Pertama
        if(books.toString().equalsIgnoreCase("[Book [id=1, title=false, season=false]]")){	
        	// This branch runs only for exactly one row with id 1, title "false" and season
        	// "false", compared through Book.toString() while ignoring case.
        	Log.d("A","First Time");
        	// test takes 0, 1 or 2 and is handed to TourActivity.pass before the list is returned.
        	test = 0;
        	TourActivity.pass(test);
        	// book is the last row read, which here is the only row. Its state becomes title
        	// "true", season "false". That state matches neither branch, so later calls give state
        	// 2.
        	deleteBook(book);
        	addBook(new Book(1,"true","false"));
        }
        else if(books.toString().equalsIgnoreCase("[Book [id=1, title=true, season=true]]")){
        	Log.d("B","Not First - Login");
        	test = 1;
        	TourActivity.pass(test);
        }
        else{
        	Log.d("C","Not First - Utama Form");
        	test = 2;
        	TourActivity.pass(test);
        }

        // return books
        return books;
    }
    
    public int getTest(){
    	return test;
    }

    /**
     * Deletes every row whose id equals book.getId().
     */
    public void deleteBook(Book book) {

        // 1. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();
 
        // 2. delete
        db.delete(TABLE_BOOKS, //table name
                KEY_ID+" = ?",  // selections
                new String[] { String.valueOf(book.getId()) }); //selections args
 
        // 3. close
        db.close();
 
        Log.d("deleteBook", book.toString());
 
    }

}
