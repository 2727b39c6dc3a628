package com.service.walletbust.ui.rechargebbpsServices.dthRecharge.model;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the DTHCustomerInfo request: the server's status and message.
 */
public class DTHCustomerInfoResponse extends BaseResponse {
}
