/*
 * Mutable static fee rates stored as fractions, plus a minimum commission amount; any code can
 * reassign them.
 */
package com.rm.android.pse.calculator.db.aimara;

public class OriginalFees {

    public static double commission = 0.0025;
    public static double vat = 0.12;
    public static double pse = 0.00005;
    public static double sccp = 0.0001;
    public static double sales = 0.0050;
    public static double minimumCommission = 20.0;
}
