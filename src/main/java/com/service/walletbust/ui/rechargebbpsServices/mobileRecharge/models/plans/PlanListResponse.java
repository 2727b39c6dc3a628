package com.service.walletbust.ui.rechargebbpsServices.mobileRecharge.models.plans;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the PlanList request: the server's status and message.
 */
public class PlanListResponse extends BaseResponse {
}
