package com.service.walletbust.ui.banking.aeps.model.ministatement;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the MiniStatement request: the server's status and message.
 */
public class MiniStatementResponse extends BaseResponse {
}
