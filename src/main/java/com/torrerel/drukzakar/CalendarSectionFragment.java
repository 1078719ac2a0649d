/*
 * Shows one month of the calendar as a grid of day cells plus a row of holiday links, reading both
 * from DateData. onCreateView picks the current month, falling back to a month the data holds, and
 * builds the grid. UpdateView rebuilds the month name, grid and holiday links in the same views
 * for another month. The options menu steps the shared currentMonth and currentYear through
 * previousMonth and nextMonth and reports the result to the host activity, which onAttach requires
 * to implement all three listener interfaces. Tapping a day cell reports that date to the host,
 * and tapping a holiday opens HolidayDetailActivity.
 */
package com.torrerel.drukzakar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.torrerel.data.DateData;
import com.torrerel.entity.DateInfo;
import com.torrerel.entity.HolidayInfo;
import com.torrerel.entity.MonthInfo;

import java.util.ArrayList;
import java.util.Calendar;

public class CalendarSectionFragment extends Fragment {

	/**
	 * The three listeners are the host activity itself, cast in onAttach; the navigation methods
	 * and day cells call them, so they must not run before the fragment is attached.
	 */
	OnCalendarDateSelectedListener mListener;
	OnCalendarNextMonthSelectedListener nListener;
	OnCalendarPreviousMonthSelectedListener pListener;
	LinearLayout layout;
	LinearLayout buttonLayout;
	TextView monthEN;
	TextView monthDZ;
	/**
	 * Month (1 to 12) and year last chosen; onCreateView sets them and the navigation methods step
	 * them, while UpdateView leaves them alone.
	 */
	int currentMonth;
	int currentYear;

	public CalendarSectionFragment() {
	}
	
	/**
	 * Steps back one month only in 2021, for months up to October other than April: July 2021
	 * becomes June, while April 2021, November 2021 or any other year stays as it is. The listener
	 * is called either way, and this method draws nothing itself.
	 */
	public void previousMonth(){
    	if( !(currentMonth == 4 && currentYear == 2021) )
        if(currentYear == 2021){
    		if(currentMonth <= 10){		
    			currentMonth = currentMonth - 1;
    		}
    	}
    	pListener.onCalendarPreviousMonthSelected(currentMonth, currentYear);
	}
	
