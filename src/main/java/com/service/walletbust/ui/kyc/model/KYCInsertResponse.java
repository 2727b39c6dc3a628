package com.service.walletbust.ui.kyc.model;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply to a KYC upload or insertion: the server's status ("Success" when accepted) and message.
 */
public class KYCInsertResponse extends BaseResponse {

    public String getmStatus() {
        return getStatus();
    }

    public String getmStatusmsg() {
        return getMessage();
    }
}
