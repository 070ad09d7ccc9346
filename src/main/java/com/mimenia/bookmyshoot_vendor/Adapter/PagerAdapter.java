/*
 * Supplies the three profile pages to a swipeable pager and builds a new fragment each time a
 * position is asked for. FragmentStatePagerAdapter can destroy a page and call getItem again to
 * re-create it, so each call returns a fresh instance.
 */
package com.mimenia.bookmyshoot_vendor.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.mimenia.bookmyshoot_vendor.Fragment.Bank_detail_frag;
import com.mimenia.bookmyshoot_vendor.Fragment.Personal_info_frag;
import com.mimenia.bookmyshoot_vendor.Fragment.Service_Given_Frag;

/**
 * The pages of Profile_Activity, in the order of its tabs: personal info, services given, bank
 * details.
 */
public class PagerAdapter extends FragmentStatePagerAdapter {
    /**
     * This is the page count as the caller gives it. getItem has separate pages only for positions
     * 0 to 2, so any higher position also gets the bank page.
     */
    private int numOfTabs;

    public PagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm);
        this.numOfTabs = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new Personal_info_frag();
            case 1:
                return new Service_Given_Frag();
            // Every position other than 0 or 1 falls through to here.
            default:
                return new Bank_detail_frag();
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
