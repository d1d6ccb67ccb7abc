package com.rm.android.pse.calculator.aimara.aimara;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Number formats for the tabbed calculator's fields.
 */
public class AICalculatorUtil {

    /**
     * A money amount with grouping at two decimals, e.g. 10,029.50.
     */
    public static String formatNumber(BigDecimal amount) {
        DecimalFormat format = new DecimalFormat("#,##0.00");
        // DecimalFormat defaults to HALF_EVEN. HALF_UP makes 0.125 show as 0.13, like the other
        // formatter here.
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(amount);
    }

    /**
     * Two decimals without grouping, e.g. -1.25.
     */
    public static String simpleBigDecimalTwoDecimalFormatter(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A stored rate as plain text that parses back to the same value: 0.00005, 0.0025, 20.
     */
    public static String simpleFormatNumber(double value) {
        // valueOf goes through Double.toString, so 0.00005 keeps its short form. For 20.0,
        // stripping gives 2E+1, and toPlainString turns that into "20".
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
