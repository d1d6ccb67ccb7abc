package com.rm.android.pse.calculator.db.aimara;

/**
 * Domain class to represent Fees
 * 
 */
public class Fees {

    private double commission;
    private double vat;
    private double pse;
    private double sccp;
    private double sales;
    private double minimumCommission;

    /**
     * Set the broker commission
     * 
     * @param commission
     */
    public void setCommission(double commission) {
        this.commission = commission;
    }

    /**
     * Set the vat
     * 
     * @param vat
     */
    public void setVat(double vat) {
        this.vat = vat;
    }

    /**
     * Set the pse fee
     * 
     * @param pse
     */
    public void setPse(double pse) {
        this.pse = pse;
    }

    /**
     * Set the sccp fee
     * 
     * @param sccp
     */
    public void setSccp(double sccp) {
        this.sccp = sccp;
    }

    /**
     * Set the sale tax
     * 
     * @param sales
     */
    public void setSales(double sales) {
        this.sales = sales;
    }

    /**
     * Set the minimum commission
     * 
     * @param minimumCommission
     */
    public void setMinimumCommission(double minimumCommission) {
        this.minimumCommission = minimumCommission;
    }

    /**
     * @return the commission
     */
    public double getCommission() {
        return commission;
    }

    /**
     * @return the VAT
     */
    public double getVat() {
        return vat;
    }

    /**
     * @return the pse fee
     */
    public double getPse() {
        return pse;
    }

    /**
     * @return the sccp fee
     */
    public double getSccp() {
        return sccp;
    }

    /**
     * @return the sales tax
     */
    public double getSales() {
        return sales;
    }

    /**
     * @return the minimum commission
     */
    public double getMinimumCommission() {
        return minimumCommission;
    }
}
