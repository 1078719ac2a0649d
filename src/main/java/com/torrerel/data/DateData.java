/*
 * Reads calendar data from an SQLite database that SQLiteAssetHelper ships in the app's assets,
 * turning rows of the calendar, month and holiday tables into DateInfo, MonthInfo and HolidayInfo
 * objects. Each query method opens the readable database and binds its integer arguments as
 * strings to the placeholders. It then copies each cursor row through fixed column indexes and
 * closes the cursor before returning. The methods keep no state of their own, and the caller
 * closes the helper when done, as the calendar fragment does after its queries.
 */
package com.torrerel.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;
import com.torrerel.entity.DateInfo;
import com.torrerel.entity.HolidayInfo;
import com.torrerel.entity.MonthInfo;

import java.util.ArrayList;

public class DateData extends SQLiteAssetHelper {

	private static final String DATABASE_NAME = "ZakarDB-2021oct.sqlite";
	/**
	 * Raising this number, together with the forced upgrade set in the constructor, makes the
	 * helper replace the installed database with the bundled copy.
	 */
	private static final int DATABASE_VERSION = 20;

	public DateData(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		// With a forced upgrade, an installed database older than DATABASE_VERSION is overwritten
		// from assets instead of being migrated by upgrade scripts.
		this.setForcedUpgrade();
	}

	/**
	 * Returns one DateInfo per calendar row of the given month and year, in cursor order, or an
	 * empty list when none match; the fragment lays these out as its grid cell by cell, so row
	 * count and order decide the grid.
	 */
	public ArrayList<DateInfo> GetMonthData(int month, int year) {
		DateInfo mInfo = null;
		ArrayList<DateInfo> dateArr = new ArrayList<DateInfo>();
		SQLiteDatabase db = this.getReadableDatabase();
		String[] args = new String[] { Integer.toString(month),
				Integer.toString(year) };
		Cursor crs = db
				.rawQuery(
						"SELECT Id, IsSunday, IsWeek, Month, Year, IsHoliday,DayEN, DayDZ, ZakarDZ, ZakarEN, HolidayDZ, HolidayEN, weekEN, weekDZ, day, ImageUrl FROM calendar where Month=? and Year=?",
						args);
		if (crs.moveToFirst()) {
			do {
				mInfo = new DateInfo();
				// The indexes follow the column order of the SELECT above, so adding or moving a
				// column means renumbering every getter below.
				mInfo.setId(crs.getInt(0));
				mInfo.setIsSunday(crs.getInt(1));
				mInfo.setIsWeek(crs.getInt(2));
				mInfo.setMonth(crs.getInt(3));
				mInfo.setYear(crs.getInt(4));
				mInfo.setIsHoliday(crs.getInt(5));
				mInfo.setDayEN(crs.getInt(6));
				mInfo.setDayDZ(crs.getString(7));
				mInfo.setZakarDZ(crs.getString(8));
				mInfo.setZakarEN(crs.getString(9));
				mInfo.setHolidayDZ(crs.getString(10));
				mInfo.setHolidayEN(crs.getString(11));
				mInfo.setWeekEN(crs.getString(12));
				mInfo.setWeekDZ(crs.getString(13));
				mInfo.setDay(crs.getString(14));
				mInfo.setImageUrl(crs.getString(15));
				dateArr.add(mInfo);
			} while (crs.moveToNext());
		}
		crs.close();
		return dateArr;
	}

