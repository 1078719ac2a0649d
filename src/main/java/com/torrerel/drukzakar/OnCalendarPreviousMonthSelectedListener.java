/*
 * Passes the month and year the calendar moved back to.
 */
package com.torrerel.drukzakar;

public interface OnCalendarPreviousMonthSelectedListener {
    public void onCalendarPreviousMonthSelected(int month, int year);
}
