package com.service.walletbust.ui.report.addBalanceReport;

import com.service.walletbust.ui.report.addBalanceReport.model.AddBalanceReportResponse;

/**
 * Receives the reply of the ServiceCall request(s) that report here: null unless the server
 * answered 200 with a readable body.
 */
public interface IAddBalanceReportResult {
    void showAddBalanceResult(AddBalanceReportResponse mAddBalanceReportResponse);
}
