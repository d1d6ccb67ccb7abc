/*
 * Seeds, reads and overwrites the fee settings kept in TB_FEES. isDefaultFeesRecordExist and
 * insertDefault seed the table through a database handed in. readDefaultFees copies a row into a
 * Fees object for the MySQLiteHelperDS cache. insert replaces the stored fees through the
 * singleton and fills blank inputs from OriginalFees. Writing new fees does not refresh the cache;
 * a later resetFeesSetting call reloads it.
 */
package com.rm.android.pse.calculator.db.aimara;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

public class DefaultFees {

    /**
     * Returns true when TB_FEES has any row. Every row is walked and its name is logged.
     */
    public static boolean isDefaultFeesRecordExist(SQLiteDatabase db) {
        Cursor cursor = db.query(FeesTable.FEES_TABLE, FeesTable.allColumns, null, null, null, null, null);
        cursor.moveToFirst();

        boolean recordExists = false;
        while (!cursor.isAfterLast()) {
            recordExists = true;

            Log.i(DefaultFees.class.getName(), "***** Broker name is " + cursor.getString(1));
            cursor.moveToNext();
        }

        cursor.close();
        return recordExists;
    }

    public static void insertDefault(SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        // Only the name is given, so every fee column takes the default declared in
        // FeesTable.CREATE_TB_FEES. FNAME is NOT NULL, so leaving it out would make the insert
        // fail.
        values.put(FeesTable.FEES_NAME, "CUSTOM");

        Log.i(DefaultFees.class.getName(), "***** Adding custom fees...");

        // returns the insert id
        long insertId = db.insert(FeesTable.FEES_TABLE, null, values);

        Log.i(DefaultFees.class.getName(), "***** Adding record successful with insert id " + insertId);
    }

    public static Fees readDefaultFees(SQLiteDatabase db) {
        // The Fees fields start at 0.0, so an empty table gives a Fees with every value 0.
        Fees fees = new Fees();

        Cursor cursor = db.query(FeesTable.FEES_TABLE, FeesTable.allColumns, null, null, null, null, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            // The indexes follow FeesTable.allColumns: 2 is commission through 6 for sales, and 7
            // is the DCOMM minimum commission. With several rows, each pass overwrites the fields,
            // so the last row wins.
            fees.setCommission(cursor.getDouble(2));
            fees.setVat(cursor.getDouble(3));
            fees.setPse(cursor.getDouble(4));
            fees.setSccp(cursor.getDouble(5));
            fees.setSales(cursor.getDouble(6));
            fees.setMinimumCommission(cursor.getDouble(7));

            Log.i(DefaultFees.class.getName(), "***** Broker id is " + cursor.getString(0));
            Log.i(DefaultFees.class.getName(), "***** Broker name is " + cursor.getString(1));
            Log.i(DefaultFees.class.getName(), "***** Commission is " + cursor.getString(2));
            Log.i(DefaultFees.class.getName(), "***** VAT is " + cursor.getString(3));
            Log.i(DefaultFees.class.getName(), "***** PSE is " + cursor.getString(4));
            Log.i(DefaultFees.class.getName(), "***** SCCP is " + cursor.getString(5));
            Log.i(DefaultFees.class.getName(), "***** Sales is " + cursor.getString(6));
            Log.i(DefaultFees.class.getName(), "***** Default commission is " + cursor.getString(7));
            cursor.moveToNext();
        }

        cursor.close();
        return fees;
    }

    public static void insert(String minimumBrokerFee, String brokerFee, String vatFee, String pseFee,
            String sccpFee, String salesFee) {
        Log.i(DefaultFees.class.getName(), "***** " + minimumBrokerFee + ":" + brokerFee + ":" + vatFee
                + ":" + pseFee + ":" + sccpFee + ":" + salesFee);
        ContentValues values = new ContentValues();
        // TextUtils.isEmpty is true for both null and "", so either falls back to the OriginalFees
        // value. Any other text is stored as given, with no parsing here.
        if(TextUtils.isEmpty(minimumBrokerFee)) {
            values.put(FeesTable.DEFAULT_COMMISION, OriginalFees.minimumCommission);
        } else {
            // The text goes into a column declared double, whose REAL affinity in SQLite turns
            // numeric-looking text into a number and keeps any other text as text.
            values.put(FeesTable.DEFAULT_COMMISION, minimumBrokerFee);
        }
        
        if(TextUtils.isEmpty(brokerFee)) {
            values.put(FeesTable.COMMISSION, OriginalFees.commission);
        } else {
            values.put(FeesTable.COMMISSION, brokerFee);
        }
        
        if(TextUtils.isEmpty(vatFee)) {
            values.put(FeesTable.VAT, OriginalFees.vat);
        } else {
            values.put(FeesTable.VAT, vatFee);
        }
        
        if(TextUtils.isEmpty(pseFee)) {
            values.put(FeesTable.PSE, OriginalFees.pse);
        } else {
            values.put(FeesTable.PSE, pseFee);
        }
        
        if(TextUtils.isEmpty(sccpFee)) {
            values.put(FeesTable.SCCP, OriginalFees.sccp);
        } else {
            values.put(FeesTable.SCCP, sccpFee);
        }
        
        if(TextUtils.isEmpty(salesFee)) {
            values.put(FeesTable.SALES, OriginalFees.sales);
        } else {
            values.put(FeesTable.SALES, salesFee);
        }

        // The update has no WHERE clause, so it rewrites every row of TB_FEES. It opens and then
        // closes the singleton's database, so a handle taken earlier from getDatabase() is closed
        // too and needs a new open().
        Log.i(DefaultFees.class.getName(), "***** Updating custom fees...");

        // Update fees via MySQLiteHelperDS
        MySQLiteHelperDS.getInstance().open();

        // returns the number of rows updated
        long updatedRows = MySQLiteHelperDS.getInstance().getDatabase().update(FeesTable.FEES_TABLE, values,
                null, null);

        // Close MySQLiteHelperDS
        MySQLiteHelperDS.getInstance().close();

        Log.i(DefaultFees.class.getName(), "***** Update record successful with rows updated " + updatedRows);
    }
}
