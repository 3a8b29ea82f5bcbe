package faw.faw.cpnew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Debug;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvinia.android.model.Book;
import com.zalvinia.android.sqlite.MySQLiteHelper;

/**
 * First tour screen. What it does depends on the static firstRunState, which is set through pass.
 */
public class tour_1 extends Activity {

	private static int count = 0;
	String Result;
	TextView ddd;
	public static int firstRunState;
	static String first;
	static String second;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tour_1);
		RelativeLayout next = (RelativeLayout) findViewById(R.id.aa1);
		MySQLiteHelper db = new MySQLiteHelper(this);
		// A Book row is added on every creation of this screen.
		db.addBook(new Book(1,"false","false"));
		db.getAllBooks();
		String state = Integer.toString(firstRunState);

		 Display display =getWindowManager().getDefaultDisplay();
		    int width = display.getWidth();  // deprecated
		    int height = display.getHeight();  // deprecated
		Log.d("w", ""+width);
		Log.d("h", ""+height);
		
		// A state of 0 wires the button to tour_2. A state of 2 skips straight to MainActivity.
		// Any other value leaves the button with no listener.
		if(state.equalsIgnoreCase("0")){
		      next.setOnClickListener(new View.OnClickListener() {
		            @Override
					public void onClick(View arg0) {
		        	
		            	tour_1.this.finish();
					    Intent i = new Intent( tour_1.this, tour_2.class);
					    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				    	tour_1.this.overridePendingTransition(0, 0);
					    tour_1.this.startActivity(i);
		         
			    	
					} });
		
		}
		else if(state.equalsIgnoreCase("2")){
			finish();
		    Intent i = new Intent( tour_1.this, MainActivity.class);
			startActivity(i);
		}
	}

	
	
	/**
	 * Only the static firstRunState outlives this call. The instance is never started as an
	 * activity. count never changes in this class, so the logged value is always 0.
	 */
	public static void pass(int state){
		Log.d("pas var",Integer.toString(state));
		tour_1 activity = new tour_1();
		activity.increase(state);
		Log.d("asd",Integer.toString(activity.getCount()));
		
		
	}
	
	void increase(int state) {
		String value = Integer.toString(state);
		Log.d("dsa",value);
		Result = value;
		Log.d("result", Result);
		 log(value);
		 firstRunState= state;
	
	}	
	public void log( String value){
		Log.d("dsa", value);
		 
	}
	
	int getCount() {
		
		return count;
	}
	
	 protected void displayMemoryUsage(String message){
         // Converts bytes to KB by integer division, so 5242880 bytes gives 5120.
         int usedKBytes = (int)(Debug.getNativeHeapAllocatedSize() / 1024);

         String usedMemoryString = String.format("%s - usedMemory = Memory Used: %d KB", message, usedKBytes);
         Log.d("TAG",usedMemoryString);
         }
	
	

}
