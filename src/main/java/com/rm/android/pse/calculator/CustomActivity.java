/*
 * Lets the user save named sets of custom fee rates, pick one from a spinner, and either open the
 * calculator with it or delete it. Each action opens a new CustomCalcDataSource, performs one
 * operation and closes it. After an insert or delete, populateSpinner reloads the broker names so
 * the spinner matches the stored list.
 */
package com.rm.android.pse.calculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.rm.android.pse.calculator.db.CustomCalcDataSource;
import com.rm.android.pse.calculator.util.ConstantValues;

import java.util.List;
import java.util.Map;

public class CustomActivity extends Activity {
	CustomCalcDataSource ds;
	Spinner spinner;
	Intent intent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom);
		populateSpinner();
	}

	/**
	 * Replaces the spinner's adapter with a fresh list of stored broker names. The spinner field
	 * is assigned here, so the click handlers rely on onCreate having called this first.
	 */
	private void populateSpinner() {
		ds = new CustomCalcDataSource(this);
		ds.open();
		
		List<String> list = ds.getBrokerNames();
		ds.close();
		
			spinner = (Spinner) findViewById(R.id.spinner1);
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, list);
			dataAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(dataAdapter);

	}

	// a blank fee is saved as 0, the column's default
	private double feeOf(EditText field) {
		String text = field.getText().toString();
		return "".equals(text) ? 0 : Double.valueOf(text);
	}

	public void clickEventHandler(View view) {
		String calculatorName;
		Map<String, Double> m = null;
		switch (view.getId()) {

		case R.id.add_custom_fees:
			Log.i(PSECalculatorMainActivity.class.getName(),
					"***Add custom button is clicked!");
			EditText brokerName = (EditText) findViewById(R.id.editText1);
			EditText commission = (EditText) findViewById(R.id.editText2);
			EditText vat = (EditText) findViewById(R.id.vat);
			EditText pse = (EditText) findViewById(R.id.pse);
			EditText sccp = (EditText) findViewById(R.id.sccp);
			EditText sales_tax = (EditText) findViewById(R.id.sales_tax);
			
			ds = new CustomCalcDataSource(this);
			ds.open();

			// The name is stored as typed, with no check here for a blank name. Only the name
			// field is cleared afterwards, so the fee fields keep their values for the next entry.
			ds.insert(brokerName.getText().toString(), feeOf(commission), feeOf(vat), feeOf(pse),
					feeOf(sccp), feeOf(sales_tax));
			ds.close();
			brokerName.setText("");
			populateSpinner();
			break;

		case R.id.show_calc:
			Log.i(PSECalculatorMainActivity.class.getName(),
					"***Show calculator button is clicked!");
			calculatorName = String.valueOf(spinner
					.getSelectedItem());
			ds = new CustomCalcDataSource(this);
			ds.open();
			if(!"".equals(calculatorName)){
			 m = ds.select(calculatorName);
			}
			ds.close();
			// nothing to show when no calculator was selected
			if (m == null || m.isEmpty()) {
				break;
			}
			Log.i(PSECalculatorMainActivity.class.getName(),"***Map value is - "+m.toString());
			// The extra keys must match the ones CalculatorActivity reads, and setting BROKER to
			// CUSTOM is what makes it use them instead of its defaults.
			intent = new Intent(this, CalculatorActivity.class);
			intent.putExtra("BROKER", ConstantValues.CUSTOM);
			intent.putExtra("commission", m.get("commission"));
			intent.putExtra("vat", m.get("vat"));
			intent.putExtra("pse", m.get("pse"));
			intent.putExtra("sccp_fee", m.get("sccp_fee"));
			intent.putExtra("sales_tax", m.get("sales_tax"));
			startActivity(intent);
			
			break;

			case R.id.delete_calc:
			calculatorName = String.valueOf(spinner
					.getSelectedItem());
			Log.i(PSECalculatorMainActivity.class.getName(),
					"***Delete custom button is clicked - "+calculatorName);
			ds = new CustomCalcDataSource(this);
			ds.open();
			if(!"".equals(calculatorName)){
				ds.delete(calculatorName);
			}
			ds.close();
			// Rebuilding the spinner after the delete removes the deleted name from the list.
			populateSpinner();
			break;
		}
	}

}
