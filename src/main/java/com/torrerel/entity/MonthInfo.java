/*
 * Plain holder for a month record: an int id plus English name, Dzongkha name and holiday text,
 * set and read with no checks; the English name is read with getNamEN.
 */
package com.torrerel.entity;

public class MonthInfo {
	int id;
	String nameEN;
	String nameDZ;
	String holiday;
	
	//Set MonthInfo data
	public void setId(int id){
		this.id=id;
	}
	
	public void setNameEN(String nameEN){
		this.nameEN=nameEN;
	}
	
	public void setNameDZ(String nameDZ){
		this.nameDZ=nameDZ;
	}
	
	public void setHoliday(String holiday){
		this.holiday=holiday;
	}
	
	//Get MonthInfo data
	public int getId() {
		return id;
	}
	
	public String getNamEN() {
		return nameEN;
	}
	
	public String getNameDZ() {
		return nameDZ;
	}
	
	public String getHoliday() {
		return holiday;
	}

}
