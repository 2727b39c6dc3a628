package com.service.walletbust.ui.banking.aeps.model;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the Aeps request: the server's status and message.
 */
public class AepsResponse extends BaseResponse {
}
