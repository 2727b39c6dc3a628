package com.service.walletbust.ui.banking.aeps.report;

import com.service.walletbust.ui.banking.aeps.model.aepsReport.AepsReportResponse;

/**
 * Receives the reply of the ServiceCall request(s) that report here: null unless the server
 * answered 200 with a readable body.
 */
public interface IAepsReportResult {
    void showResults(AepsReportResponse mAepsReportResponse);
}
