package com.service.walletbust.ui.eWallet.model;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the Wallet request: the server's status and message.
 */
public class WalletResponse extends BaseResponse {
}
