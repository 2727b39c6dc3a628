package com.service.walletbust.ui.report.fundRequestReport;

import com.service.walletbust.ui.report.fundRequestReport.model.FundRequestReportResponse;

/**
 * Receives the reply of the ServiceCall request(s) that report here: null unless the server
 * answered 200 with a readable body.
 */
public interface IFundRequestReportResult {
    void showFundRequestReportResult(FundRequestReportResponse mFundRequestReportResponse);
}
