package com.service.walletbust.ui.report.settlementReport;

import com.service.walletbust.ui.report.settlementReport.models.SettlementReportResponse;

/**
 * Receives the reply of the ServiceCall request(s) that report here: null unless the server
 * answered 200 with a readable body.
 */
public interface ISettlementReportResult {
    void showSettlementReportResults(SettlementReportResponse mSettlementReportResponse);
}
