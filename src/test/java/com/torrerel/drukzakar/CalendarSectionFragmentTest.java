/*
 * Drives the calendar page (pager index 0) on fixed device dates. It checks the month grid, the
 * colours of the day cells, the holiday links below the grid, the next and back menu items, and
 * what a tap on a day or on a holiday opens. In the grid, row 0 holds the weekday headers and each
 * later row holds seven cells, each of whose text starts with the day number and a line break. The
 * data runs from April to October 2021, and May 2021 has two holidays.
 */
package com.torrerel.drukzakar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CalendarSectionFragmentTest extends AppTest {

	/**
	 * The grid is read as the first child of the calendarLayout view.
	 */
	TableLayout grid() {
		return (TableLayout) ((LinearLayout) view(R.id.calendarLayout)).getChildAt(0);
	}

	/** The grid's cell that shows the given day of the month. */
	TextView cell(int day) {
		// Row 0 is skipped because it holds the weekday headers. Matching on the day followed by
		// "\n" keeps day 1 from matching "12\n…". The method returns null when no cell shows the
		// given day.
		TableLayout grid = grid();
		for (int i = 1; i < grid.getChildCount(); i++) {
			TableRow row = (TableRow) grid.getChildAt(i);
			for (int j = 0; j < 7; j++) {
				TextView cell = (TextView) row.getChildAt(j);
				if (cell.getText().toString().startsWith(day + "\n"))
					return cell;
			}
		}
		return null;
	}

	LinearLayout holidays() {
		return view(R.id.buttons);
	}

	@Test
	public void showsTheMonthWithTodayAndHolidaysMarked() {
		start(2021, 5, 10, 0);
		assertEquals("May 2021", text(R.id.monthEN));
		assertEquals("སྤྱི་ཟླ་ ༥ པ།", text(R.id.monthDZ));
		// May 2021 starts on a Saturday and spans six week rows, plus the header row, for seven
		// rows in all. June 2021 needs only five week rows, giving the six checked after next.
		assertEquals(7, grid().getChildCount());
		for (int i = 0; i < 7; i++)
			assertEquals(7, ((TableRow) grid().getChildAt(i)).getChildCount());
		assertEquals("Sun\nགཟའ་ཉི་མ།", ((TextView) ((TableRow) grid().getChildAt(0)).getChildAt(0)).getText().toString());
		// Today's cell is blue, Sundays and holidays are red, and other days are black. Day 26 is
		// a Wednesday, so its red comes from the holiday and not from the weekday.
		assertEquals(Color.BLUE, cell(10).getCurrentTextColor());
		assertEquals(Color.RED, cell(9).getCurrentTextColor()); // Sunday
		assertEquals(Color.RED, cell(26).getCurrentTextColor()); // Wednesday, a holiday
		assertEquals(Color.BLACK, cell(11).getCurrentTextColor());
		// There is one link view per holiday of the month, in red. Its text starts with the
		// English name and a line break.
		assertEquals(2, holidays().getChildCount());
		TextView link = (TextView) holidays().getChildAt(0);
		assertTrue(link.getText().toString().startsWith("Birth Anniversary of the Third Druk Gyalpo\n"));
		assertEquals(Color.RED, link.getCurrentTextColor());
	}

	@Test
	public void nextAndBackRedrawTheMonthWithinTheData() {
		start(2021, 5, 10, 0);
		menu(R.id.next);
		assertEquals("June 2021", text(R.id.monthEN));
		assertEquals(6, grid().getChildCount());
		assertEquals(0, holidays().getChildCount());
		menu(R.id.back);
		assertEquals("May 2021", text(R.id.monthEN));
		assertEquals(2, holidays().getChildCount());

		// The page opens on the device's month. Back from April and next from October show that
		// both steps stop at the first and last month of the data.
		start(2021, 4, 10, 0);
		menu(R.id.back);
		assertEquals("April 2021", text(R.id.monthEN));
		start(2021, 10, 10, 0);
		menu(R.id.next);
		assertEquals("October 2021", text(R.id.monthEN));
		assertEquals(1, holidays().getChildCount());
	}

	@Test
	public void aDateOutsideTheDataShowsTheNearestMonth() {
		// A device date after the data opens on October 2021, and one before the data opens on
		// April 2021. From there, back steps normally.
		start(2026, 12, 18, 0);
		assertEquals("October 2021", text(R.id.monthEN));
		assertEquals(1, holidays().getChildCount());
		menu(R.id.back);
		assertEquals("September 2021", text(R.id.monthEN));
		start(2021, 1, 15, 0);
		assertEquals("April 2021", text(R.id.monthEN));
	}

	@Test
	public void aTapOnADayShowsItsZakar() {
		start(2021, 5, 10, 0);
		// Tapping a day cell moves the pager to index 1 and shows that day on the Zakar page.
		cell(12).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, activity.mViewPager.getCurrentItem());
		assertEquals("12", text(R.id.DateEN));
		assertEquals("Wednesday", text(R.id.DayEN));
	}

	@Test
	public void aTapOnAHolidayShowsItsDetail() {
		start(2021, 5, 10, 0);
		// The second holiday link starts HolidayDetailActivity with id 2 as its "id" extra. The
		// detail activity is built from that same intent, so its image and HTML checks follow from
		// the extra.
		holidays().getChildAt(1).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(HolidayDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(2, intent.getIntExtra("id", 0));
		HolidayDetailActivity detail = Robolectric.buildActivity(HolidayDetailActivity.class, intent).setup().get();
		ImageView image = detail.findViewById(R.id.image);
		assertEquals(R.drawable.buddha_pari, shadowOf(image.getDrawable()).getCreatedFromResId());
		WebView text = detail.findViewById(R.id.text_en);
		assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("parinirvana is a national holiday"));
	}
}
