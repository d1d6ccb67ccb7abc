/*
 * Checks CustomActivity's saved fee sets: adding them through the form, listing their names in the
 * spinner, opening CalculatorActivity for the selected set, and deleting. The add helper fills
 * every fee field and clicks add. stored reads names straight from CustomCalcDataSource, so the
 * assertions compare storage with what the spinner shows. Each test expects to start with no sets
 * saved.
 */
package com.rm.android.pse.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.rm.android.pse.calculator.db.CustomCalcDataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomActivityTest {

    private CustomActivity activity;

    @Before
    public void open() {
        activity = Robolectric.setupActivity(CustomActivity.class);
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Only the name and the commission vary. The other four rates are fixed, so calculator results
     * depend on the commission alone.
     */
    private void add(String name, String commission) {
        type(R.id.editText1, name);
        type(R.id.editText2, commission);
        type(R.id.vat, "0.12");
        type(R.id.pse, "0.00005");
        type(R.id.sccp, "0.0001");
        type(R.id.sales_tax, "0.005");
        activity.findViewById(R.id.add_custom_fees).performClick();
    }

    private List<String> stored() {
        // Opens a separate data source and closes it after reading, so the names come from storage
        // and not from the spinner.
        CustomCalcDataSource ds = new CustomCalcDataSource(activity);
        ds.open();
        List<String> names = ds.getBrokerNames();
        ds.close();
        return names;
    }

    private Spinner spinner() {
        return (Spinner) activity.findViewById(R.id.spinner1);
    }

    @Test
    public void addedSetsAreListedAndShowOpensTheirCalculator() {
        add("Zeta", "0.0025");
        add("Alpha", "0.003");
        // Names are listed alphabetically, not in the order they were added: Zeta was added first
        // but sits at position 1.
        assertEquals(2, spinner().getCount());
        assertEquals("Alpha", spinner().getItemAtPosition(0));
        assertEquals("Zeta", spinner().getItemAtPosition(1));

        spinner().setSelection(0);
        activity.findViewById(R.id.show_calc).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // A custom set opens the calculator with broker code 10 and passes its commission as a
        // double extra.
        assertEquals(10, started.getIntExtra("BROKER", 0));
        assertEquals(0.003, started.getDoubleExtra("commission", 0), 0);

        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class, started)
                .setup().get();
        ((TextView) calculator.findViewById(R.id.buy_no_share)).setText("1000");
        ((TextView) calculator.findViewById(R.id.buy_price)).setText("10");
        calculator.findViewById(R.id.calcbuyBTN).performClick();
        // The 30.00 broker fee is 0.3% of 10,000. The 10,035.10 total adds VAT 3.60, PSE 0.50 and
        // SCCP 1.00 at the rates typed by add.
        assertEquals("30.00", ((TextView) calculator.findViewById(R.id.buy_broker_fee)).getText().toString());
        assertEquals("10035.10", ((TextView) calculator.findViewById(R.id.buy_total)).getText().toString());
    }

    @Test
    public void deleteRemovesTheSelectedSet() {
        add("Alpha", "0.003");
        add("Zeta", "0.0025");
        // Position 1 is Zeta because the list is sorted.
        spinner().setSelection(1);
        activity.findViewById(R.id.delete_calc).performClick();
        assertEquals(Arrays.asList("Alpha"), stored());
        assertEquals(1, spinner().getCount());

        // The second delete removes Alpha, the only set left.
        activity.findViewById(R.id.delete_calc).performClick();
        assertEquals(0, stored().size());
        assertEquals(0, spinner().getCount());
    }

    @Test
    public void blankFeeIsSavedAsZero() {
        add("Alpha", "");
        assertEquals(Arrays.asList("Alpha"), stored());
        activity.findViewById(R.id.show_calc).performClick();
        // The default of 1 makes this assertion prove that a 0 was actually sent for the blank
        // commission.
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getDoubleExtra("commission", 1), 0);
    }

    @Test
    public void showAndDeleteDoNothingWithNoSetSaved() {
        activity.findViewById(R.id.show_calc).performClick();
        activity.findViewById(R.id.delete_calc).performClick();
        // With nothing saved, neither button starts an activity or throws.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, spinner().getCount());
    }
}
