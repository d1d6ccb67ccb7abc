/*
 * Drives AIMainActivity under Robolectric: its action-bar tabs and pager, the Buy and Sell
 * results, and the fee settings kept through MySQLiteHelperDS. The helpers select a tab, type into
 * and click views, and read text back. Each test expects to start from the default rates.
 */
package com.rm.android.pse.calculator.aimara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.rm.android.pse.calculator.R;
import com.rm.android.pse.calculator.db.aimara.DefaultFees;
import com.rm.android.pse.calculator.db.aimara.MySQLiteHelper;
import com.rm.android.pse.calculator.db.aimara.MySQLiteHelperDS;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AIMainActivityTest {

    private AIMainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(AIMainActivity.class);
    }

    private void selectTab(int position) {
        activity.getActionBar().setSelectedNavigationItem(position);
        // Runs pending main-looper work, so the page chosen by the tab is in place before its
        // views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        TextView field = (TextView) activity.findViewById(id);
        field.setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTabsAndCreatesFeeRow() {
        assertEquals(3, activity.getActionBar().getTabCount());
        assertEquals("Buy", activity.getActionBar().getTabAt(0).getText());
        assertEquals("Sell", activity.getActionBar().getTabAt(1).getText());
        assertEquals("Setting", activity.getActionBar().getTabAt(2).getText());

        selectTab(2);
        // The ViewPager's id is R.id.pse, and tab position 2 is also pager item 2.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.pse)).getCurrentItem());
        assertEquals("0.0025", shown(R.id.setting_broker));

        MySQLiteHelperDS.getInstance().open();
        // The first start has already written the default fee row.
        assertTrue(DefaultFees.isDefaultFeesRecordExist(MySQLiteHelperDS.getInstance().getDatabase()));
        // After onUpgrade from version 1 to 2 runs on the open database, a new activity still
        // shows the default 0.0025 broker rate.
        new MySQLiteHelper(activity).onUpgrade(MySQLiteHelperDS.getInstance().getDatabase(), 1, 2);
        MySQLiteHelperDS.getInstance().close();

        activity = Robolectric.setupActivity(AIMainActivity.class);
        selectTab(2);
        assertEquals("0.0025", shown(R.id.setting_broker));
    }

    @Test
    public void buyShowsFeesWithMinimumBrokerFee() {
        type(R.id.no_share, "1000");
        type(R.id.buy_price, "10");
        click(R.id.calcbuyBTN);
        // These are the same rates as the broker-1 calculator, but totals here are grouped with
        // commas.
        assertEquals("25.00", shown(R.id.buy_broker_fee));
        assertEquals("3.00", shown(R.id.buy_vat));
        assertEquals("0.50", shown(R.id.buy_pse));
        assertEquals("1.00", shown(R.id.buy_sccp));
        assertEquals("29.50", shown(R.id.buy_total_fees));
        assertEquals("10,029.50", shown(R.id.buy_total));

        type(R.id.no_share, "100");
        type(R.id.buy_price, "5");
        click(R.id.calcbuyBTN);
        // 500 gross gives a 1.25 percentage fee. That is below the minimum of 20, so 20.00 is
        // charged and VAT is 2.40.
        assertEquals("20.00", shown(R.id.buy_broker_fee));
        assertEquals("2.40", shown(R.id.buy_vat));

        type(R.id.no_share, "");
        type(R.id.buy_price, "");
        click(R.id.calcbuyBTN);
        // Blank inputs count as zero, yet the minimum still applies: 20.00 plus 2.40 VAT.
        assertEquals("22.40", shown(R.id.buy_total));
    }

    @Test
    public void sellShowsProfitAndLoss() {
        selectTab(1);
        type(R.id.sell_no_share, "1000");
        type(R.id.sell_buy_price, "10");
        type(R.id.sell_price, "12");
        click(R.id.calcsellBTN);
        assertEquals("30.00", shown(R.id.sell_broker_fee));
        assertEquals("3.60", shown(R.id.sell_vat));
        assertEquals("0.60", shown(R.id.sell_pse));
        assertEquals("1.20", shown(R.id.sell_sccp));
        assertEquals("60.00", shown(R.id.sell_sales_fee));
        assertEquals("95.40", shown(R.id.sell_total_fee));
        assertEquals("11,904.60", shown(R.id.sell_total_price));
        // Profit is the 11,904.60 net sale minus the 10,029.50 fee-inclusive buy total. 18.70% is
        // 1,875.10 divided by 10,029.50.
        assertEquals("1,875.10", shown(R.id.sell_profit_loss));
        assertEquals("18.70%", shown(R.id.sell_percent));
        // A gain is drawn in dark green.
        assertEquals(Color.parseColor("#006600"),
                ((TextView) activity.findViewById(R.id.sell_percent)).getCurrentTextColor());

        type(R.id.sell_price, "9");
        click(R.id.calcsellBTN);
        // At a price of 9, the 9,000 gross carries fees of 22.50 + 2.70 + 0.45 + 0.90 + 45.00 =
        // 71.55. The net is 8,928.45, so the loss is 8,928.45 minus 10,029.50, and -10.98% is that
        // loss over 10,029.50.
        assertEquals("-1,101.05", shown(R.id.sell_profit_loss));
        assertEquals("-10.98%", shown(R.id.sell_percent));
        // A loss turns the profit line red.
        assertEquals(Color.RED,
                ((TextView) activity.findViewById(R.id.sell_profit_loss)).getCurrentTextColor());
    }

    @Test
    public void savedSettingIsShownUsedAndKept() {
        selectTab(2);
        // Stored rates are shown without trailing zeros, for example 20 rather than 20.00.
        assertEquals("20", shown(R.id.setting_minimum_broker));
        assertEquals("0.12", shown(R.id.setting_vat));
        assertEquals("0.00005", shown(R.id.setting_pse));
        assertEquals("0.0001", shown(R.id.setting_sccp));
        assertEquals("0.005", shown(R.id.setting_sales));

        type(R.id.setting_broker, "0.003");
        type(R.id.setting_vat, "0.1");
        // Saving with a blank minimum still shows 20 afterwards, not an empty field.
        type(R.id.setting_minimum_broker, "");
        click(R.id.saveSettingBTN);
        assertEquals("0.003", shown(R.id.setting_broker));
        assertEquals("20", shown(R.id.setting_minimum_broker));

        selectTab(0);
        type(R.id.no_share, "1000");
        type(R.id.buy_price, "10");
        click(R.id.calcbuyBTN);
        // The new rates apply at once: 0.3% of 10,000 is 30.00, above the minimum, and VAT at 0.1
        // gives 3.00.
        assertEquals("30.00", shown(R.id.buy_broker_fee));
        assertEquals("3.00", shown(R.id.buy_vat));

        // A new activity reads the saved rates back, showing they were stored and not only kept in
        // the views.
        activity = Robolectric.setupActivity(AIMainActivity.class);
        selectTab(2);
        assertEquals("0.003", shown(R.id.setting_broker));
        assertEquals("0.1", shown(R.id.setting_vat));
    }
}
