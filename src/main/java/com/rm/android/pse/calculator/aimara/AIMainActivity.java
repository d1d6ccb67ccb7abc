/*
 * Hosts the Buy, Sell and Setting pages in a ViewPager and keeps action-bar tabs and pages in step
 * in both directions. On creation it binds the database singleton to this activity and inserts
 * default fees. Every button click arrives at clickEventHandler and is dispatched by view id. For
 * Buy and Sell it first parses the form into the shared fields noOfShares, buyPrice and sellPrice,
 * then has AIDisplayFees fill the result views, so parsing must come first. Save stores the typed
 * settings and redisplays the values read back from the database.
 */
package com.rm.android.pse.calculator.aimara;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.rm.android.pse.calculator.R;
import com.rm.android.pse.calculator.aimara.aimara.AICalculatorUtil;
import com.rm.android.pse.calculator.aimara.display.AIDisplayFees;
import com.rm.android.pse.calculator.aimara.util.AIParameters;
import com.rm.android.pse.calculator.db.aimara.DefaultFees;
import com.rm.android.pse.calculator.db.aimara.Fees;
import com.rm.android.pse.calculator.db.aimara.MySQLiteHelperDS;

import java.math.BigDecimal;
import java.math.BigInteger;

public class AIMainActivity extends FragmentActivity implements ActionBar.TabListener {
	
