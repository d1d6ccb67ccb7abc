/*
 * Names the TB_FEES table and its columns and holds its create statement.
 */
package com.rm.android.pse.calculator.db.aimara;

public class FeesTable {

    public static final String FEES_TABLE = "TB_FEES";
    public static final String FEES_ID = "FID";
    public static final String BROKER_ID = "BID";
    public static final String FEES_NAME = "FNAME";
    public static final String COMMISSION = "FCOMM";
    public static final String VAT = "FVAT";
    public static final String PSE = "FPSE";
    public static final String SCCP = "FSCCP";
    public static final String SALES = "FSALES";
    public static final String DEFAULT_COMMISION = "DCOMM";

    /**
     * DefaultFees.readDefaultFees reads by position in this order, from 0 for the id through 7 for
     * DCOMM, so the order must not change.
     */
    public static String[] allColumns = { FEES_ID, FEES_NAME, COMMISSION, VAT, PSE, SCCP, SALES,
            DEFAULT_COMMISION };

    /**
     * DefaultFees.insertDefault supplies only FNAME, so these column defaults become the seeded
     * fees. The DCOMM value is the one AIParameters.getDefaultBrokerfee later returns.
     */
    public static final String CREATE_TB_FEES = "create table " + FEES_TABLE + "( " + FEES_ID + " integer primary key autoincrement, "
            + FEES_NAME + " varhar(20) not null, " + COMMISSION + " double default 0.0025, " + VAT + " double default 0.12, "
            + PSE + " double default 0.00005, " + SCCP + " double default 0.0001, " + SALES + " double default 0.005, "
            + DEFAULT_COMMISION + " double default 20.00 );";

}
