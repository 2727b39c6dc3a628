package com.service.walletbust.ui.eWallet.model;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the AddWallet request: the server's status and message.
 */
public class AddWalletResponse extends BaseResponse {
}
