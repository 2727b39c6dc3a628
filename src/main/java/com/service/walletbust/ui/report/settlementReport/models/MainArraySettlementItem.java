/*
 * One settlement report row, filled by Gson from a server reply and able to cross an Intent as a
 * Parcel. Gson maps each JSON key in @SerializedName onto its field. writeToParcel and the Parcel
 * constructor copy the same nine strings in the same order, and CREATOR is how Android rebuilds
 * the object from a Parcel. There are no setters, so values come only from JSON or a Parcel.
 */
package com.service.walletbust.ui.report.settlementReport.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the settlement report ("main_array"). Parcelable so a row can travel to the receipt
 * screen as an Intent extra.
 */
public class MainArraySettlementItem implements Parcelable {

    @SerializedName("account_holder")
    @Expose
    private String accountHolder;

    @SerializedName("account_no")
    @Expose
    private String accountNo;

    @SerializedName("bank_name")
    @Expose
    private String bankName;

    @SerializedName("ifsc")
    @Expose
    private String ifsc;

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("admin_status")
    @Expose
    private String adminStatus;

    @SerializedName("notes")
    @Expose
    private String notes;

    @SerializedName("settlement_type")
    @Expose
    private String settlementType;

    @SerializedName("txn_date_time")
    @Expose
    private String txnDateTime;

    /**
     * Reads must follow writeToParcel's order exactly: the Parcel holds only a sequence of
     * strings, so swapping two reads would silently swap those fields, e.g. amount landing in
     * adminStatus.
     */
    protected MainArraySettlementItem(Parcel in) {
        accountHolder = in.readString();
        accountNo = in.readString();
        bankName = in.readString();
        ifsc = in.readString();
        amount = in.readString();
        adminStatus = in.readString();
        notes = in.readString();
        settlementType = in.readString();
        txnDateTime = in.readString();
    }

    /**
     * Android looks this static field up by name when unparceling, such as when reading the item
     * back from an Intent extra.
     */
    public static final Creator<MainArraySettlementItem> CREATOR = new Creator<MainArraySettlementItem>() {
        @Override
        public MainArraySettlementItem createFromParcel(Parcel in) {
            return new MainArraySettlementItem(in);
        }

        @Override
        public MainArraySettlementItem[] newArray(int size) {
            return new MainArraySettlementItem[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because only strings are written, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString and readString carry null, so a field missing from the JSON stays null after
        // the round trip.
        dest.writeString(accountHolder);
        dest.writeString(accountNo);
        dest.writeString(bankName);
        dest.writeString(ifsc);
        dest.writeString(amount);
        dest.writeString(adminStatus);
        dest.writeString(notes);
        dest.writeString(settlementType);
        dest.writeString(txnDateTime);
    }

    public String getAccountHolder() {
        return accountHolder;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getAmount() {
        return amount;
    }

    public String getAdminStatus() {
        return adminStatus;
    }

    public String getNotes() {
        return notes;
    }

    public String getSettlementType() {
        return settlementType;
    }

    public String getTxnDateTime() {
        return txnDateTime;
    }
}
