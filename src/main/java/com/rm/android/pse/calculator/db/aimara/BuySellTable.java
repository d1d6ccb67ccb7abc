/*
 * Names the TB_BUYSELL table and its columns and holds its create statement, which the aimara
 * MySQLiteHelper runs. BUY and SELL default to 0.
 */
package com.rm.android.pse.calculator.db.aimara;

public class BuySellTable {

    public static final String BUYSELL_TABLE = "TB_BUYSELL";
    public static final String BUYSELL_ID = "BID";

    public static final String BUY = "BUY";
    public static final String SELL = "SELL";

    public static String[] allColumns = { BUYSELL_ID, BUY, SELL };

    public static final String CREATE_TB_BUYSELL = "create table " + BUYSELL_TABLE + "( " + BUYSELL_ID + " integer primary key autoincrement, "
            + BUY + "  " + "bigint default 0, " + SELL + " bigint default 0 );";

}
