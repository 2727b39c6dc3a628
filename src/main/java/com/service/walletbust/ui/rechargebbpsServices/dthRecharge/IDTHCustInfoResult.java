package com.service.walletbust.ui.rechargebbpsServices.dthRecharge;

import com.service.walletbust.ui.rechargebbpsServices.dthRecharge.model.DTHCustomerInfoResponse;

/**
 * Receives the reply of the ServiceCall request(s) that report here: null unless the server
 * answered 200 with a readable body.
 */
public interface IDTHCustInfoResult {
    void showCustomerDetails(DTHCustomerInfoResponse mDTHCustomerInfoResponse);
}
