package com.service.walletbust.ui.report.revertBalanceReport;

import com.service.walletbust.ui.report.revertBalanceReport.model.RevertBalanceReportResponse;

/**
 * Receives the reply of the ServiceCall request(s) that report here: null unless the server
 * answered 200 with a readable body.
 */
public interface IRevertBalanceReportResult {
    void showRevertBalanceReport(RevertBalanceReportResponse mRevertBalanceReportResponse);
}
