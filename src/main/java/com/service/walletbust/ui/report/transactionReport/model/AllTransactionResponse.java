package com.service.walletbust.ui.report.transactionReport.model;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the AllTransaction request: the server's status and message.
 */
public class AllTransactionResponse extends BaseResponse {
}
