package com.service.walletbust.ui.banking.aeps;

import com.service.walletbust.ui.banking.aeps.model.AepsResponse;

/**
 * Receives the reply of the ServiceCall request(s) that report here: null unless the server
 * answered 200 with a readable body.
 */
public interface IAepsResults {
    void showAepsResult(AepsResponse mAepsResponse, String mTransactionType);
}
