/*
 * Shows one day's calendar entry: an image, the weekday and day number in English and Dzongkha,
 * and two HTML passages, all read from DateData as a DateInfo. onCreateView starts at the device's
 * current date, falls back to a bound of the 2021 data when that date has no image, and stores the
 * shown date in currentDate, currentMonth and currentYear. The menu's back and next items work out
 * the neighbouring date with a Calendar and pass it to the host activity through the two listeners
 * captured in onAttach. updateView reloads the same views and the stored date for a given day, so
 * it needs onCreateView to have found those views first.
 */
package com.torrerel.drukzakar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torrerel.data.DateData;
import com.torrerel.entity.DateInfo;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Fragment showing the zakar (daily calendar entry) for a single day.
 */
public class ZakarSectionFragment extends Fragment {
	
    /**
     * Found in onCreateView and reused by updateView; they stay null until onCreateView has run.
     */
    TextView dateDZ, dateEN, weekDZ, weekEN;
    WebView en;
    WebView dz;
    ImageView image;
    /**
     * The day of month, 1-based month and year on screen; nextDay and previousDay start from
     * these.
     */
    int currentDate, currentMonth, currentYear;
    /**
     * Both listeners are set in onAttach to the host activity itself.
     */
    OnZakarNextButtonSelectedListener nListener;
    OnZakarPreviousButtonSelectedListener pListener;
    
