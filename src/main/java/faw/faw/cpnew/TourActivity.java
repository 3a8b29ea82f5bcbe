/*
 * Runs the intro tour in a ViewPager, or skips it when the static firstRunState is 2 by finishing
 * and opening MainActivity. Each onCreate also adds a Book row through MySQLiteHelper and reads
 * all books back. The static pass method sets firstRunState through a throwaway instance and
 * forwards the state to tour_1.pass. firstRunState is static, so a value set by pass lasts only
 * for the life of the process.
 */
package faw.faw.cpnew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Debug;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.zalvinia.android.model.Book;
import com.zalvinia.android.sqlite.MySQLiteHelper;

public class TourActivity extends Activity {

	String Result;
	TextView ddd;
	/**
	 * Defaults to 0 and is set only through increase; onCreate reads it as a string.
	 */
	public static int firstRunState;
	private static int count = 0; // start with 0
	static String firstLabel,secondLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MySQLiteHelper db = new MySQLiteHelper(this);
        // Runs on every onCreate, including when the tour is skipped.
        db.addBook(new Book(1,"false", "false"));   
        setContentView(R.layout.activity_tour);
        
        db.getAllBooks();
      
        String state =Integer.toString(firstRunState);
        Log.d("ululu", state);
        // state 2 skips the tour and goes straight to the main screen
        if(state.equalsIgnoreCase("2")){
        	finish();
        	Intent i = new Intent(TourActivity.this,MainActivity.class);
        	i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION); 
        	overridePendingTransition(0, 0);
        	startActivity(i);
        }
        
        // Still runs after the skip branch, because finish() only schedules teardown and does not
        // return from onCreate.
        CustomPagerAdapter adapter = new CustomPagerAdapter ();
        ViewPager myPager = (ViewPager) findViewById(R.id.customviewpager);
        myPager.setAdapter(adapter);
        myPager.setCurrentItem(0);
    }
    
    public void onClickNextButton(View v){
    	// Finishing first keeps the tour off the back stack, so Back from MainActivity does not
    	// return here.
    	finish();
    	Intent i = new Intent(TourActivity.this,MainActivity.class);
    	startActivity(i);
    	
    }
    
    /**
     * Logs state and stores it in firstRunState through increase, and in tour_1.firstRunState
     * through tour_1.pass.
     */
    public static void pass(int state){
    	
    	Log.d("pas var",Integer.toString(state));
        // The instance is created with new and never started, so increase only touches its own
        // fields and the static firstRunState.
        TourActivity activity = new TourActivity();
        activity.increase(state);
        tour_1.pass(state);
        Log.d("asd",Integer.toString(activity.getCount()));
    }
    
    void increase(int state){
    	String value =Integer.toString(state);
    	Log.d("dsa",value);
    	Result =value;
    	Log.d("result",Result);
    	log(value);
    	firstRunState =state;
    }
    
    public void log (String value){
    	Log.d("dsa",value);
    }
    

    int getCount() {
      return count;
    }
    
    protected void displayMemoryUsage(String message) {
        // Converts allocated native heap bytes to whole KB; for example 2,097,152 bytes becomes
        // 2048.
        int usedKBytes = (int) (Debug.getNativeHeapAllocatedSize() / 1024);
        String usedMemoryString = String.format("%s - usedMemory = Memory Used: %d KB",
            message, usedKBytes);
        Log.d("TAG", usedMemoryString);
    }
}
