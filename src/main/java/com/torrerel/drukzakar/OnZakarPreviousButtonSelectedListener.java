/*
 * Passes the day, month and year reached by the zakar page's previous button.
 */
package com.torrerel.drukzakar;

public interface OnZakarPreviousButtonSelectedListener {
    public void onZakarPreviousButtonSelected(int day, int month, int year);
}
