package com.service.walletbust.ui.banking.dmt.models.registerRemitter;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the RegisterRemitter request: the server's status and message.
 */
public class RegisterRemitterResponse extends BaseResponse {
}
