/*
 * Turns the fee rates cached in the MySQLiteHelperDS singleton into BigDecimal values, and holds
 * the buy and sell action codes. Each getter reads getFeesSetting() afresh, so it reflects the
 * last load or reset of that cache, which must be loaded before any getter runs.
 */
package com.rm.android.pse.calculator.aimara.util;

import android.util.Log;

import com.rm.android.pse.calculator.db.aimara.Fees;
import com.rm.android.pse.calculator.db.aimara.MySQLiteHelperDS;

import java.math.BigDecimal;

/**
 * To store parameter values to be used by Calculator
 * 
 */
public class AIParameters {

    public static String BUY_ACTION = "B";
    public static String SELL_ACTION = "S";

    private Fees fees;

    public AIParameters() {
    }

    /**
     * BigDecimal.valueOf goes through the double's decimal string form, so a stored 0.0025 becomes
     * exactly 0.0025 rather than its long binary expansion.
     */
    public static BigDecimal getBrokerFee() {
        return BigDecimal.valueOf(MySQLiteHelperDS.getInstance().getFeesSetting().getCommission());
    }

    public static BigDecimal getVatFee() {
        return BigDecimal.valueOf(MySQLiteHelperDS.getInstance().getFeesSetting().getVat());
    }

    public static BigDecimal getPseFee() {
        return BigDecimal.valueOf(MySQLiteHelperDS.getInstance().getFeesSetting().getPse());
    }

    public static BigDecimal getSccpFee() {
        return BigDecimal.valueOf(MySQLiteHelperDS.getInstance().getFeesSetting().getSccp());
    }

    public static BigDecimal getSalesFee() {
        return BigDecimal.valueOf(MySQLiteHelperDS.getInstance().getFeesSetting().getSales());
    }

    /**
     * Returns the minimum commission held in the cache, which DefaultFees.readDefaultFees loads
     * from the DCOMM column.
     */
    public static BigDecimal getDefaultBrokerfee() {
        Log.i(AIParameters.class.getName(), "***** Minimum commission is " + MySQLiteHelperDS.getInstance().getFeesSetting().getMinimumCommission());
        return BigDecimal.valueOf(MySQLiteHelperDS.getInstance().getFeesSetting().getMinimumCommission());
    }
}
