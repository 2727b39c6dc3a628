package com.service.walletbust.ui.banking.aeps.model.aepsReport;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the AepsReport request: the server's status and message.
 */
public class AepsReportResponse extends BaseResponse {
}
