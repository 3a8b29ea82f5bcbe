/*
 * Last tour screen: it logs the display size, and tapping the "see" image opens MainActivity
 * without animation. finish runs before startActivity but only schedules removal, so the start
 * still happens and this tour screen leaves the back stack.
 */
package faw.faw.cpnew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

public class tour_4 extends Activity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tour_4);
		
		Display display =getWindowManager().getDefaultDisplay();
		    int width = display.getWidth();  // deprecated
		    int height = display.getHeight();  // deprecated
		Log.d("w", ""+width);
		Log.d("h", ""+height);
		ImageView next = (ImageView) findViewById(R.id.see);
		next.setOnClickListener(new View.OnClickListener() {
            @Override
			public void onClick(View arg0) {

				    Intent i = new Intent( tour_4.this, MainActivity.class);
				    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			    	tour_4.this.overridePendingTransition(0, 0);
				    tour_4.this.finish();
				    tour_4.this.startActivity(i);
			    	
				} });
	}


}