	/**
	 * Looks up a single day by its DayEN value. When no row matches, the DateInfo made first is
	 * returned with its default fields rather than null; when several match, each overwrites mInfo
	 * and the last row read is returned.
	 */
	public DateInfo GetDayData(int day, int month, int year) {
		DateInfo mInfo = new DateInfo();
		SQLiteDatabase db = this.getReadableDatabase();
		String[] args = new String[] { Integer.toString(day),
				Integer.toString(month), Integer.toString(year) };
		Cursor crs = db
				.rawQuery(
						"SELECT Id, IsSunday, IsWeek, Month, Year, IsHoliday,DayEN, DayDZ, ZakarDZ, ZakarEN, HolidayDZ, HolidayEN, weekEN, weekDZ, day, ImageUrl FROM calendar where DayEN=? and Month=? and Year=?",
						args);
		if (crs.moveToFirst()) {
			do {
				mInfo = new DateInfo();
				mInfo.setId(crs.getInt(0));
				mInfo.setIsSunday(crs.getInt(1));
				mInfo.setIsWeek(crs.getInt(2));
				mInfo.setMonth(crs.getInt(3));
				mInfo.setYear(crs.getInt(4));
				mInfo.setIsHoliday(crs.getInt(5));
				mInfo.setDayEN(crs.getInt(6));
				mInfo.setDayDZ(crs.getString(7));
				mInfo.setZakarDZ(crs.getString(8));
				mInfo.setZakarEN(crs.getString(9));
				mInfo.setHolidayDZ(crs.getString(10));
				mInfo.setHolidayEN(crs.getString(11));
				mInfo.setWeekEN(crs.getString(12));
				mInfo.setWeekDZ(crs.getString(13));
				mInfo.setDay(crs.getString(14));
				mInfo.setImageUrl(crs.getString(15));
			} while (crs.moveToNext());
		}
		crs.close();
		return mInfo;
	}
	
	/**
	 * Returns the month row for a month and year, or null when there is none; the fragment relies
	 * on that null to fall back to a month the data holds.
	 */
	public MonthInfo GetMonthInfo(int month, int year) {
		MonthInfo mInfo = null;
		SQLiteDatabase db = this.getReadableDatabase();
		String[] args = new String[] { Integer.toString(month), Integer.toString(year) };
				
		Cursor crs = db
				.rawQuery(
						"SELECT Id, NameEN, Holiday FROM month WHERE Month_id=? and Year=?",
						args);
		crs.moveToFirst();

		if (crs.moveToFirst()) {
			do {
				mInfo = new MonthInfo();
				mInfo.setId(crs.getInt(0));
				mInfo.setNameEN(crs.getString(1));
				mInfo.setHoliday(crs.getString(2));
			} while (crs.moveToNext());
		}
		crs.close();
		return mInfo;

	}
	
	/**
	 * Returns the holiday with this Id, or null when no row has it.
	 */
	public HolidayInfo GetHolidayDetail(int Id) {
		HolidayInfo mInfo = null;
		SQLiteDatabase db = this.getReadableDatabase();
		String[] args = new String[] { Integer.toString(Id) };
				
		Cursor crs = db
				.rawQuery(
						"SELECT Id, Name, Description, Month_Id, Image_Url FROM holiday Where Id=?",
						args);
		crs.moveToFirst();

		if (crs.moveToFirst()) {
			do {
				mInfo = new HolidayInfo();
				mInfo.setId(crs.getInt(0));
				mInfo.setName(crs.getString(1));
				mInfo.setDescription(crs.getString(2));
				mInfo.setMonthId(crs.getInt(3));
				mInfo.setImageUrl(crs.getString(4));
			} while (crs.moveToNext());
		}
		crs.close();
		return mInfo;

	}
	
	/**
	 * Lists the holidays filed under the given Month_Id and Year, in cursor order, or an empty
	 * list when none match.
	 */
	public ArrayList<HolidayInfo> GetHolidayInfo(int month, int year) {
		HolidayInfo mInfo = null;
		ArrayList<HolidayInfo> holidayArr = new ArrayList<HolidayInfo>();
		SQLiteDatabase db = this.getReadableDatabase();
		String[] args = new String[] { Integer.toString(month), Integer.toString(year) };
				
		Cursor crs = db
				.rawQuery(
						"SELECT Id, Name, Description, Month_Id, Image_Url FROM holiday Where Month_Id=? and Year=?",
						args);
		crs.moveToFirst();

		if (crs.moveToFirst()) {
			do {
				mInfo = new HolidayInfo();
				mInfo.setId(crs.getInt(0));
				mInfo.setName(crs.getString(1));
				mInfo.setDescription(crs.getString(2));
				mInfo.setMonthId(crs.getInt(3));
				mInfo.setImageUrl(crs.getString(4));
				holidayArr.add(mInfo);
			} while (crs.moveToNext());
		}
		crs.close();
		return holidayArr;

	}

}