	/**
	 * Steps forward one month only in 2021, for months from April on other than October: September
	 * 2021 becomes October, while October 2021, March 2021 or any other year stays. The listener
	 * is called either way.
	 */
	public void nextMonth(){
    	if( !(currentMonth == 10 && currentYear == 2021))
        if(currentYear == 2021){
    		if(currentMonth >= 4){		
    			currentMonth = currentMonth + 1;
    		}
    	}
    	nListener.onCalendarNextMonthSelected(currentMonth, currentYear);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case R.id.back:
	        	previousMonth();  
	        	return true;
	        case R.id.next:
	        	nextMonth();
	        	return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}	
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
	    inflater.inflate(R.menu.fragment_calendar, menu);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_main_calendar,
				container, false);
		// Without this the back and next items of this fragment's menu are not added to the
		// activity's options menu.
		this.setHasOptionsMenu(true);

		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, so January gives 0 and is stored as 1 to match the
		// Month column.
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		currentMonth = month;
		currentYear = year;
	
		String nameEN = "";
		String nameDZ = "";

		// Applied to the Dzongkha month name, every day cell and every holiday link.
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(),
				"DDC_Uchen.ttf");

		DateData data = new DateData(getActivity().getApplicationContext());

		monthEN = (TextView) rootView.findViewById(R.id.monthEN);
		// The result is null when the month table has no row for this month and year. Such a date
		// shows the nearest month that the data holds, April or October 2021, and navigation
		// starts from there.
		MonthInfo mInfo = data.GetMonthInfo(month, year);
		if (mInfo == null) {
			// For example, March 2021 or any 2020 date maps to April 2021, and December 2021 or
			// any 2022 date maps to October 2021.
			currentMonth = (year < 2021 || (year == 2021 && month < 4)) ? 4 : 10;
			currentYear = 2021;
			mInfo = data.GetMonthInfo(currentMonth, currentYear);
		}
		
		// The month name holds the English words followed by three Dzongkha words
		String[] parts = mInfo.getNamEN().split("\\s+");
		
        // Five or more tokens give a two-word English name and tokens 2 to 4 as the Dzongkha name;
        // otherwise one English word and tokens 1 to 3, so a name needs at least four tokens or
        // the indexing throws ArrayIndexOutOfBoundsException.
        if(parts.length > 4){
        	nameEN = parts[0] + " " + parts[1];
        	nameDZ = parts[2] + " " + parts[3] + " " + parts[4];
        }
        else {
        	nameEN = parts[0];
        	nameDZ = parts[1] + " " + parts[2] + " " + parts[3];
        }	

		monthEN.setText(nameEN);
		monthEN.setTextColor(Color.RED);
		monthEN.setTextSize(15);

		monthDZ = (TextView) rootView.findViewById(R.id.monthDZ);
		monthDZ.setText(nameDZ);
		monthDZ.setTextColor(Color.RED);
		monthDZ.setTextSize(15);
		monthDZ.setTypeface(tf);

		ArrayList<HolidayInfo> holidayArr = data.GetHolidayInfo(currentMonth, currentYear);
		
		ArrayList<DateInfo> dateArr = data.GetMonthData(currentMonth, currentYear);
		// Both lists are fetched before this close, which releases the database the queries
		// opened.
		data.close();
		// Each row of the grid holds seven cells
		int arraySize = 0;
		int count = dateArr.size();
		// Only 35, 42 or 49 cells give 5, 6 or 7 rows; any other count leaves arraySize at 0 and
		// no rows are drawn, and since rows times seven equals the count, k ends exactly on the
		// last cell.
		if (count == 49) {
			arraySize = 7;
		}
		if (count == 42) {
			arraySize = 6;
		}
		if (count == 35) {
			arraySize = 5;
		}

		layout = (LinearLayout) rootView.findViewById(R.id.calendarLayout);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		TableLayout table = new TableLayout(getActivity()
				.getApplicationContext());
		
		// k walks the flat list across rows: with 42 cells, row 2 column 3 reads index 2*7+3 = 17.
		int k = 0;
		for (int i = 0; i < arraySize; i++) {
			TableRow row = new TableRow(getActivity().getApplicationContext());
			row.setGravity(Gravity.CENTER);

			for (int j = 0; j < 7; j++) {
				final DateInfo info = dateArr.get(k);
				TextView myButton = new TextView(getActivity()
						.getApplicationContext());

				myButton.setGravity(Gravity.CENTER_HORIZONTAL);
				myButton.setTextColor(Color.BLACK);

				// Only cells with IsWeek 0 respond to taps; cells with IsWeek 1 get padding
				// instead and report nothing.
				if (info.getIsWeek() == 0)
					myButton.setOnClickListener(new View.OnClickListener() {

        				public void onClick(View v) {
        					mListener.onCalendarDateSelected(info.getDayEN(), info.getMonth(), info.getYear());
        				}
	           		});
				
				if (info.getIsWeek() == 1)
					myButton.setPadding(2, 1, 2, 1);
				// The colour checks run in order, so red for a Sunday or holiday replaces the
				// default black, and blue for today, compared against the device date rather than
				// the shown month, wins over both.
				if (info.getIsSunday() == 1)
					myButton.setTextColor(Color.RED);
				if (info.getIsHoliday() == 1)
					myButton.setTextColor(Color.RED);
				if (info.getYear() == year && info.getMonth() == month && info.getDayEN() == day)
					myButton.setTextColor(Color.BLUE);

				String dayStr = info.getDay();
				if (dayStr != null) {
					// The stored text carries a backslash followed by n where a line break
					// belongs; this turns each such pair into a real newline, and a null day shows
					// as an empty cell.
					dayStr = dayStr.replace("\\n", "\n");
					myButton.setText(dayStr);
				}

				else {
					myButton.setText("");
				}
				
				myButton.setTypeface(tf);

				row.addView(myButton);
				k++;
			}

			table.addView(row);
		}

		layout.addView(table, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		buttonLayout = (LinearLayout) rootView.findViewById(R.id.buttons);		
		buttonLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		
		for (int i = 0; i < holidayArr.size(); i++) {
			TextView myButton = new TextView(getActivity()
					.getApplicationContext());

			// The id is copied into a final local so each click listener opens the holiday it was
			// made for.
			final int holidayId = holidayArr.get(i).getId();
			String holiday = holidayArr.get(i).getName();
			holiday = holiday.replace("\\n", "\n");
			myButton.setText(holiday);
			myButton.setTextSize(13);
			myButton.setTypeface(tf);
			myButton.setTextColor(Color.RED);
			myButton.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					Intent intent = new Intent(getActivity(), HolidayDetailActivity.class);
					Bundle b = new Bundle();
					// HolidayDetailActivity receives the holiday's Id under the key id.
					b.putInt("id", holidayId);
					intent.putExtras(b);
					startActivity(intent);
				}
			});
			buttonLayout.addView(myButton);	
		}

		return rootView;
	}

	/**
	 * Redraws the month name, grid and holiday links for the given month in the views found by
	 * onCreateView, so it must only run after that method has created them; the month name follows
	 * the same token rule.
	 */
	public void UpdateView(int month, int year) {

		int k = 0;

		String nameEN = "";
		String nameDZ = "";
		
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(),
				"DDC_Uchen.ttf");

		DateData data = new DateData(getActivity().getApplicationContext());
		ArrayList<HolidayInfo> holidayArr = data.GetHolidayInfo(month, year);
		
		ArrayList<DateInfo> dateArr = data.GetMonthData(month, year);
		int arraySize = 0;
		int count = dateArr.size();
		if (count == 49) {
			arraySize = 7;
		}
		if (count == 42) {
			arraySize = 6;
		}
		if (count == 35) {
			arraySize = 5;
		}
		
		MonthInfo mInfo = data.GetMonthInfo(month, year);
		data.close();
		
		String[] parts = mInfo.getNamEN().split("\\s+");
        if(parts.length > 4){
        	nameEN = parts[0] + " " + parts[1];
        	nameDZ = parts[2] + " " + parts[3] + " " + parts[4];
        }
        else {
        	nameEN = parts[0];
        	nameDZ = parts[1] + " " + parts[2] + " " + parts[3];
        }
		
		
		monthEN.setText(nameEN);
		monthEN.setTextColor(Color.RED);
		monthEN.setTextSize(15);

		monthDZ.setText(nameDZ);
		monthDZ.setTextColor(Color.RED);
		monthDZ.setTextSize(15);
		monthDZ.setTypeface(tf);
	
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		// Clearing both containers first keeps the previous month's grid and holiday links from
		// stacking under the new ones.
		layout.removeAllViews();
		TableLayout table = new TableLayout(getActivity()
				.getApplicationContext());
		
		for (int i = 0; i < arraySize; i++) {
			TableRow row = new TableRow(getActivity().getApplicationContext());
			row.setGravity(Gravity.CENTER);

			for (int j = 0; j < 7; j++) {
				final DateInfo info = dateArr.get(k);
				TextView myButton = new TextView(getActivity()
						.getApplicationContext());

				myButton.setGravity(Gravity.CENTER_HORIZONTAL);
				myButton.setTextColor(Color.BLACK);

				if (info.getIsWeek() == 0)
					myButton.setOnClickListener(new View.OnClickListener() {

        				public void onClick(View v) {
        					mListener.onCalendarDateSelected(info.getDayEN(), info.getMonth(), info.getYear());
        				}
	           		});
				
				if (info.getIsWeek() == 1)
					myButton.setPadding(2, 1, 2, 1);
				// No cell is coloured blue here; only Sundays and holidays turn red.
				if (info.getIsSunday() == 1)
					myButton.setTextColor(Color.RED);
				if (info.getIsHoliday() == 1)
					myButton.setTextColor(Color.RED);

				String dayStr = info.getDay();
				if (dayStr != null) {
					dayStr = dayStr.replace("\\n", "\n");
					myButton.setText(dayStr);
				}

				else {
					myButton.setText("");
				}
				
				myButton.setTypeface(tf);

				row.addView(myButton);
				k++;
			}

			table.addView(row);
		}

		layout.addView(table, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		
		buttonLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		buttonLayout.removeAllViews();
		
		for (int i = 0; i < holidayArr.size(); i++) {
			TextView myButton = new TextView(getActivity()
					.getApplicationContext());

			final int holidayId = holidayArr.get(i).getId();
			String holiday = holidayArr.get(i).getName();
			holiday = holiday.replace("\\n", "\n");
			myButton.setText(holiday);
			myButton.setTextSize(13);
			myButton.setTypeface(tf);
			myButton.setTextColor(Color.RED);
			myButton.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					Intent intent = new Intent(getActivity(), HolidayDetailActivity.class);
					Bundle b = new Bundle();
					b.putInt("id", holidayId);
					intent.putExtras(b);
					startActivity(intent);
				}
			});
			buttonLayout.addView(myButton);	

		}
	}

	/**
	 * Fails with a ClassCastException naming the missing interface when the host activity lacks
	 * any of the three listeners.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	    try {
            mListener = (OnCalendarDateSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnCalendarDateSelectedListener");
        }
	    try {
            nListener = (OnCalendarNextMonthSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnCalendarNextMonthSelectedListener");
        }
	    try {
	    	pListener = (OnCalendarPreviousMonthSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnCalendarPreviousMonthSelectedListener");
        }
	}
}
