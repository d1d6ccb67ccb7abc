package com.rm.android.pse.calculator.aimara.display;

import android.graphics.Color;
import android.widget.TextView;

import com.rm.android.pse.calculator.aimara.aimara.AICalculatorUtil;
import com.rm.android.pse.calculator.aimara.calculator.Calculator;
import com.rm.android.pse.calculator.aimara.util.AIParameters;
import com.rm.android.pse.calculator.db.aimara.MySQLiteHelperDS;

import java.math.BigDecimal;
import java.math.BigInteger;

public class AIDisplayFees {

    /**
     * 
     * Displays the fees breakdown
     * 
     * @param action
     *            Either buy or sell
     * @param noOfShares
     *            Total shares. If buy, this refers to the number of shares to
     *            buy. If sell, it refers to the number of shares in inventory
     *            to sell
     * @param buyPrice
     *            The buying price if buy is selected
     * @param sellPrice
     *            The selling price if sell is selected
     */
    public static void displayFees(String action, BigInteger noOfShares, BigDecimal buyPrice,
            BigDecimal sellPrice, TextView brokerFee, TextView vatFee, TextView pseFee,
            TextView sccpFee, TextView salesFee, TextView totalFee, TextView totalBuyPriceWithFee,
            TextView profitLoss, TextView sellPercent) {
        BigDecimal totalPrice;
        
        // Re-read the fees from the database so the cached fees setting
        // reflects the latest values in the fees table
        MySQLiteHelperDS.getInstance().open();
        // reset settings
        MySQLiteHelperDS.getInstance().resetFeesSetting(
                MySQLiteHelperDS.getInstance().getDatabase());
        MySQLiteHelperDS.getInstance().close();

        // The sell branch uses sellPrice and the buy branch buyPrice, so only the price for the
        // chosen action must be non-null; the sell branch also needs buyPrice for profit.
        BigDecimal noOfSharesBigDecimal = new BigDecimal(noOfShares);
        if (AIParameters.SELL_ACTION.equalsIgnoreCase(action)) {
            totalPrice = noOfSharesBigDecimal.multiply(sellPrice);
        } else {
            totalPrice = noOfSharesBigDecimal.multiply(buyPrice);
        }

        brokerFee.setText(AICalculatorUtil.formatNumber(Calculator.getBrokerFee(totalPrice)));
        vatFee.setText(AICalculatorUtil.formatNumber(Calculator.getVatFee(totalPrice)));
        pseFee.setText(AICalculatorUtil.formatNumber(Calculator.getPseFee(totalPrice)));
        sccpFee.setText(AICalculatorUtil.formatNumber(Calculator.getSccpFee(totalPrice)));

        // Only a sale adds the sales fee; a buy shows broker, VAT, PSE and SCCP fees alone.
        if (AIParameters.SELL_ACTION.equalsIgnoreCase(action)) {
            totalFee.setText(AICalculatorUtil.formatNumber(Calculator.getBrokerFee(totalPrice).add(
                    Calculator.getVatFee(totalPrice)).add(Calculator.getPseFee(totalPrice)).add(
                    Calculator.getSccpFee(totalPrice)).add(Calculator.getSalesFee(totalPrice))));

            // when selling, this is the sale amount less all fees
            BigDecimal arrivedTotalBuyPriceWithFee = totalPrice.subtract(Calculator
                    .getBrokerFee(totalPrice).add(Calculator.getVatFee(totalPrice)).add(
                            Calculator.getPseFee(totalPrice)).add(Calculator.getSccpFee(totalPrice))
                    .add(Calculator.getSalesFee(totalPrice)));

            totalBuyPriceWithFee.setText(AICalculatorUtil.formatNumber(arrivedTotalBuyPriceWithFee));

            salesFee.setText(AICalculatorUtil.formatNumber(Calculator.getSalesFee(totalPrice)));
            
            // Profit is net sale proceeds minus the buy cost with fees, computed from buyPrice for
            // the same number of shares.
            BigDecimal arrivedProfitLoss = totalPrice.subtract(
                    Calculator.getBrokerFee(totalPrice).add(Calculator.getVatFee(totalPrice)).add(
                            Calculator.getPseFee(totalPrice)).add(Calculator.getSccpFee(totalPrice))
                            .add(Calculator.getSalesFee(totalPrice))).subtract(
                    Calculator.getTotalBuyPriceWithFee(noOfSharesBigDecimal.multiply(buyPrice)));
            
            // Both profit and percent take the same colour: red when the result is below zero,
            // green for zero or more.
            if (arrivedProfitLoss.signum() == -1) {
                profitLoss.setTextColor(Color.parseColor("#FF0000"));
                sellPercent.setTextColor(Color.parseColor("#FF0000"));
            } else {
                profitLoss.setTextColor(Color.parseColor("#006600"));
                sellPercent.setTextColor(Color.parseColor("#006600"));
            }
            
            profitLoss.setText(AICalculatorUtil.formatNumber(arrivedProfitLoss));

            // Divides by the buy cost with fees at 4 decimal places, rounding half up; a zero
            // cost, for example a buy price of 0, throws ArithmeticException. Example:
            // -12.5 over 1000 gives -0.0125, shown as -1.25%.
            BigDecimal profitLossRatio = arrivedProfitLoss.divide(Calculator.getTotalBuyPriceWithFee(noOfSharesBigDecimal
                    .multiply(buyPrice)), 4, BigDecimal.ROUND_HALF_UP);
            
            sellPercent.setText(AICalculatorUtil.simpleBigDecimalTwoDecimalFormatter(profitLossRatio
                    .multiply(new BigDecimal(100)))
                    + "%");
        } else {
            // On a buy, fees are added to the cost instead of being subtracted from proceeds.
            totalFee.setText(AICalculatorUtil.formatNumber(Calculator.getBrokerFee(totalPrice).add(
                    Calculator.getVatFee(totalPrice)).add(Calculator.getPseFee(totalPrice)).add(
                    Calculator.getSccpFee(totalPrice))));
            totalBuyPriceWithFee.setText(AICalculatorUtil.formatNumber(totalPrice.add(Calculator
                    .getBrokerFee(totalPrice).add(Calculator.getVatFee(totalPrice)).add(
                            Calculator.getPseFee(totalPrice)).add(Calculator.getSccpFee(totalPrice)))));
        }
    }
}
