package com.service.walletbust.ui.kyc.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a KYC upload or insertion: the server's status ("Success" when accepted) and message.
 */
public class KYCInsertResponse {

    @SerializedName("status")
    @Expose
    private String mStatus;

    @SerializedName("message")
    @Expose
    private String mStatusmsg;

    public String getmStatus() {
        return mStatus;
    }

    public String getmStatusmsg() {
        return mStatusmsg;
    }
}
