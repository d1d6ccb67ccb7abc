/*
 * Helpers that check for, seed and log the default row of TB_BUYSELL. They work on an
 * SQLiteDatabase handed in and do not open or close it themselves.
 */
package com.rm.android.pse.calculator.db.aimara;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DefaultBuySell {

    /**
     * Returns true when the table has any row. The loop still walks every row and logs column 1 of
     * each.
     */
    public static boolean isDefaultBuySellRecordExist(SQLiteDatabase db) {
        Cursor cursor = db.query(BuySellTable.BUYSELL_TABLE, BuySellTable.allColumns, null, null, null, null, null);
        cursor.moveToFirst();

        boolean recordExists = false;
        while (!cursor.isAfterLast()) {
            recordExists = true;

            Log.i(DefaultBuySell.class.getName(), "***** Buy/Sell id is " + cursor.getString(1));
            cursor.moveToNext();
        }

        cursor.close();
        return recordExists;
    }

    public static void insertDefault(SQLiteDatabase db) {
        // Both BUY and SELL are set to 0, the same as their column defaults, so the new row
        // matches what an insert with no values would give.
        double defaultValue = 0;
        ContentValues values = new ContentValues();
        values.put(BuySellTable.BUY, defaultValue);
        values.put(BuySellTable.SELL, defaultValue);

        Log.i(DefaultBuySell.class.getName(), "***** Adding default buy/sell...");

        // returns the insert id
        long insertId = db.insert(BuySellTable.BUYSELL_TABLE, null, values);

        Log.i(DefaultBuySell.class.getName(), "***** Adding record successful with insert id " + insertId);
    }

    /**
     * Reads TB_BUYSELL and returns nothing; it only logs each row's id, buy and sell values.
     */
    public static void readDefaultFees(SQLiteDatabase db) {
        Cursor cursor = db.query(BuySellTable.BUYSELL_TABLE, BuySellTable.allColumns, null, null, null, null, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Log.i(DefaultBuySell.class.getName(), "***** Buy/Sell id is " + cursor.getString(0));
            Log.i(DefaultBuySell.class.getName(), "***** Buy amount " + cursor.getString(1));
            Log.i(DefaultBuySell.class.getName(), "***** Sell amount is " + cursor.getString(2));
            cursor.moveToNext();
        }

        cursor.close();
    }
}
