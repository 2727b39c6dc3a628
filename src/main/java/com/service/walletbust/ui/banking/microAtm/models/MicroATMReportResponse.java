package com.service.walletbust.ui.banking.microAtm.models;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the MicroATMReport request: the server's status and message.
 */
public class MicroATMReportResponse extends BaseResponse {
}
