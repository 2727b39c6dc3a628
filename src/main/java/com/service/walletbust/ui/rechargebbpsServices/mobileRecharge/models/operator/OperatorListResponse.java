package com.service.walletbust.ui.rechargebbpsServices.mobileRecharge.models.operator;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the OperatorList request: the server's status and message.
 */
public class OperatorListResponse extends BaseResponse {
}
