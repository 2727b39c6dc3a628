/*
 * Callback that delivers each KYC upload or details response, tagged with its flag.
 */
package com.service.walletbust.ui.kyc;

import com.service.walletbust.ui.kyc.model.KYCInsertResponse;

public interface IKYCCommonResponse {
    void showKYCResponse(KYCInsertResponse mKycInsertResponse, String flag);
}
