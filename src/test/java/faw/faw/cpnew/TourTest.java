/*
 * Checks both tours, the paged TourActivity and the screens tour_1 to tour_4. A first start shows
 * the tour, and its last button finishes it and starts MainActivity. A later start in the same
 * test finishes at once and does the same.
 */
package faw.faw.cpnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TourTest {

	// Asserts that the activity handed on to the given screen, and starts that screen.
	static Activity next(Activity from, Class<? extends Activity> to) {
		// Pops the oldest start not yet read. When the activity started nothing, this is null and
		// the next line throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(to.getName(), intent.getComponent().getClassName());
		// The target is built from the very same intent, so it receives the extras the source put
		// in.
		return Robolectric.buildActivity(to, intent).setup().get();
	}

	@Test
	public void firstRunShowsTheTourAndLaterStartsGoToMain() {
		TourActivity tour = Robolectric.buildActivity(TourActivity.class).setup().get();
		assertFalse(tour.isFinishing());
		ViewPager pager = (ViewPager) tour.findViewById(R.id.customviewpager);
		assertEquals(4, pager.getAdapter().getCount());
		// buttonNext is in the fourth page, which the pager builds only once that page is current
		// or next to the current one.
		pager.setCurrentItem(3);
		tour.findViewById(R.id.buttonNext).performClick();
		assertTrue(tour.isFinishing());
		next(tour, MainActivity.class);

		TourActivity again = Robolectric.buildActivity(TourActivity.class).setup().get();
		assertTrue(again.isFinishing());
		next(again, MainActivity.class);
	}

	@Test
	public void stepByStepTourLeadsToMainAndIsSkippedLater() {
		Activity screen = Robolectric.buildActivity(tour_1.class).setup().get();
		screen.findViewById(R.id.aa1).performClick();
		screen = next(screen, tour_2.class);
		screen.findViewById(R.id.aa2).performClick();
		screen = next(screen, tour_3.class);
		// tour_3 reuses the id aa1; findViewById searches only the current screen's layout.
		screen.findViewById(R.id.aa1).performClick();
		screen = next(screen, tour_4.class);
		screen.findViewById(R.id.see).performClick();
		assertTrue(screen.isFinishing());
		next(screen, MainActivity.class);

		Activity again = Robolectric.buildActivity(tour_1.class).setup().get();
		assertTrue(again.isFinishing());
		next(again, MainActivity.class);
	}
}
