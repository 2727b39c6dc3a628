package com.service.walletbust.ui.banking.dmt.report;

import com.service.walletbust.ui.banking.dmt.models.report.DTMReportResponse;

/**
 * Receives the reply of the ServiceCall request(s) that report here: null unless the server
 * answered 200 with a readable body.
 */
public interface IDMTReportResult {
    void showResult(DTMReportResponse mDTMReportResponse);
}
