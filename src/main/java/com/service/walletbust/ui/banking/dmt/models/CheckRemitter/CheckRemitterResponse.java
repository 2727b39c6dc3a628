package com.service.walletbust.ui.banking.dmt.models.CheckRemitter;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the CheckRemitter request: the server's status and message.
 */
public class CheckRemitterResponse extends BaseResponse {
}
