/*
 * Hosts a four-page swipe view (calendar, zakar, datho and about pages, in that order) and relays
 * events from pages back into them. Pages call the listener methods on this activity. Each method
 * stores the values in SectionsPagerAdapter and calls notifyDataSetChanged, which makes the pager
 * call getItemPosition for every fragment it holds, and there the values are pushed into the
 * matching fragment. The code 200 targets the zakar page and 100 the calendar page. Choosing a
 * calendar date also switches to the zakar page.
 */
package com.torrerel.drukzakar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

public class MainActivity extends FragmentActivity
        implements OnCalendarDateSelectedListener, OnZakarNextButtonSelectedListener,
        OnZakarPreviousButtonSelectedListener, OnCalendarNextMonthSelectedListener,
        OnCalendarPreviousMonthSelectedListener {

    SectionsPagerAdapter mSectionsPagerAdapter;
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // Set up the ViewPager with the sections adapter
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // Opens on index 1, the ZakarSectionFragment, rather than on the calendar at index 0.
        mViewPager.setCurrentItem(1);
    }

    @Override
    public void onCalendarDateSelected(final int day, final int month, final int year) {
        mSectionsPagerAdapter.updateZakar(day, month, year, 200); // refresh zakar fragment
        mViewPager.setCurrentItem(1); // switch to zakar fragment
    }

    @Override
    public void onZakarNextButtonSelected(final int day, final int month, final int year) {
        mSectionsPagerAdapter.updateZakar(day, month, year, 200); // refresh zakar fragment
    }

    @Override
    public void onZakarPreviousButtonSelected(final int day, final int month, final int year) {
        mSectionsPagerAdapter.updateZakar(day, month, year, 200); // refresh zakar fragment
    }

    @Override
    public void onCalendarPreviousMonthSelected(final int month, final int year) {
        mSectionsPagerAdapter.updateCalendar(month, year, 100); // refresh calendar fragment
    }

    @Override
    public void onCalendarNextMonthSelected(final int month, final int year) {
        mSectionsPagerAdapter.updateCalendar(month, year, 100); // refresh calendar fragment
    }

    /**
     * Creates each page on demand and also carries refreshes: its fields hold the last values sent
     * and which page they are meant for.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * y is shared by both update paths; updateZakar always sets it again, and wf keeps its
         * last value, so any later notifyDataSetChanged repeats the last refresh.
         */
        int d, m, y, cMonth, wf; // cMonth is needed for updating calendar

        public void updateZakar(final int day, final int month, final int year,
                                final int whichFragment) {
                d = day; m = month; y = year; wf = whichFragment;
                // Only makes the pager call getItemPosition on each held fragment; the returned
                // position keeps the instance, so no fragment is rebuilt.
                notifyDataSetChanged();
        }

        public void updateCalendar(final int month, final int year, final int whichFragment) {
            cMonth = month; y = year; wf = whichFragment;
            notifyDataSetChanged();
        }

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getItemPosition(Object object) {
            // Runs once per fragment the pager holds, so the wf check picks the target; e.g. after
            // updateCalendar(7, y, 100) only a CalendarSectionFragment receives UpdateView(7, y),
            // and the zakar fragment is left alone.
            if(object != null && object instanceof ZakarSectionFragment && wf == 200){
                ZakarSectionFragment zakarFragment = (ZakarSectionFragment) object;
                zakarFragment.updateView(d, m, y);
            }

            if(object != null && object instanceof CalendarSectionFragment && wf == 100){
                CalendarSectionFragment calendarFragment = (CalendarSectionFragment) object;
                calendarFragment.UpdateView(cMonth, y);
            }
            // The base PagerAdapter returns POSITION_UNCHANGED, so existing instances stay in
            // place and the refresh above is the only effect.
            return super.getItemPosition(object);
        }

        @Override
        public Fragment getItem(int position) {

            Fragment fragment = null;

            switch (position) {

                case 0:
                    fragment = new CalendarSectionFragment();
                    break;

                case 1:
                    fragment = new ZakarSectionFragment();
                    break;

                case 2:
                    fragment = new DathoSectionFragment();
                    break;

                case 3:
                    fragment = new AboutSectionFragment();
                    break;

            }
            return fragment;
        }


        @Override
        public int getCount() {
            // Show 4 total pages; must match the number of tabs in getItem above
            // for the picker to work properly.
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String retT = null;

            switch (position) {

                case 0:
                    retT = getString(R.string.title_section1);
                    break;
                case 1:
                    retT = getString(R.string.title_section2);
                    break;
                case 2:
                    retT = getString(R.string.title_section3);
                    break;
                case 3:
                    retT = getString(R.string.title_section4);
                    break;

                case 4:
                    retT = getString(R.string.title_section5);
                    break;
            }

            return retT;
        }
    }
}
