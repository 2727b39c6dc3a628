package com.service.walletbust.ui.banking.settlement.model;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the SettlementBank request: the server's status and message.
 */
public class SettlementBankResponse extends BaseResponse {
}
