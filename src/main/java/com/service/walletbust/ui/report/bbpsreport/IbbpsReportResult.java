package com.service.walletbust.ui.report.bbpsreport;

import com.service.walletbust.ui.report.bbpsreport.model.BbpsReportResponse;

/**
 * Receives the reply of the ServiceCall request(s) that report here: null unless the server
 * answered 200 with a readable body.
 */
public interface IbbpsReportResult {
    void bbpsReportResult(BbpsReportResponse mBbpsReportResponse);
}
