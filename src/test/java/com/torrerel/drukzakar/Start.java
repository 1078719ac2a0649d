/*
 * Runs MainActivity on the date in the "date" system property, defaulting to 10 May 2021, and
 * opens the Zakar page. It prints each page title, with the current page's index in brackets. It
 * then prints the shown page by walking its view tree depth-first: WebView HTML, TextView text and
 * image resource names are written out, and only other ViewGroups are descended into.
 */
package com.torrerel.drukzakar;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.time.LocalDate;

/**
 * The app's start (README): MainActivity in Robolectric on the device date given by -Ddate, and
 * what its screen shows. Not a test: the test command leaves it out by its name.
 */
public class Start extends AppTest {

	@Test
	public void main() {
		// LocalDate.parse takes the yyyy-MM-dd form and throws on any other, so a malformed date
		// fails the run before the activity starts.
		LocalDate date = LocalDate.parse(System.getProperty("date", "2021-05-10"));
		MainActivity activity = start(date.getYear(), date.getMonthValue(), date.getDayOfMonth(), 1);
		PagerAdapter adapter = activity.mViewPager.getAdapter();
		System.out.println("Druk Zakar on " + date);
		for (int i = 0; i < adapter.getCount(); i++)
			System.out.println((i == activity.mViewPager.getCurrentItem() ? "[" + i + "] " : " " + i + "  ")
					+ adapter.getPageTitle(i));
		int page = activity.mViewPager.getCurrentItem();
		print(activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).getView());
	}

	void print(View view) {
		// WebView is tested first because a WebView is also a ViewGroup; the ViewGroup branch
		// would otherwise take it and recurse into it.
		if (view instanceof WebView) {
			ShadowWebView web = shadowOf((WebView) view);
			// Content given to loadData is printed as it is. For loadDataWithBaseURL content, the
			// text from <html> through <body> and the closing tags are removed.
			System.out.println("  " + (web.getLastLoadData() != null ? web.getLastLoadData().data
					: web.getLastLoadDataWithBaseURL().data.replaceAll("<html>.*<body>|</body></html>", "")));
		} else if (view instanceof TextView) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
			int id = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
			System.out.println("  image " + view.getResources().getResourceEntryName(id));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
		}
	}
}
