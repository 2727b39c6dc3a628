package com.service.walletbust.ui.report.rechargeUtitlityReport;

import com.service.walletbust.ui.report.rechargeUtitlityReport.model.RechargeReportResponse;

/**
 * Receives the reply of the ServiceCall request(s) that report here: null unless the server
 * answered 200 with a readable body.
 */
public interface IRechargeReportResult {
    void rechargeReportResult(RechargeReportResponse mRechargeReportResponse);
}
