/*
 * Implemented by the host activity to receive a chosen day, month and year.
 */
package com.torrerel.drukzakar;

public interface OnCalendarDateSelectedListener {
    public void onCalendarDateSelected(int day, int month, int year);
}
