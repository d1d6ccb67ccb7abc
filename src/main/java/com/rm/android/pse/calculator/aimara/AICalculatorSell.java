/*
 * Supplies the Sell page of the tabbed calculator by inflating the ai_calc_sell layout. It keeps
 * no state of its own.
 */
package com.rm.android.pse.calculator.aimara;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rm.android.pse.calculator.R;

/**
 * Sell tab. Its button reaches AIMainActivity.clickEventHandler through android:onClick.
 */
public class AICalculatorSell extends Fragment {

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the returned view to the fragment's host. Attaching it
        // here as well would add it twice.
        return inflater.inflate(R.layout.ai_calc_sell, container, false);
    }
}
