package com.rm.android.pse.calculator.aimara.calculator;

import com.rm.android.pse.calculator.aimara.util.AIParameters;

import java.math.BigDecimal;

 /**
  * Fee formulas applied to a gross transaction amount. The rates and the minimum broker fee come
  * from AIParameters.
  */
 public class Calculator {
    // transaction cost is greater than minimum cost then compute the broker
    // fee else minimum brokerfee
    public static BigDecimal getBrokerFee(BigDecimal grossFee) {
        // The computed fee is charged only when it is strictly above the minimum. For example,
        // with rate 0.0025 and minimum 20, 10000 gives 25, while 8000 gives exactly 20 and so
        // falls back to the minimum.
        return (compareWithMinimumBrokerFee(grossFee) ==1)? 
                 grossFee.multiply(AIParameters.getBrokerFee())
                :AIParameters.getDefaultBrokerfee();
    }

    // transaction cost is greater than minimum cost then compute the vat.
    // else multiply default broker fee to vat fee
    public static BigDecimal getVatFee(BigDecimal grossFee) {
        // VAT is charged on whichever broker fee getBrokerFee would pick, so the two must use the
        // same condition.
        return (compareWithMinimumBrokerFee(grossFee) ==1) ?
                grossFee.multiply(AIParameters.getBrokerFee()).multiply(AIParameters.getVatFee()) 
            : AIParameters.getDefaultBrokerfee().multiply(AIParameters.getVatFee());  
    }

    public static BigDecimal getPseFee(BigDecimal grossFee) {
        return grossFee.multiply(AIParameters.getPseFee());
    }

    public static BigDecimal getSccpFee(BigDecimal grossFee) {
        return grossFee.multiply(AIParameters.getSccpFee());
    }

    public static BigDecimal getSalesFee(BigDecimal grossFee) {
        return grossFee.multiply(AIParameters.getSalesFee());
    }

    /**
     * Total cost is the gross amount plus broker, VAT, PSE and SCCP fees. The sales fee is not
     * included.
     */
    public static BigDecimal getTotalBuyPriceWithFee(BigDecimal totalBuyPrice) {
        return getBrokerFee(totalBuyPrice).add(getVatFee(totalBuyPrice))
                .add(getPseFee(totalBuyPrice)).add(getSccpFee(totalBuyPrice))
                .add(totalBuyPrice);
    }

    // compares the computed broker fee with the minimum broker fee
    public static int compareWithMinimumBrokerFee(BigDecimal grossFee) {
        return grossFee.multiply(AIParameters.getBrokerFee()).compareTo(AIParameters.getDefaultBrokerfee());
    }
 }
