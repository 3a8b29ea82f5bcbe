/*
 * Lists CATEGORIES, and starts TopActivity with the tapped row's one-based number as an extra.
 * Also provides bottomBar, which each screen calls after setting its layout, so the same four bar
 * buttons work on every screen.
 */
package faw.faw.cpnew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Home screen: the categories that TopActivity knows, and the bottom bar.
 */
public class MainActivity extends Activity {

	// In the order of TopActivity's "index" extra: row 0 is index "1".
	static final String[] CATEGORIES = {"Bakso", "Batagor", "Nasi Goreng", "Bebek", "Popular",
			"Steak", "Ramen", "Pecel Lele", "Iga", "Bakmi", "Lotek"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		ListView result = (ListView) findViewById(R.id.lv);
		result.setAdapter(new ArrayAdapter<String>(this, R.layout.item_list, R.id.kategori, CATEGORIES));
		result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Intent i = new Intent(MainActivity.this, TopActivity.class);
				// Sent as a String, so the receiver must read it with getStringExtra; getIntExtra
				// would give its default value instead.
				i.putExtra("index", Integer.toString(position + 1));
				startActivity(i);
			}
		});
		bottomBar(this);
	}

	/**
	 * Wires RL_home, RL_about, RL_promo and RL_rekomendasi of the activity's layout to their
	 * screens, without animation, as the other screens do.
	 */
	static void bottomBar(final Activity activity) {
		int[] buttons = {R.id.RL_home, R.id.RL_about, R.id.RL_promo, R.id.RL_rekomendasi};
		// Must stay parallel to buttons, with entry n of each belonging together. Every layout
		// passed in needs all four ids, or findViewById returns null and setOnClickListener
		// throws.
		final Class<?>[] screens = {MainActivity.class, AboutActivity.class, PromoActivity.class, RekomendedActivity.class};
		for (int n = 0; n < buttons.length; n++) {
			// Copied to a final local so each listener keeps its own target; the anonymous class
			// cannot capture the changing n.
			final Class<?> screen = screens[n];
			activity.findViewById(buttons[n]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent i = new Intent(activity, screen);
					i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					activity.overridePendingTransition(0, 0);
					activity.startActivity(i);
				}
			});
		}
	}
}
