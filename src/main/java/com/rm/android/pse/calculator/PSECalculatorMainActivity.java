/*
 * Home screen that routes button clicks. Each of three preset broker buttons opens
 * CalculatorActivity with its own BROKER constant, and the custom button opens CustomActivity with
 * no extras.
 */
package com.rm.android.pse.calculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.rm.android.pse.calculator.util.ConstantValues;

public class PSECalculatorMainActivity extends Activity {
	
	private Intent intent;
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
    }

	public void clickEventHandler(View view) {

		switch (view.getId()) {

		case R.id.bpitradeBTN:
			Log.i(PSECalculatorMainActivity.class.getName(),
					"***BPITrade is clicked!");
			// CalculatorActivity treats every non-CUSTOM broker value alike, so these three
			// buttons lead to the same rates.
			intent = new Intent(this, CalculatorActivity.class);
			intent.putExtra("BROKER", ConstantValues.BPI_TRADE);
			startActivity(intent);
			break;

		case R.id.colfinancialBTN:
			Log.i(PSECalculatorMainActivity.class.getName(),
					"***ColFinancial is clicked!");
			intent = new Intent(this, CalculatorActivity.class);
			intent.putExtra("BROKER", ConstantValues.COL_FINANCIAL);
			startActivity(intent);
			break;

		case R.id.firstmetroBTN:
			Log.i(PSECalculatorMainActivity.class.getName(),
					"***FirstMetro is clicked!");
			intent = new Intent(this, CalculatorActivity.class);
			intent.putExtra("BROKER", ConstantValues.FIRST_METRO);
			startActivity(intent);
			break;
			
		case R.id.customBTN:
			Log.i(PSECalculatorMainActivity.class.getName(),
					"***Custom button is clicked!");
			// No BROKER extra is set here; CustomActivity builds its own intent with CUSTOM and
			// the chosen rates.
			intent = new Intent(this, CustomActivity.class);
			startActivity(intent);
			break;
		}
	}
}
