package com.service.walletbust.ui.banking.settlement;

import com.service.walletbust.ui.banking.settlement.model.SettlementChargeResponse;

/**
 * Receives the reply of the ServiceCall request(s) that report here: null unless the server
 * answered 200 with a readable body.
 */
public interface ISettlementChargeResult {
    void showChargesResult(SettlementChargeResponse mSettlementChargeResponse);
}
