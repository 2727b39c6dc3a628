package com.service.walletbust.ui.report.rechargeUtitlityReport.model;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the RechargeReport request: the server's status and message.
 */
public class RechargeReportResponse extends BaseResponse {
}
