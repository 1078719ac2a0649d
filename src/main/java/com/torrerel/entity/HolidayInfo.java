package com.torrerel.entity;

public class HolidayInfo {
	int id;
	int monthId;
	/**
	 * The English and Dzongkha names joined by a literal backslash followed by n.
	 */
	String name;
	/**
	 * HTML body content shown in a WebView.
	 */
	String description;
	/**
	 * The text before the first dot is used as a drawable resource name.
	 */
	String imageUrl;
	
	//Set HolidayInfo data
	public void setId(int id){
		this.id=id;
	}
	
	public void setName(String name){
		this.name=name;
	}
	
	public void setDescription(String description){
		this.description=description;
	}
	
	public void setMonthId(int monthId){
		this.monthId=monthId;
	}
	
	public void setImageUrl(String imageUrl){
		this.imageUrl=imageUrl;
	}
	
	//Get HolidayInfo data
	public int getId() {
		return id;
	}
	
	public String getName() {
		return name;
	}
	
	public String getDescription() {
		return description;
	}
	
	public String getImageUrl() {
		return imageUrl;
	}

}
