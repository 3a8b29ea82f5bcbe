/*
 * Gives a ViewPager one page per layout in PAGES: each page is inflated on demand and attached,
 * and the view itself serves as the page's key until the pager removes it.
 */
package faw.faw.cpnew;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The four pages of the first-run tour. Pages are inflated with the pager's context, so the Next
 * button of page_4 calls TourActivity.onClickNextButton.
 */
public class CustomPagerAdapter extends PagerAdapter {

	private static final int[] PAGES = {R.layout.page_1, R.layout.page_2, R.layout.page_3, R.layout.page_4};

	@Override
	public int getCount() {
		return PAGES.length;
	}

	@Override
	public Object instantiateItem(ViewGroup collection, int position) {
		// With attachToRoot false, inflate returns the page rather than the container, so the
		// addView below attaches it exactly once.
		View page = LayoutInflater.from(collection.getContext()).inflate(PAGES[position], collection, false);
		collection.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup collection, int position, Object page) {
		collection.removeView((View) page);
	}

	@Override
	public boolean isViewFromObject(View view, Object page) {
		return view == page;
	}
}
