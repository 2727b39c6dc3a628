package com.service.walletbust.ui.report.bbpsreport.model;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the BbpsReport request: the server's status and message.
 */
public class BbpsReportResponse extends BaseResponse {
}
