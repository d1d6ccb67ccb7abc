/*
 * Holds the app-wide handle to aimaradb.db and a Fees cache read from TB_FEES. Callers take
 * getInstance(), call createDbInstance(context) once, then open(), use getDatabase() or the fee
 * methods, and close(). Calling open() before createDbInstance fails on a null helper.
 */
package com.rm.android.pse.calculator.db.aimara;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class MySQLiteHelperDS {
    private static MySQLiteHelperDS mysqlDs;

    private SQLiteDatabase database;
    private MySQLiteHelper dbHelper;

    private Fees fees;

    private MySQLiteHelperDS() {

    }

    public static synchronized MySQLiteHelperDS getInstance() {
        if (mysqlDs == null) {
            mysqlDs = new MySQLiteHelperDS();
        }

        return mysqlDs;
    }

    public void createDbInstance(Context context) {
        this.dbHelper = new MySQLiteHelper(context);
    }

    /**
     * Builds a separate instance that getInstance() never returns, so its fee cache is independent
     * of the singleton's.
     */
    public MySQLiteHelperDS(Context context) {
        dbHelper = new MySQLiteHelper(context);
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    public SQLiteDatabase getDatabase() {
        return this.database;
    }

    /**
     * Needs open() first. When the row is missing, this method only inserts it and leaves the
     * cache unchanged, so resetFeesSetting is needed to load it.
     */
    public void insertDefaultFees() {
        boolean isDefaultFeesExist = DefaultFees.isDefaultFeesRecordExist(this.database);
        Log.i(MySQLiteHelperDS.class.getName(), "***** isDefaultRecordExist? " + isDefaultFeesExist);

        if (!isDefaultFeesExist) {
            DefaultFees.insertDefault(this.database);
        } else {
            fees = DefaultFees.readDefaultFees(this.database);
        }
    }

    public Fees getFeesSetting() {
        return fees;
    }

    public void resetFeesSetting(SQLiteDatabase db) {
        fees = DefaultFees.readDefaultFees(db);
    }

}
