/*
 * Stores and reads per-broker fee sets in the custom_calc table of psecalc07.db, keyed by a unique
 * broker name. A caller builds it with a Context, calls open() to get the writable database, then
 * uses getBrokerNames, insert, delete or select, and finally close(). The query methods use the
 * field set by open(), so calling them before open() fails on a null database.
 */
package com.rm.android.pse.calculator.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomCalcDataSource {
    private SQLiteDatabase database;
    private MySQLiteHelper dbHelper;
    /**
     * The cursor reads in this class use these positions: 1 is the broker name and 2 to 6 are the
     * fee values, so the order must not change.
     */
    private String[] allColumns = { MySQLiteHelper.CUSTOM_CALC_ID, MySQLiteHelper.BROKER_NAME,
            MySQLiteHelper.COMMISSION, MySQLiteHelper.VAT, MySQLiteHelper.PSE,
            MySQLiteHelper.SCCP_FEE, MySQLiteHelper.SALES_TAX };

    public CustomCalcDataSource(Context context) {
        dbHelper = new MySQLiteHelper(context);
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    public List<String> getBrokerNames() {
        List<String> brokerNames = new ArrayList<String>();

        // The rows are sorted by broker_name, so the list comes back in name order. An empty table
        // yields an empty list.
        Cursor cursor = database.query(MySQLiteHelper.TABLE_CUSTOM_CALC, allColumns, null, null,
                null, null, "broker_name");
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            brokerNames.add(cursor.getString(1));
            Log.i(CustomCalcDataSource.class.getName(), "-Broker name is " + cursor.getString(1));
            cursor.moveToNext();
        }

        cursor.close();
        
        return brokerNames;
    }

    public void insert(String brokerName, double commission, double vat, double pse,
            double sccpFee, double salesTax) {
        ContentValues values = new ContentValues();

        values.put(MySQLiteHelper.BROKER_NAME, brokerName);
        values.put(MySQLiteHelper.COMMISSION, commission);
        values.put(MySQLiteHelper.VAT, vat);
        values.put(MySQLiteHelper.PSE, pse);
        values.put(MySQLiteHelper.SCCP_FEE, sccpFee);
        values.put(MySQLiteHelper.SALES_TAX, salesTax);

        Log.i(CustomCalcDataSource.class.getName(), "-Adding " + brokerName + ", " + commission
                + ", " + vat + ", " + pse + ", " + sccpFee + ", " + salesTax);
        
        // returns the insert id
        long insertId = database.insert(MySQLiteHelper.TABLE_CUSTOM_CALC, null, values);

        // insertId is -1 when the insert fails, for instance when the name already exists, because
        // broker_name is unique.
        Log.i(CustomCalcDataSource.class.getName(), (insertId == -1 ? "-Adding record failed"
                : "-Adding record successful with insert id " + insertId));
    }
    
    public void delete(String calculatorName) {
        // deleteId holds how many rows were removed, which is 0 or 1 because names are unique.
        // String.valueOf turns a null name into the text "null".
        int deleteId = database.delete(MySQLiteHelper.TABLE_CUSTOM_CALC, MySQLiteHelper.BROKER_NAME + " = ?", new String[] { String.valueOf(calculatorName) });
        
        Log.i(CustomCalcDataSource.class.getName(), "-Deleting custom calculator " + calculatorName + " with deletion id " + deleteId);
    }

    /**
     * Returns the five fee values for one broker, keyed by the MySQLiteHelper column-name
     * constants. An unknown name gives an empty map, and because broker_name is unique the loop
     * sees at most one row.
     */
    public Map<String, Double> select(String calculatorName) {
        Map<String, Double> fees = new HashMap<String, Double>();

        Cursor cursor = database.query(MySQLiteHelper.TABLE_CUSTOM_CALC, allColumns,
                MySQLiteHelper.BROKER_NAME + " = ?", new String[] { String.valueOf(calculatorName) },
                null, null, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            fees.put(MySQLiteHelper.COMMISSION, cursor.getDouble(2));
            fees.put(MySQLiteHelper.VAT, cursor.getDouble(3));
            fees.put(MySQLiteHelper.PSE, cursor.getDouble(4));
            fees.put(MySQLiteHelper.SCCP_FEE, cursor.getDouble(5));
            fees.put(MySQLiteHelper.SALES_TAX, cursor.getDouble(6));
            cursor.moveToNext();
        }

        cursor.close();
        return fees;
    }
}
