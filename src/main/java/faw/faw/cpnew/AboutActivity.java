/*
 * Shows the about layout, then wires its bottom bar; bottomBar must come after setContentView,
 * since it finds the bar's views in that layout.
 */
package faw.faw.cpnew;

import android.app.Activity;
import android.os.Bundle;

/**
 * About screen: a short text on the app, and the bottom bar.
 */
public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		MainActivity.bottomBar(this);
	}
}
