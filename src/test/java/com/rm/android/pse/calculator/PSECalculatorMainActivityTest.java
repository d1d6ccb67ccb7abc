/*
 * Checks the main menu's routing. Each broker button starts CalculatorActivity with its own BROKER
 * code, and the custom button starts CustomActivity.
 */
package com.rm.android.pse.calculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PSECalculatorMainActivityTest {

    @Test
    public void menuButtonsOpenTheirScreens() {
        PSECalculatorMainActivity activity = Robolectric.setupActivity(PSECalculatorMainActivity.class);
        ShadowActivity shadow = shadowOf(activity);
        int[] brokers = { R.id.bpitradeBTN, R.id.colfinancialBTN, R.id.firstmetroBTN };
        for (int i = 0; i < brokers.length; i++) {
            activity.findViewById(brokers[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own intent.
            Intent started = shadow.getNextStartedActivity();
            assertEquals(CalculatorActivity.class.getName(), started.getComponent().getClassName());
            // Codes follow the array order: bpitradeBTN 1, colfinancialBTN 2, firstmetroBTN 3. The
            // 0 default would mean the extra was missing.
            assertEquals(i + 1, started.getIntExtra("BROKER", 0));
        }
        activity.findViewById(R.id.customBTN).performClick();
        assertEquals(CustomActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
