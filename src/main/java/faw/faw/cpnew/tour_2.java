/*
 * Second tour screen: tapping the aa2 layout finishes this activity and opens tour_3 with no
 * transition animation, so the finished screen leaves the back stack and back does not return to
 * it.
 */
package faw.faw.cpnew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

public class tour_2 extends Activity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tour_2);
		RelativeLayout next = (RelativeLayout) findViewById(R.id.aa2);
		next.setOnClickListener(new View.OnClickListener() {
            @Override
			public void onClick(View arg0) {
            	
           	 tour_2.this.finish();
				    Intent i = new Intent( tour_2.this,tour_3.class);
				    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			    	tour_2.this.overridePendingTransition(0, 0);
				    tour_2.this.startActivity(i);
			    	
				} });
	}


}
