package com.service.walletbust.ui.rechargebbpsServices.mobileRecharge.models.circle;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the CircleList request: the server's status and message.
 */
public class CircleListResponse extends BaseResponse {
}
