package com.service.walletbust.ui.rechargebbpsServices.mobileRecharge;

import com.service.walletbust.ui.rechargebbpsServices.mobileRecharge.models.operator.OperatorListResponse;

/**
 * Receives the reply of the ServiceCall request(s) that report here: null unless the server
 * answered 200 with a readable body.
 */
public interface IOperatorResult {
    void operatorListResult(OperatorListResponse mOperatorListResponse);
}
