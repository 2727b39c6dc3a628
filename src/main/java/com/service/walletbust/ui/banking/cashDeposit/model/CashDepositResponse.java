package com.service.walletbust.ui.banking.cashDeposit.model;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the CashDeposit request: the server's status and message.
 */
public class CashDepositResponse extends BaseResponse {
}
