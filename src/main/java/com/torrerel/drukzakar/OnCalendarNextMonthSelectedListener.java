package com.torrerel.drukzakar;

/**
 * MainActivity hands month and year to the calendar page through the adapter.
 */
public interface OnCalendarNextMonthSelectedListener {
    // values are passed to main thru this
    public void onCalendarNextMonthSelected(int month, int year);
}
