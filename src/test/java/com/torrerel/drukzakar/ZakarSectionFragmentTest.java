/*
 * Drives the Zakar page (pager index 1). It covers the day shown for the device date, single-day
 * steps with zNext and zBack across month ends, the stop with a toast at the first and last day of
 * data, and the nearest day shown for dates outside the data. It also covers the help item and how
 * MyScrollView handles a child's focus request.
 */
package com.torrerel.drukzakar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ZakarSectionFragmentTest extends AppTest {

	String zakarEN() {
		// Reads what was last passed to loadData. The Dzongkha view is checked through
		// loadDataWithBaseURL instead.
		return shadowOf((WebView) view(R.id.zakarEN)).getLastLoadData().data;
	}

	@Test
	public void showsTodaysZakar() {
		start(2021, 5, 10, 1);
		assertEquals("Monday", text(R.id.DayEN));
		assertEquals("གཟའ་ཟླ་བ།", text(R.id.DayDZ));
		assertEquals("10", text(R.id.DateEN));
		assertEquals("༡༠", text(R.id.DateDZ));
		ImageView image = view(R.id.image);
		assertEquals(R.drawable.may012021, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertTrue(zakarEN().contains("Monday, 10 May 2021"));
		assertTrue(shadowOf((WebView) view(R.id.zakarDZ)).getLastLoadDataWithBaseURL().data
				.contains("གཟའ་ཟླ་བ། ༡༠"));
	}

	@Test
	public void nextAndBackStepAcrossMonthEnds() {
		// From 1 May, next gives 2 May, and two backs give 30 April, a Friday, crossing into the
		// month before.
		start(2021, 5, 1, 1);
		menu(R.id.zNext);
		assertEquals("2", text(R.id.DateEN));
		menu(R.id.zBack);
		menu(R.id.zBack);
		assertEquals("30", text(R.id.DateEN));
		assertEquals("Friday", text(R.id.DayEN));
		assertTrue(zakarEN().contains("30 April 2021"));
		// Day steps keep the pager on the Zakar page.
		assertEquals(1, activity.mViewPager.getCurrentItem());
	}

	@Test
	public void stepsStopWithANoticeAtTheDataEnds() {
		// 31 October 2021 is the last day of data and 1 April 2021 the first. A step past either
		// one keeps the date shown and raises a toast that mentions the next update.
		start(2021, 10, 31, 1);
		menu(R.id.zNext);
		assertEquals("31", text(R.id.DateEN));
		assertTrue(ShadowToast.getTextOfLatestToast().contains("next update"));
		// Clearing the recorded toasts keeps the second check from passing on the first toast.
		ShadowToast.reset();
		start(2021, 4, 1, 1);
		menu(R.id.zBack);
		assertEquals("1", text(R.id.DateEN));
		assertTrue(ShadowToast.getTextOfLatestToast().contains("next update"));
	}

	@Test
	public void aDateOutsideTheDataShowsTheNearestDay() {
		// A date after the data opens on 31 October 2021, and one before it opens on 1 April 2021.
		// Back from 31 October steps normally to 30.
		start(2026, 12, 18, 1);
		assertEquals("31", text(R.id.DateEN));
		assertTrue(zakarEN().contains("31 October 2021"));
		menu(R.id.zBack);
		assertEquals("30", text(R.id.DateEN));
		start(2021, 1, 15, 1);
		assertTrue(zakarEN().contains("1 April 2021"));
	}

	@Test
	public void helpOpensHelpActivity() {
		start(2021, 5, 10, 1);
		menu(R.id.zHelp);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
		// The help layout's root is the first child of the content frame, and it is the image
		// itself.
		ViewGroup content = help.findViewById(android.R.id.content);
		ImageView image = (ImageView) content.getChildAt(0);
		assertEquals(R.drawable.help, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void scrollViewDropsOnlyAWebViewsFocusRequest() {
		start(2021, 5, 10, 1);
		View webView = view(R.id.zakarEN);
		LinearLayout page = (LinearLayout) webView.getParent();
		MyScrollView scrollView = (MyScrollView) page.getParent();
		// When the focused view is a WebView, the scroll view ends with no focused child. When it
		// is a TextView, the page becomes the focused child as usual.
		scrollView.requestChildFocus(page, webView);
		assertNull(scrollView.getFocusedChild());
		scrollView.requestChildFocus(page, view(R.id.DayEN));
		assertSame(page, scrollView.getFocusedChild());
	}
}
