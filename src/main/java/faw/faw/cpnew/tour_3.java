/*
 * Third tour screen: it logs the display width and height, and tapping the aa1 layout finishes
 * this activity and opens tour_4 with no animation. Because this screen is finished first,
 * pressing back from tour_4 does not bring it back.
 */
package faw.faw.cpnew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

public class tour_3 extends Activity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tour_3);
		 Display display =getWindowManager().getDefaultDisplay();
		    int width = display.getWidth();  // deprecated
		    int height = display.getHeight();  // deprecated
		Log.d("w", ""+width);
		Log.d("h", ""+height);
		RelativeLayout next = (RelativeLayout) findViewById(R.id.aa1);
		next.setOnClickListener(new View.OnClickListener() {
            @Override
			public void onClick(View arg0) {

           	 tour_3.this.finish();
				    Intent i = new Intent( tour_3.this, tour_4.class);
				    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			    	tour_3.this.overridePendingTransition(0, 0);
				    tour_3.this.startActivity(i);
			    	
				} });
	}


}
