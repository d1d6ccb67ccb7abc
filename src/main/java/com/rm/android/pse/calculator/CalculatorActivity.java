/*
 * Computes buy and sell fees for a stock trade and shows them, rounded to two decimals, in
 * TextViews. onCreate sets five rates from the launching intent: the extras when BROKER equals
 * ConstantValues.CUSTOM, otherwise a fixed 0.0025 commission plus shared constants. A button click
 * reads the form fields and calls buyFees or sellFees. sellFees first reruns buyFees so it can
 * read the shown buy total back and subtract it to get the gain or loss.
 */
package com.rm.android.pse.calculator;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rm.android.pse.calculator.util.ConstantValues;

import java.math.BigDecimal;

public class CalculatorActivity extends Activity {
	
	private int broker;
	/**
	 * Rates are fractions of gross (shares times price), except vat, which scales the commission
	 * amount; they stay null if the activity starts without extras.
	 */
	Double commission, vat, pse, sccp, sales;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calculator);
        
        Bundle extras = getIntent().getExtras();
        
        if(extras != null) 
        {
            broker = extras.getInt("BROKER");
            // Any other BROKER value, including each preset broker, gets the same default rates
            // below.
            if(broker == ConstantValues.CUSTOM){
            commission = extras.getDouble("commission");
            vat = extras.getDouble("vat");
            pse = extras.getDouble("pse");
            sccp = extras.getDouble("sccp_fee");
            sales = extras.getDouble("sales_tax");
            } else {
            	commission = 0.0025;
            	vat = ConstantValues.VAT_FEE;
                pse = ConstantValues.PSE_TXN_FEE;
                sccp = ConstantValues.SCCP_FEE;
                sales = ConstantValues.SALES_TAX_FEE;
            }
        }
        Log.i(PSECalculatorMainActivity.class.getName(),"***Calc parameters are - "+commission+", "+vat+", "+pse+", "+sccp+", "+sales+", ");
    }
    
    /**
     * Each fee is gross times its rate, and VAT is gross times commission times vat. Example: 1000
     * shares at 10.0 with commission 0.0025 gives gross 10000 and a broker fee of 25.00; with vat
     * 0.12 the VAT shows 3.00. The totals are summed from unrounded terms and rounded once, so
     * they can differ by a cent from adding up the shown fees.
     */
    private void buyFees(Integer iShares, Double iPrice){
    	
    	TextView txtView = (TextView) findViewById(R.id.buy_broker_fee);
    	txtView.setText(new BigDecimal(Double.valueOf(iShares * iPrice * commission)).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
    	
    	TextView txtView1 = (TextView) findViewById(R.id.buy_vat);
    	txtView1.setText(new BigDecimal(Double.valueOf(iShares * iPrice * commission * vat)).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
    	
    	TextView txtView2 = (TextView) findViewById(R.id.buy_pse);
    	txtView2.setText(new BigDecimal(Double.valueOf(iShares * iPrice * pse)).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
    	
    	TextView txtView3 = (TextView) findViewById(R.id.buy_sccp);
    	txtView3.setText(new BigDecimal(Double.valueOf(iShares * iPrice * sccp)).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
    	
    	TextView txtView4 = (TextView) findViewById(R.id.buy_total_fees);
    	txtView4.setText(new BigDecimal(Double.valueOf(iShares * iPrice * commission + iShares * iPrice * commission * vat
    			+ iShares * iPrice * pse + iShares * iPrice * sccp)).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
    	
    	TextView txtView5 = (TextView) findViewById(R.id.buy_total);
    	txtView5.setText(new BigDecimal(Double.valueOf((iShares * iPrice) + ( iShares * iPrice * commission + iShares * iPrice * commission * vat
    			+ iShares * iPrice * pse + iShares * iPrice * sccp))).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
    }
    
    /**
     * Runs buyFees with the sell form's share count and the buy form's price, so the buy side is
     * recomputed for the quantity sold before its total is read back below. Sales tax is charged
     * only on this side.
     */
    private void sellFees(Integer iShares, Double iPrice, Double buyPrice){
    	buyFees(iShares, buyPrice);
    	
    	TextView txtView = (TextView) findViewById(R.id.sell_broker_fee);
    	txtView.setText(new BigDecimal(Double.valueOf(iShares * iPrice * commission)).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
    	
    	TextView txtView1 = (TextView) findViewById(R.id.sell_vat);
    	txtView1.setText(new BigDecimal(Double.valueOf(iShares * iPrice * commission * vat)).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
    	
    	TextView txtView2 = (TextView) findViewById(R.id.sell_pse);
    	txtView2.setText(new BigDecimal(Double.valueOf(iShares * iPrice * pse)).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
    	
    	TextView txtView3 = (TextView) findViewById(R.id.sell_sccp);
    	txtView3.setText(new BigDecimal(Double.valueOf(iShares * iPrice * sccp)).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
    	
    	TextView txtView4 = (TextView) findViewById(R.id.sell_sales);
    	txtView4.setText(new BigDecimal(Double.valueOf(iShares * iPrice * sales)).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
    	
    	TextView txtView5 = (TextView) findViewById(R.id.sell_total_fees);
    	txtView5.setText(new BigDecimal(Double.valueOf(iShares * iPrice * commission + iShares * iPrice * commission * vat
    			+ iShares * iPrice * pse + iShares * iPrice * sccp + iShares * iPrice * sales)).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
    	
    	TextView txtView6 = (TextView) findViewById(R.id.sell_total);
    	txtView6.setText(new BigDecimal(Double.valueOf((iShares * iPrice) - ( iShares * iPrice * commission + iShares * iPrice * commission * vat
    			+ iShares * iPrice * pse + iShares * iPrice * sccp + iShares * iPrice * sales))).setScale(2,BigDecimal.ROUND_HALF_UP).toString());

        // This read depends on buyFees having run at the top of this method; the text holds the
        // total already rounded to two decimals.
        TextView txtView7 = (TextView) findViewById(R.id.buy_total);
        String buyTotal = txtView7.getText().toString();

        // Gain or loss is the unrounded net proceeds (gross minus all five fees) less the rounded
        // buy total; a negative value is a loss.
        Double gl = ((iShares * iPrice) - ( iShares * iPrice * commission + iShares * iPrice * commission * vat
                + iShares * iPrice * pse + iShares * iPrice * sccp + iShares * iPrice * sales)) - Double.valueOf(buyTotal);

        TextView txtView8 = (TextView) findViewById(R.id.sell_gl);
        txtView8.setText(new BigDecimal(Double.valueOf(gl)).setScale(2,BigDecimal.ROUND_HALF_UP).toString());

    }
    
    public void clickEventHandler(View view) {
    	// A blank field leaves these at 0, so every amount shows 0.00; non-numeric text makes
    	// valueOf throw NumberFormatException.
    	Integer iShares = 0;
    	Double iPrice = 0.0;
    	

        switch (view.getId()) {
        
        case R.id.calcbuyBTN:
        	Log.i(PSECalculatorMainActivity.class.getName(),"***Calc buy button is clicked!");
        	EditText shares = (EditText) findViewById(R.id.buy_no_share);
        	String noOfShares = shares.getText().toString();
        	if(!"".equalsIgnoreCase(noOfShares))
        	iShares = Integer.valueOf(noOfShares);
        	EditText price = (EditText) findViewById(R.id.buy_price);
        	String actualPrice = price.getText().toString();
        	if(!"".equalsIgnoreCase(actualPrice))
        	iPrice = Double.valueOf(actualPrice);
        	buyFees(iShares, iPrice);
            break;
        
        case R.id.calcsellBTN:
        	Log.i(PSECalculatorMainActivity.class.getName(),"***Calc sell button is clicked!");
        	EditText sharesS = (EditText) findViewById(R.id.sell_no_share);
        	String noOfSharesS = sharesS.getText().toString();
        	if(!"".equalsIgnoreCase(noOfSharesS))
        	iShares = Integer.valueOf(noOfSharesS);
        	EditText priceS = (EditText) findViewById(R.id.sell_price);
        	String actualPriceS = priceS.getText().toString();
        	if(!"".equalsIgnoreCase(actualPriceS))
        	iPrice = Double.valueOf(actualPriceS);
        	// When the sell count exceeds the buy count nothing is computed, and the previous sell
        	// figures stay on screen.
        	if(!isBuySharesLessThanSellShares()){
        	sellFees(iShares, iPrice, getBuyPrice());
        	}
            break;
        }
    }

    /**
     * A blank buy price gives 0.0, so the sale is measured against a zero buy cost.
     */
    private Double getBuyPrice(){
    	Double iPrice = 0.0;
    	EditText price = (EditText) findViewById(R.id.buy_price);
    	String actualPrice = price.getText().toString();
    	if(!"".equalsIgnoreCase(actualPrice))
    	iPrice = Double.valueOf(actualPrice);
    	return iPrice;
    }
    
    /**
     * Blank fields count as 0, and equal counts return false, so selling every bought share is
     * allowed.
     */
    private boolean isBuySharesLessThanSellShares(){
    	boolean sharesLessThan = false;
    	String buyShares = ((EditText) findViewById(R.id.buy_no_share)).getText().toString();
    	String sellShares = ((EditText) findViewById(R.id.sell_no_share)).getText().toString();
    	sharesLessThan = ("".equals(buyShares) ? 0 : Integer.valueOf(buyShares))
    			< ("".equals(sellShares) ? 0 : Integer.valueOf(sellShares));
    	return sharesLessThan;
    }
}
