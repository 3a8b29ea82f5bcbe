package faw.faw.cpnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TourTest {

	@Test
	public void firstRunShowsTheTourAndLaterStartsGoToMain() {
		TourActivity tour = Robolectric.buildActivity(TourActivity.class).setup().get();
		ViewPager pager = (ViewPager) tour.findViewById(R.id.customviewpager);
		assertEquals(4, pager.getAdapter().getCount());
		pager.setCurrentItem(3);
		tour.findViewById(R.id.buttonNext).performClick();
		assertTrue(tour.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(tour).getNextStartedActivity().getComponent().getClassName());
	}
}
