package com.service.walletbust.ui.report.commissionReport;

import com.service.walletbust.ui.report.commissionReport.Model.CommissionReportResponse;

/**
 * Receives the reply of the ServiceCall request(s) that report here: null unless the server
 * answered 200 with a readable body.
 */
public interface ICommissionReportResult {
    void showResults(CommissionReportResponse mCommissionReportResponse);
}
