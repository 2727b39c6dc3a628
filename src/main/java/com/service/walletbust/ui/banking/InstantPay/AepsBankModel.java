/*
 * Plain holder for one bank entry: an IIN string and a name string, each with its own getter and
 * setter.
 */
package com.service.walletbust.ui.banking.InstantPay;

public class AepsBankModel {

    private String IIN, NAME;

    public String getIIN() {
        return IIN;
    }

    public void setIIN(String IIN) {
        this.IIN = IIN;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }
}
