/*
 * Holds one beneficiary as Gson fills it from a JSON object. There is no constructor or setter, so
 * the fields change only through parsing.
 */
package com.service.walletbust.ui.banking.InstantPay;

import com.google.gson.annotations.SerializedName;

/**
 * One saved cash-deposit beneficiary, read by Gson from the "main_array" of the beneficiary list.
 */
public class CashDepositBenelistmodel {

    /**
     * A key missing from the JSON leaves its field null, so any getter here can return null.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("ifsc")
    private String ifsc;
    /**
     * The Java name differs from the key bank_account; renaming the field is harmless, but
     * changing the annotation breaks parsing.
     */
    @SerializedName("bank_account")
    private String bankAccount;
    @SerializedName("date")
    private String date;
    /**
     * Kept as the String the server sends; nothing here turns it into a boolean.
     */
    @SerializedName("verified")
    private String verified;
    @SerializedName("bene_id")
    private String beneId;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getDate() {
        return date;
    }

    public String getVerified() {
        return verified;
    }

    public String getBeneId() {
        return beneId;
    }
}
