/*
 * Passes the day, month and year reached by the zakar page's next button.
 */
package com.torrerel.drukzakar;

public interface OnZakarNextButtonSelectedListener {
    public void onZakarNextButtonSelected(int day, int month, int year);
}
