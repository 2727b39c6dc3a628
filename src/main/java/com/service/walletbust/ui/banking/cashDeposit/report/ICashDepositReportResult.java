package com.service.walletbust.ui.banking.cashDeposit.report;

import com.service.walletbust.ui.banking.cashDeposit.model.CashdepositReportResponse;

/**
 * Receives the reply of the ServiceCall request(s) that report here: null unless the server
 * answered 200 with a readable body.
 */
public interface ICashDepositReportResult {
    void showCashDepoReportResult(CashdepositReportResponse mCashdepositReportResponse);
}
