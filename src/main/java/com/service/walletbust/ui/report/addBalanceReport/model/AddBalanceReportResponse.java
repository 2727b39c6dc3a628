package com.service.walletbust.ui.report.addBalanceReport.model;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the AddBalanceReport request: the server's status and message.
 */
public class AddBalanceReportResponse extends BaseResponse {
}
