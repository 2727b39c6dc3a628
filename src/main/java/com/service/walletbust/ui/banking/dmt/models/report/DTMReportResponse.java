package com.service.walletbust.ui.banking.dmt.models.report;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the DTMReport request: the server's status and message.
 */
public class DTMReportResponse extends BaseResponse {
}
