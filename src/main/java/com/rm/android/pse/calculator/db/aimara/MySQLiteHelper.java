/*
 * Opens the aimaradb.db file that holds TB_FEES and TB_BUYSELL, separate from psecalc07.db.
 * onCreate runs only on the first open of a missing file and creates both tables; DefaultFees and
 * DefaultBuySell add the rows.
 */
package com.rm.android.pse.calculator.db.aimara;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MySQLiteHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "aimaradb.db";
    private static final int DATABASE_VERSION = 1;

    public MySQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i(MySQLiteHelper.class.getName(), "Creating MySQLite tables!");
        Log.i(MySQLiteHelper.class.getName(), FeesTable.CREATE_TB_FEES);
        db.execSQL(FeesTable.CREATE_TB_FEES);
        db.execSQL(BuySellTable.CREATE_TB_BUYSELL);
    }

    /**
     * Drops both tables and calls onCreate, so a version bump starts from empty tables.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(MySQLiteHelper.class.getName(), "Upgrading database from version " + oldVersion
                + " to " + newVersion + ", which will destroy all old data");
        // Both tables are dropped before onCreate because its plain CREATE TABLE statements fail
        // if a table already exists.
        db.execSQL("DROP TABLE IF EXISTS " + FeesTable.FEES_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + BuySellTable.BUYSELL_TABLE);
        onCreate(db);
    }
}