    //MENU FOR DETAIL INFORMATION
  	@Override
  	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
  		inflater.inflate(R.menu.fragment_zakar, menu);
  	}
  	
  	//OPTION MENU LISTENER
  	@Override
  	public boolean onOptionsItemSelected(MenuItem item) {
  		// true marks the item as handled; any other item id takes the superclass result instead.
  		boolean result = true;
  		
  		switch (item.getItemId()) {
  		case R.id.zHelp:
			help();
  			break;
  		case R.id.zBack:
  			previousDay();
  			break;
  		case R.id.zNext:
			nextDay();
  			break;
  		default:
  			result = super.onOptionsItemSelected(item);
  		}
  		return result;
  	}

  	//OPEN HELP SCREEN
  	public void help(){
  		Intent intent = new Intent(getActivity(), HelpActivity.class);
  		startActivity(intent);
  	}
  	
  	//Switch to next day on message pane
  	public void nextDay(){
    	int day1 = currentDate;
    	int month1 = currentMonth;
    	int year1= currentYear;

    	// October 31, 2021 is the last day going forward: a toast is shown and no listener is
    	// called.
    	if (month1 == 10 && year1 == 2021 && day1 == 31){
    		Toast toast = Toast.makeText(getActivity().getApplicationContext(), "This update of the Zakar is available from April 13, 2021 to October 6, 2021. The next update will be available from October 7, 2021.", Toast.LENGTH_LONG);
      		toast.show();
    	} else if (month1 <= 10 && year1 == 2021) {
    		// Calendar months are 0-based, so the stored 1-based month is lowered by one here and
    		// raised again when passed on.
    		int month = month1-1;
	    	java.util.Calendar cal = java.util.GregorianCalendar.getInstance();
	    	cal.set(year1, month, day1);
	    	// add rolls over the ends of months and years: from 30, 4, 2021 it gives May 1, so the
	    	// listener gets (1, 5, 2021).
	    	cal.add(Calendar.DAY_OF_MONTH, 1);
	    	int y = cal.get(Calendar.YEAR);
	    	int m = cal.get(Calendar.MONTH);
	    	int d = cal.get(Calendar.DATE);
	    	nListener.onZakarNextButtonSelected(d,m+1,y);
	    }
	}

	//Switch to previous day on message pane
	public void previousDay(){
    	int day1 = currentDate;
    	int month1 = currentMonth;
    	int year1= currentYear;

    	// April 1, 2021 is the first day going backward: a toast is shown and no listener is
    	// called.
    	if (month1 == 4 && year1 == 2021 && day1 == 1){
    		Toast toast = Toast.makeText(getActivity().getApplicationContext(), "This update of the Zakar is available from April 13, 2021 to October 6, 2021. The next update will be available from October 7, 2021", Toast.LENGTH_LONG);
      		toast.show();
    	}  else if (month1 <= 10 && year1 == 2021) {
    		int month = month1-1;
	    	java.util.Calendar cal = java.util.GregorianCalendar.getInstance();
	    	cal.set(year1, month, day1);
	    	// Going back from May 1, 2021 gives April 30, so the listener gets (30, 4, 2021).
	    	cal.add(Calendar.DAY_OF_MONTH, -1);
	    	int y = cal.get(Calendar.YEAR);
	    	int m = cal.get(Calendar.MONTH);
	    	int d = cal.get(Calendar.DATE);
			pListener.onZakarPreviousButtonSelected(d,m+1,y);
	    }
	}
    
    /**
     * Builds the layout, picks the date to show and fills every view for that day.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	final View rootView = inflater.inflate(R.layout.fragment_main_zakar, container, false);
		// Without this, onCreateOptionsMenu is not called for this fragment.
		setHasOptionsMenu(true);
		java.util.Calendar cal = java.util.GregorianCalendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		// Calendar.MONTH is 0-based; the stored and queried month is 1-based.
		int month = cal.get(Calendar.MONTH)+1;
		int day = cal.get(Calendar.DATE);
		currentDate = day;
		currentMonth = month;
		currentYear = year;
		
		DateData dayData = new DateData(getActivity().getApplicationContext());
		DateInfo today = dayData.GetDayData(day, month, year);
		// A date outside the bundled data has no row and no image. It shows the nearest day that
		// the data holds, April 1 or October 31, 2021, and navigation starts from there.
		if (today.getImageUrl() == null) {
			// Only dates before April 2021 count as before; any other missing date, even one
			// inside 2021, goes to October 31.
			boolean before = year < 2021 || (year == 2021 && month < 4);
			currentDate = before ? 1 : 31;
			currentMonth = before ? 4 : 10;
			currentYear = 2021;
			today = dayData.GetDayData(currentDate, currentMonth, currentYear);
		}
		// The data source is closed once the DateInfo has been read; the DateInfo object is still
		// used after this.
		dayData.close();
		Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "DDC_Uchen.ttf");
		// The part of the image name before its first dot names the drawable, so "sun.png" looks
		// up "sun"; getIdentifier returns 0 when no such drawable exists.
		String[] imageList = today.getImageUrl().split("\\.");
		String resImage = imageList[0];
		int resID = getResources().getIdentifier(resImage , "drawable", "com.torrerel.drukzakar");
			
		//Prepare image display
		image = (ImageView) rootView.findViewById(R.id.image);
	    image.setImageResource(resID);
		//Set text view
		weekEN = (TextView) rootView.findViewById(R.id.DayEN);
		weekEN.setText(today.getWeekEN());
		weekEN.setTextSize(20);
		weekEN.setTypeface(null, Typeface.BOLD);
		
		weekDZ = (TextView) rootView.findViewById(R.id.DayDZ);
		weekDZ.setText(today.getWeekDZ());
		weekDZ.setTextSize(20);
		// The Dzongkha views use the typeface loaded from the bundled asset font; the English ones
		// keep the default with bold style.
		weekDZ.setTypeface(font, Typeface.BOLD);
		
		dateEN = (TextView) rootView.findViewById(R.id.DateEN);
		dateEN.setText(String.valueOf(today.getDayEN()));
		dateEN.setTextSize(TypedValue.COMPLEX_UNIT_SP,35);
		dateEN.setTypeface(null, Typeface.BOLD);
		
		dateDZ = (TextView) rootView.findViewById(R.id.DateDZ);
		dateDZ.setText(today.getDayDZ());
		dateDZ.setTextSize(TypedValue.COMPLEX_UNIT_SP,35);
		dateDZ.setTypeface(font, Typeface.BOLD);
		
		//Display daily quotations	
		en = (WebView)rootView.findViewById(R.id.zakarEN); 
        final WebSettings wsEN = en.getSettings();
		// JavaScript is turned off in both web views.
		wsEN.setJavaScriptEnabled(false);
        // loadData takes no base URL; the English page needs no asset files, unlike the Dzongkha
        // page and its font.
        en.loadData(today.getZakarEN(),"text/html",	"utf-8");

        dz = (WebView)rootView.findViewById(R.id.zakarDZ); 
        // Wraps the Dzongkha HTML in a page that declares the bundled font by its asset URL and
        // applies it to the body.
        String htmlStart = "<html><head>" + "<style type=\"text/css\">@font-face {font-family: MyFont;" + "src:url('file:///android_asset/DDC_Uchen.ttf') format('truetype');" + "}body {font-family: MyFont}" + "</style></head><body>";
		String htmlEnd = "</body></html>";
		String myHtmlString = htmlStart+today.getZakarDZ()+htmlEnd;
		final WebSettings wsDZ = dz.getSettings();
		wsDZ.setJavaScriptEnabled(false);
        // The android_asset base URL goes with the file: font URL in the style block.
        dz.loadDataWithBaseURL("file:///android_asset/", myHtmlString,"text/html",	"UTF-8",null);
		return rootView;
    }

    //update displayed date info for the given day
    public void updateView(int day, int month, int year){
    	// The stored date changes first, so a later next or previous step starts from this day.
    	currentDate = day;
		currentMonth = month;
		currentYear = year;
		DateData dayData = new DateData(getActivity().getApplicationContext());
		// The date goes straight to DateData here, with no fallback for a day outside the data.
		DateInfo today = dayData.GetDayData(day, month, year);
		dayData.close();
		
		Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "DDC_Uchen.ttf");
		// Same drawable lookup as in onCreateView.
		String[] imageList = today.getImageUrl().split("\\.");
		String resImage = imageList[0];
		int resID = getResources().getIdentifier(resImage , "drawable", "com.torrerel.drukzakar");
		
		image.setImageResource(resID);
		weekEN.setText(today.getWeekEN());
		weekEN.setTextSize(20);
		weekDZ.setText(today.getWeekDZ());
		weekDZ.setTypeface(font);
		
		dateEN.setText(String.valueOf(today.getDayEN()));
		dateDZ.setText(today.getDayDZ());
		dateDZ.setTypeface(font);
		
		en.loadData(today.getZakarEN(),"text/html",	"utf-8");
    	
    	// Same font wrapper as in onCreateView; the English page is reloaded as plain HTML.
    	String htmlStart = "<html><head>" + "<style type=\"text/css\">@font-face {font-family: MyFont;" + "src:url('file:///android_asset/DDC_Uchen.ttf') format('truetype');" + "}body {font-family: MyFont}" + "</style></head><body>";
		String htmlEnd = "</body></html>";
		String myHtmlString = htmlStart+today.getZakarDZ()+htmlEnd;
        dz.loadDataWithBaseURL("file:///android_asset/", myHtmlString,"text/html",	"UTF-8",null);
		
    }
    
	//Host activity must implement the next/previous listeners
    @Override
    public void onAttach(Activity activity) {
    	super.onAttach(activity);
    	// Both casts must succeed: a host missing either interface fails here with a
    	// ClassCastException naming it, before any menu item can be used.
    	try {
    		nListener = (OnZakarNextButtonSelectedListener)activity;
    	} catch (ClassCastException e){
    		throw new ClassCastException(activity.toString()+" must implement OnZakarNextButtonSelectedListener");
    	}
    	try {
    		pListener = (OnZakarPreviousButtonSelectedListener)activity;
    	} catch (ClassCastException e){
    		throw new ClassCastException(activity.toString()+" must implement OnZakarPreviousButtonSelectedListener");
    	}
    }
}
