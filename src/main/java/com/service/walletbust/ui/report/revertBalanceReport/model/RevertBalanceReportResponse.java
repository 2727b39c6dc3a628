package com.service.walletbust.ui.report.revertBalanceReport.model;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the RevertBalanceReport request: the server's status and message.
 */
public class RevertBalanceReportResponse extends BaseResponse {
}
