package com.service.walletbust.ui.eWallet;

import com.service.walletbust.ui.eWallet.model.WalletResponse;

/**
 * Receives the reply of the ServiceCall request(s) that report here: null unless the server
 * answered 200 with a readable body.
 */
public interface IWalletResult {
    void showWalletResult(WalletResponse mWalletResponse);
}
