/*
 * Opens and creates the psecalc07.db SQLite file that holds the custom_calc table used by
 * CustomCalcDataSource. SQLiteOpenHelper calls onCreate the first time the file is opened and
 * onUpgrade when DATABASE_VERSION is raised above the stored version.
 */
package com.rm.android.pse.calculator.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MySQLiteHelper extends SQLiteOpenHelper {
    
    /**
     * These column names are shared with CustomCalcDataSource, so changing one here changes both
     * the schema and every query that uses it.
     */
    public static final String TABLE_CUSTOM_CALC = "custom_calc";
    public static final String CUSTOM_CALC_ID = "custom_calc_id";
    public static final String BROKER_NAME = "broker_name";
    public static final String COMMISSION = "commission";
    public static final String VAT = "vat";
    public static final String PSE = "pse";
    public static final String SCCP_FEE = "sccp_fee";
    public static final String SALES_TAX = "sales_tax";
    
    private static final String DATABASE_NAME = "psecalc07.db";
    /**
     * Raising this value makes onUpgrade drop custom_calc together with all its rows.
     */
    private static final int DATABASE_VERSION = 1;
    
    // database creation statements
    private static final String CREATE_CUSTOM_CALC_TABLE = "create table " + TABLE_CUSTOM_CALC + "( " +
    		CUSTOM_CALC_ID + " integer primary key autoincrement, " + BROKER_NAME + " text not null unique, " +
    		COMMISSION + " double default 0, " + VAT + " double default 0, " + PSE + " double default 0, " +
    		SCCP_FEE + " double default 0, " + SALES_TAX + " double default 0);";

    /**
     * Passing null as the cursor factory gives the default cursors. The file is not opened here
     * but on the first getWritableDatabase call.
     */
    public MySQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i(MySQLiteHelper.class.getName(), "Creating MySQLite tables!");
        // The table makes broker_name NOT NULL UNIQUE and gives each fee column a default of 0, so
        // a row inserted without a fee reads back as 0.
        db.execSQL(CREATE_CUSTOM_CALC_TABLE);
    }

    /**
     * Drops the table and re-runs onCreate, so a version bump starts from an empty table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(MySQLiteHelper.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CUSTOM_CALC);
        onCreate(db);
    }
}
