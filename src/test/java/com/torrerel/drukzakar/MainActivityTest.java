/*
 * Checks that the pager holds four pages titled Calendar, Zakar, Datho and About, and that it
 * shows index 1 after start selects it and the main looper idles.
 */
package com.torrerel.drukzakar;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.PagerAdapter;

import org.junit.Test;

public class MainActivityTest extends AppTest {

	@Test
	public void opensOnTheZakarPageOfFourTitledPages() {
		start(2021, 5, 10, 1);
		PagerAdapter adapter = activity.mViewPager.getAdapter();
		assertEquals(4, adapter.getCount());
		String[] titles = { "Calendar", "Zakar", "Datho", "About" };
		for (int i = 0; i < titles.length; i++)
			assertEquals(titles[i], adapter.getPageTitle(i));
		assertEquals(1, activity.mViewPager.getCurrentItem());
	}
}
