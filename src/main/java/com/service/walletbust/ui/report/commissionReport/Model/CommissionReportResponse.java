package com.service.walletbust.ui.report.commissionReport.Model;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the CommissionReport request: the server's status and message.
 */
public class CommissionReportResponse extends BaseResponse {
}
