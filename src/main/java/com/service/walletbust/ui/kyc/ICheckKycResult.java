/*
 * Callback through which a screen receives a KYC status check response.
 */
package com.service.walletbust.ui.kyc;

import com.service.walletbust.ui.kyc.model.CheckKycResponse;

public interface ICheckKycResult {
    void showKycStatus(CheckKycResponse checkKycResponse);
}
