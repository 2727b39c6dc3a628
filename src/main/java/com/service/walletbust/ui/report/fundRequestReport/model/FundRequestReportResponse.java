package com.service.walletbust.ui.report.fundRequestReport.model;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the FundRequestReport request: the server's status and message.
 */
public class FundRequestReportResponse extends BaseResponse {
}
