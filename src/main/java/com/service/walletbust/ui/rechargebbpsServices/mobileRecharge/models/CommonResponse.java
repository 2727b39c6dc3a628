package com.service.walletbust.ui.rechargebbpsServices.mobileRecharge.models;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the Common request: the server's status and message.
 */
public class CommonResponse extends BaseResponse {
}
