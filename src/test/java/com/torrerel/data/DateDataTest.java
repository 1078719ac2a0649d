/*
 * Checks DateData against the rows bundled with the app, using the application that Robolectric
 * supplies. One test reads known May 2021 rows through each query and passes an id from the
 * holiday list on to the detail query. The other pins what each query gives when nothing matches:
 * an empty DateInfo, null, or an empty list.
 */
package com.torrerel.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torrerel.entity.DateInfo;
import com.torrerel.entity.HolidayInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DateDataTest {

	/**
	 * Each test instance opens its own DateData on the Robolectric application.
	 */
	DateData data = new DateData(RuntimeEnvironment.getApplication());

	@Test
	public void readsTheBundledRows() {
		// Month queries take (month, year) and the day query takes (day, month, year), so 10, 5,
		// 2021 is 10 May 2021.
		assertEquals(49, data.GetMonthData(5, 2021).size());
		DateInfo day = data.GetDayData(10, 5, 2021);
		assertEquals("Monday", day.getWeekEN());
		assertEquals("may012021.png", day.getImageUrl());
		assertEquals("May 2021 སྤྱི་ཟླ་ ༥ པ།", data.GetMonthInfo(5, 2021).getNamEN());
		ArrayList<HolidayInfo> holidays = data.GetHolidayInfo(5, 2021);
		assertEquals(2, holidays.size());
		assertEquals("k3bday_may_2.png", data.GetHolidayDetail(holidays.get(0).getId()).getImageUrl());
	}

	@Test
	public void givesTheStatedEmptyResultsWhereNothingMatches() {
		// A missing day still gives a DateInfo object, with id 0 and null fields, rather than
		// null.
		DateInfo none = data.GetDayData(1, 1, 2021);
		assertEquals(0, none.getId());
		assertNull(none.getImageUrl());
		assertNull(data.GetMonthInfo(1, 2021));
		assertNull(data.GetHolidayDetail(99));
		assertTrue(data.GetMonthData(1, 2021).isEmpty());
		assertTrue(data.GetHolidayInfo(6, 2021).isEmpty());
	}
}
