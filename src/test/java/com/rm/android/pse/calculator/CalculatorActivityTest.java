/*
 * Drives CalculatorActivity under Robolectric with broker code 1 and checks the fee lines and
 * totals written by its buy and sell buttons. Each test fills inputs with type, clicks a button
 * and reads the results back as text with shown.
 */
package com.rm.android.pse.calculator;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {

    private CalculatorActivity activity;

    @Before
    public void openBpiTrade() {
        // BROKER 1 is the code the main menu's bpitradeBTN sends, and the fees asserted below are
        // for that code.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalculatorActivity.class)
                .putExtra("BROKER", 1);
        activity = Robolectric.buildActivity(CalculatorActivity.class, intent).setup().get();
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void buyShowsFeesAndTotal() {
        // With every input empty, the buy total shows 0.00 rather than staying blank.
        activity.findViewById(R.id.calcbuyBTN).performClick();
        assertEquals("0.00", shown(R.id.buy_total));

        type(R.id.buy_no_share, "1000");
        type(R.id.buy_price, "10");
        activity.findViewById(R.id.calcbuyBTN).performClick();
        // The expected values follow from a 10,000 gross amount. The broker fee of 25.00 is 0.25%,
        // VAT of 3.00 is 12% of the broker fee, PSE of 0.50 is 0.005% and SCCP of 1.00 is 0.01%.
        // The total is 10,000 plus 29.50.
        assertEquals("25.00", shown(R.id.buy_broker_fee));
        assertEquals("3.00", shown(R.id.buy_vat));
        assertEquals("0.50", shown(R.id.buy_pse));
        assertEquals("1.00", shown(R.id.buy_sccp));
        assertEquals("29.50", shown(R.id.buy_total_fees));
        assertEquals("10029.50", shown(R.id.buy_total));
    }

    @Test
    public void sellShowsFeesAndGainOnlyForSharesHeld() {
        type(R.id.buy_no_share, "1000");
        type(R.id.buy_price, "10");
        type(R.id.sell_no_share, "1500");
        type(R.id.sell_price, "12");
        activity.findViewById(R.id.calcsellBTN).performClick();
        // Selling 1,500 shares when only 1,000 were bought leaves the sell total blank.
        assertEquals("", shown(R.id.sell_total));

        type(R.id.sell_no_share, "1000");
        activity.findViewById(R.id.calcsellBTN).performClick();
        // 12,000 gross gives a 0.25% broker fee of 30.00, VAT 3.60, PSE 0.60, SCCP 1.20 and 0.5%
        // sales tax of 60.00. The net is 12,000 minus 95.40, and the gain is that net minus the
        // 10,029.50 buy total.
        assertEquals("30.00", shown(R.id.sell_broker_fee));
        assertEquals("3.60", shown(R.id.sell_vat));
        assertEquals("0.60", shown(R.id.sell_pse));
        assertEquals("1.20", shown(R.id.sell_sccp));
        assertEquals("60.00", shown(R.id.sell_sales));
        assertEquals("95.40", shown(R.id.sell_total_fees));
        assertEquals("11904.60", shown(R.id.sell_total));
        assertEquals("1875.10", shown(R.id.sell_gl));
    }
}
