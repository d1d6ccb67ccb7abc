/*
 * Holds one fixed broker fee rate as a fraction, 0.00250 meaning 0.25 percent.
 */
package com.rm.android.pse.calculator.util;

public class ColFinancialConstantValues {

    public static final double BROKER_FEE = 0.00250;
}
