/*
 * Maps ViewPager positions to newly built tab fragments: Buy at 0, Sell at 1, and Setting for any
 * other index.
 */
package com.rm.android.pse.calculator.aimara;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of AIMainActivity's ViewPager, in the order of its tabs: 0 Buy, 1 Sell, 2 Setting.
 */
public class AITabsPagerAdapter extends FragmentPagerAdapter {

    public AITabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {
        switch (index) {
        case 0:
            return new AICalculatorBuy();
        case 1:
            return new AICalculatorSell();
        // Every index other than 0 or 1 yields the Setting page. getCount of 3 keeps the pager to
        // positions 0 through 2.
        default:
            return new AICalculatorSetting();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
