/*
 * Holds fixed shared fee rates as fractions, where 0.12 equals twelve percent.
 */
package com.rm.android.pse.calculator.util;

public class ConstantValues {

    public static final double VAT_FEE = 0.12;
    public static final double PSE_TXN_FEE = 0.00005;
    public static final double SCCP_FEE = 0.00010;
    public static final double SALES_TAX_FEE = 0.005;

    /**
     * Distinct integer codes, with CUSTOM set apart at 10 rather than 4.
     */
    public static final int BPI_TRADE = 1;
    public static final int COL_FINANCIAL = 2;
    public static final int FIRST_METRO = 3;
    public static final int CUSTOM = 10;

}
