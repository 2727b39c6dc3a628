package com.service.walletbust.ui.banking.cashDeposit;

import com.service.walletbust.ui.banking.cashDeposit.model.CashDepositResponse;

/**
 * Receives the reply of the ServiceCall request(s) that report here: null unless the server
 * answered 200 with a readable body.
 */
public interface ICashDepositResult {
    void showCashDepResult(CashDepositResponse mCashDepositResponse);
}
