package com.torrerel.drukzakar;

import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mockStatic;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Runs the app in Robolectric on a device date that the test sets.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	MockedStatic<Calendar> calendar;
	MainActivity activity;

	/** Sets the device date (month 1-based) that Calendar.getInstance() gives. */
	void today(int year, int month, int day) {
		closeCalendar();
		calendar = mockStatic(Calendar.class, CALLS_REAL_METHODS);
		calendar.when(Calendar::getInstance).thenAnswer(i -> new GregorianCalendar(year, month - 1, day));
	}

	@After
	public void closeCalendar() {
		if (calendar != null)
			calendar.close();
		calendar = null;
	}

	/** Starts MainActivity on the given device date and shows the given pager page. */
	MainActivity start(int year, int month, int day, int page) {
		today(year, month, day);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.mViewPager.setCurrentItem(page);
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Clicks the given menu item of the page shown. */
	void menu(int id) {
		shadowOf(activity).clickMenuItem(id);
		shadowOf(Looper.getMainLooper()).idle();
	}

	<T extends View> T view(int id) {
		return activity.findViewById(id);
	}

	String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}
}
