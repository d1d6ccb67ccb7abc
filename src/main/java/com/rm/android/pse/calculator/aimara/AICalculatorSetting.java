/*
 * Shows the fee settings form, prefilled with the stored fee values. The database is opened only
 * around resetFeesSetting; the fee values are then read with getFeesSetting and written into the
 * six fields.
 */
package com.rm.android.pse.calculator.aimara;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.rm.android.pse.calculator.R;
import com.rm.android.pse.calculator.aimara.aimara.AICalculatorUtil;
import com.rm.android.pse.calculator.db.aimara.Fees;
import com.rm.android.pse.calculator.db.aimara.MySQLiteHelperDS;

public class AICalculatorSetting extends Fragment {

    /**
     * Fee values loaded when the view is created and used only to fill the form.
     */
    private Fees fees;
    private MySQLiteHelperDS ds;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The open, reset and close calls are kept in this order so that resetFeesSetting gets the
        // database handle from an opened instance before getFeesSetting is read.
        MySQLiteHelperDS.getInstance().open();
        MySQLiteHelperDS.getInstance().resetFeesSetting(MySQLiteHelperDS.getInstance().getDatabase());
        MySQLiteHelperDS.getInstance().close();
        fees = MySQLiteHelperDS.getInstance().getFeesSetting();

        View rootView = inflater.inflate(R.layout.ai_calc_setting, container, false);

        EditText vat = (EditText) rootView.findViewById(R.id.setting_vat);
        EditText broker = (EditText) rootView.findViewById(R.id.setting_broker);
        EditText pse = (EditText) rootView.findViewById(R.id.setting_pse);
        EditText sccp = (EditText) rootView.findViewById(R.id.setting_sccp);
        EditText sales = (EditText) rootView.findViewById(R.id.setting_sales);
        EditText minimumBroker = (EditText) rootView.findViewById(R.id.setting_minimum_broker);

        // AIMainActivity.updateSetting refills these same six fields in the same way after a save.
        broker.setText(AICalculatorUtil.simpleFormatNumber(fees.getCommission()));
        vat.setText(AICalculatorUtil.simpleFormatNumber(fees.getVat()));
        pse.setText(AICalculatorUtil.simpleFormatNumber(fees.getPse()));
        sccp.setText(AICalculatorUtil.simpleFormatNumber(fees.getSccp()));
        sales.setText(AICalculatorUtil.simpleFormatNumber(fees.getSales()));
        minimumBroker.setText(AICalculatorUtil.simpleFormatNumber(fees.getMinimumCommission()));

        return rootView;
    }
}
