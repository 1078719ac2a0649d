/*
 * Plain holder for one calendar day's record, filled through setters and read through getters with
 * no checks or defaults, so unset strings stay null and ints stay 0. ZakarSectionFragment reads
 * the weekday, the day numbers, both texts and imageUrl, and treats a null imageUrl as a date the
 * data lacks.
 */
package com.torrerel.entity;

public class DateInfo {

	int id;
	int month;
	int year;
	String day;
	/**
	 * The day number as an int, turned into text with String.valueOf for display, while dayDZ is
	 * already a string.
	 */
	int dayEN;
	String dayDZ;
	String zakarEN;
	String zakarDZ;
	String holidayEN;
	String holidayDZ;
	String weekEN;
	String weekDZ;
	/**
	 * These flags are ints, not booleans; nothing here limits them to 0 or 1.
	 */
	int isHoliday;
	int isWeek;
	int isSunday;
	/**
	 * A file name whose part before the first dot the fragment uses as a drawable resource name.
	 */
	String imageUrl;
	
	//Set DateInfo data
	public void setId(int id){
		this.id=id;
	}
	
	public void setMonth(int month){
		this.month=month;
	}
	
	public void setYear(int year){
		this.year=year;
	}
	
	public void setDay(String day){
		this.day=day;
	}

	public void setDayEN(int dayEN){
		this.dayEN=dayEN;
	}

	public void setDayDZ(String dayDZ){
		this.dayDZ=dayDZ;
	}
	
	public void setZakarDZ(String zakar){
		this.zakarDZ=zakar;
	}

	public void setZakarEN(String zakar){
		this.zakarEN=zakar;
	}

	public void setHolidayDZ(String holiday){
		this.holidayDZ=holiday;
	}

	public void setHolidayEN(String holiday){
		this.holidayEN=holiday;
	}

	public void setWeekEN(String weekEN){
		this.weekEN=weekEN;
	}

	public void setWeekDZ(String weekDZ){
		this.weekDZ=weekDZ;
	}

	public void setIsHoliday(int isHoliday){
		this.isHoliday=isHoliday;
	}

	public void setIsWeek(int isWeek){
		this.isWeek=isWeek;
	}

	public void setIsSunday(int isSunday){
		this.isSunday=isSunday;
	}

	public void setImageUrl(String imageUrl){
		this.imageUrl=imageUrl;
	}
	
	//Get DateInfo data
	public int getId() {
		return id;
	}
	
	public int getMonth() {
		return month;
	}
	
	public int getYear() {
		return year;
	}
	
	public String getDay() {
		return day;
	}

	public String getDayDZ() {
		return dayDZ;
	}

	public int getDayEN() {
		return dayEN;
	}

	public String getZakarDZ() {
		return zakarDZ;
	}
	
	public String getZakarEN() {
		return zakarEN;
	}
	
	public String getHolidayDZ() {
		return holidayDZ;
	}

	public String getHolidayEN() {
		return holidayEN;
	}
	
	public String getWeekEN() {
		return weekEN;
	}
	
	public String getWeekDZ() {
		return weekDZ;
	}

	public int getIsHoliday() {
		return isHoliday;
	}

	public int getIsWeek() {
		return isWeek;
	}
	public int getIsSunday() {
		return isSunday;
	}

	public String getImageUrl() {
		return imageUrl;
	}
}
