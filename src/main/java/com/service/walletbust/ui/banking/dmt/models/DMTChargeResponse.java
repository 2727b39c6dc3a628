package com.service.walletbust.ui.banking.dmt.models;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the DMTCharge request: the server's status and message.
 */
public class DMTChargeResponse extends BaseResponse {
}
