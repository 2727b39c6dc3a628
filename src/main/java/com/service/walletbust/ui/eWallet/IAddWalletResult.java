package com.service.walletbust.ui.eWallet;

import com.service.walletbust.ui.eWallet.model.AddWalletResponse;

/**
 * Receives the reply of the ServiceCall request(s) that report here: null unless the server
 * answered 200 with a readable body.
 */
public interface IAddWalletResult {
    void showAddWalletResult(AddWalletResponse mAddWalletResponse);
    void showSdkResponseResult(AddWalletResponse mAddWalletResponse, String parseRespone, String rawResponse);
}
