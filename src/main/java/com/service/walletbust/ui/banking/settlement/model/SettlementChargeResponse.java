package com.service.walletbust.ui.banking.settlement.model;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the SettlementCharge request: the server's status and message.
 */
public class SettlementChargeResponse extends BaseResponse {
}
