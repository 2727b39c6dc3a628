package com.service.walletbust.ui.report.transactionReport;

import com.service.walletbust.ui.report.transactionReport.model.AllTransactionResponse;

/**
 * Receives the reply of the ServiceCall request(s) that report here: null unless the server
 * answered 200 with a readable body.
 */
public interface ITransactionReportResult {
    void showResults(AllTransactionResponse mAllTransactionResponse);
}