	private AITabsPagerAdapter mAdapter;
	private ActionBar actionBar;
	// Tab titles
	private String[] tabs = { "Buy", "Sell", "Setting" };
	private com.google.android.gms.ads.AdView mAdView;
	/**
	 * Shared between setNoOfSharesAndPrice and the display methods and overwritten on each
	 * calculation; sellPrice is only set by a sell action, so it stays null until the first sell
	 * calculation.
	 */
	private BigInteger noOfShares;
	private BigDecimal buyPrice;
	private BigDecimal sellPrice;
	private TextView buyBrokerFee;
	private TextView buyVatFee;
	private TextView buyPseFee;
	private TextView buySccpFee;
	private TextView buyTotalFee;
	private TextView buyTotalPriceWithFee;
	private TextView sellBrokerFee;
	private TextView sellVatFee;
	private TextView sellPseFee;
	private TextView sellSccpFee;
	private TextView sellSalesFee;
	private TextView sellTotalFee;
	private TextView sellTotalPriceWithFee;
	private TextView sellProfitLoss;
	private TextView sellPercent;
    private ViewPager viewPager;
	private Fees fees;
	private com.google.android.gms.ads.AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ai_main);
        // The pager's page positions follow the tabs array order, so a tab index doubles as a page
        // index.
        viewPager = (ViewPager) findViewById(R.id.pse);
        actionBar = getActionBar();
		mAdapter = new AITabsPagerAdapter(getSupportFragmentManager());

		viewPager.setAdapter(mAdapter);
		actionBar.setHomeButtonEnabled(false);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		// Adding Tabs
		for (String tab_name : tabs) {
			// Each tab reports selection back to this activity, which moves the pager in
			// onTabSelected.
			actionBar.addTab(actionBar.newTab().setText(tab_name).setTabListener(this));
		}
		/**
		 * on swiping the viewpager make respective tab selected
		 * */
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			// Swipes update the selected tab here; taps on tabs go the other way through
			// onTabSelected.
			@Override
			public void onPageSelected(int position) {
				// on changing the page
				// make respected tab selected
				actionBar.setSelectedNavigationItem(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

        // create database instance
        MySQLiteHelperDS.getInstance().createDbInstance(this);
        // createDbInstance gives the singleton this activity's context and must come before open;
        // the database is opened only for the default-fee insert and closed again.
        MySQLiteHelperDS.getInstance().open();
        MySQLiteHelperDS.getInstance().insertDefaultFees();
        MySQLiteHelperDS.getInstance().close();

	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// The tab position maps directly to the page position, for example Setting at 2 shows the
		// third page.
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	//method to implement 'onClick' events
	public void clickEventHandler(View v){
		// An id not listed here does nothing except hide the keyboard below.
		switch(v.getId()){
		case R.id.calcbuyBTN: //calculate buy
			Log.i(AIMainActivity.class.getName(), "*****Calculate buy button is clicked!");
			//get values from buy form
			getBuyNoOfSharesAndPrice(AIParameters.BUY_ACTION);
			//compute and display buy fees
			displayBuyFees(AIParameters.BUY_ACTION);
			break;
		case R.id.calcsellBTN:
			Log.i(AIMainActivity.class.getName(), "*****Calculate sell button is clicked!");
			//get values from sell form
			getSellNoOfSharesAndPrice(AIParameters.SELL_ACTION);
			//compute and display sell fees
			displaySellFees(AIParameters.SELL_ACTION);
			break;
		case R.id.saveSettingBTN:
			Log.i(AIMainActivity.class.getName(), "*****Update setting button is clicked!");
			//save new setting to database
			updateSetting();
			break;
		}
		// Runs after every click so the soft keyboard closes once a result or save is shown;
		// HIDE_NOT_ALWAYS leaves a keyboard open if the user opened it explicitly.
		InputMethodManager inputManager =
                (InputMethodManager) getSystemService(
                	Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(
                v.getWindowToken(), 
                InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	private void displayBuyFees(String action) {
		// Views are looked up on each click from the activity, which finds them inside the page
		// fragments currently attached.
		this.buyBrokerFee = (TextView) findViewById(R.id.buy_broker_fee);
		this.buyVatFee = (TextView) findViewById(R.id.buy_vat);
		this.buyPseFee = (TextView) findViewById(R.id.buy_pse);
		this.buySccpFee = (TextView) findViewById(R.id.buy_sccp);
		this.buyTotalFee = (TextView) findViewById(R.id.buy_total_fees);
		this.buyTotalPriceWithFee = (TextView) findViewById(R.id.buy_total);

		// Buy has no sales fee, profit/loss or percent views, so null is passed for those three.
		AIDisplayFees.displayFees(action,noOfShares,buyPrice, sellPrice,
				buyBrokerFee, buyVatFee, buyPseFee,
		        buySccpFee, null, buyTotalFee, 
		        buyTotalPriceWithFee, null, null);
	}
	
	private void displaySellFees(String action) {
		this.sellBrokerFee = (TextView) findViewById(R.id.sell_broker_fee);
		this.sellVatFee = (TextView) findViewById(R.id.sell_vat);
		this.sellPseFee = (TextView) findViewById(R.id.sell_pse);
		this.sellSccpFee = (TextView) findViewById(R.id.sell_sccp);
		this.sellSalesFee = (TextView) findViewById(R.id.sell_sales_fee);
		this.sellTotalFee = (TextView) findViewById(R.id.sell_total_fee);
		this.sellTotalPriceWithFee = (TextView) findViewById(R.id.sell_total_price);
		this.sellProfitLoss = (TextView) findViewById(R.id.sell_profit_loss);
		this.sellPercent = (TextView) findViewById(R.id.sell_percent);

		// Sell passes all nine result views, including profit/loss and percent, which use the buy
		// price read from the sell form.
		AIDisplayFees.displayFees(action,noOfShares,buyPrice, sellPrice,
				sellBrokerFee, sellVatFee, sellPseFee,
				sellSccpFee, sellSalesFee, sellTotalFee,
				sellTotalPriceWithFee, sellProfitLoss,
				sellPercent);
	}
	
	private void getBuyNoOfSharesAndPrice(String action) {
		EditText noShare = (EditText) findViewById(R.id.no_share);
		EditText askingPrice = (EditText) findViewById(R.id.buy_price);
		// The buy form has no asking price field, and setNoOfSharesAndPrice reads the fourth
		// argument only for SELL_ACTION, so null is passed.
		setNoOfSharesAndPrice(action, noShare, askingPrice, null);
	}

	private void getSellNoOfSharesAndPrice(String action) {
		EditText noShare = (EditText) findViewById(R.id.sell_no_share);
		// The sell form has its own buy price field, which replaces buyPrice so profit is measured
		// against it.
		EditText buyPrice = (EditText) findViewById(R.id.sell_buy_price);
		EditText askingPrice = (EditText) findViewById(R.id.sell_price);
		setNoOfSharesAndPrice(action, noShare, buyPrice, askingPrice);
	}
	
	private void setNoOfSharesAndPrice(	String action, 
						EditText noShareEditText, 
						EditText buyEditText,
						EditText askingPriceEditText ) {
		// An empty field becomes zero, so "" gives 0 shares. Any other text goes straight to
		// BigInteger, so "1000" gives 1000, while "10.5", "1,000" or a lone space throw
		// NumberFormatException.
		String val = noShareEditText.getText().toString();
		if(!"".equalsIgnoreCase(val)) {
			noOfShares = new BigInteger(val);	
		} else {
			noOfShares = BigInteger.ZERO;
		}
		
		val = buyEditText.getText().toString();
		if(!"".equalsIgnoreCase(val)) {
			// BigDecimal keeps the typed scale, so "12.50" stays 12.50.
			buyPrice = new BigDecimal(val);
		} else {
			buyPrice = BigDecimal.ZERO;
		}
		
		// Only a sell action changes sellPrice; a buy leaves the previous value in place.
		if(AIParameters.SELL_ACTION.equalsIgnoreCase(action)) {
			val = askingPriceEditText.getText().toString();
			if(! "".equalsIgnoreCase(val)) {
				sellPrice = new BigDecimal(val);
			} else {
				sellPrice = BigDecimal.ZERO;
			}
		}
	}
	
	// update setting
	public void updateSetting() {
		// These ids belong to the Setting page, so the fields must be present when Save is
		// clicked.
		EditText minimumBroker = (EditText) findViewById(R.id.setting_minimum_broker);
		EditText broker = (EditText) findViewById(R.id.setting_broker);
		EditText vat = (EditText) findViewById(R.id.setting_vat);
		EditText pse = (EditText) findViewById(R.id.setting_pse);
		EditText sccp = (EditText) findViewById(R.id.setting_sccp);
		EditText sales = (EditText) findViewById(R.id.setting_sales);

		// Raw text is passed in the order minimum broker, broker, vat, pse, sccp, sales, which
		// must match the parameter order of DefaultFees.insert.
		DefaultFees.insert(
				minimumBroker.getText().toString(),
				broker.getText().toString(),
				vat.getText().toString(),
				pse.getText().toString(),
				sccp.getText().toString(),
				sales.getText().toString());

		// open database
		MySQLiteHelperDS.getInstance().open();
		// The reset and read-back let the form show the values as they come back from the
		// database, formatted by simpleFormatNumber, rather than the raw text typed in.
		MySQLiteHelperDS.getInstance().resetFeesSetting(MySQLiteHelperDS.getInstance().getDatabase());
		MySQLiteHelperDS.getInstance().close();
		fees = MySQLiteHelperDS.getInstance().getFeesSetting();

		broker.setText(AICalculatorUtil.simpleFormatNumber(fees.getCommission()));
		vat.setText(AICalculatorUtil.simpleFormatNumber(fees.getVat()));
		pse.setText(AICalculatorUtil.simpleFormatNumber(fees.getPse()));
		sccp.setText(AICalculatorUtil.simpleFormatNumber(fees.getSccp()));
		sales.setText(AICalculatorUtil.simpleFormatNumber(fees.getSales()));
		minimumBroker.setText(AICalculatorUtil.simpleFormatNumber(fees.getMinimumCommission()));
	}
}
