package com.service.walletbust.ui.rechargebbpsServices.mobileRecharge.models.plans.offers;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the Offer request: the server's status and message.
 */
public class OfferResponse extends BaseResponse {
}
