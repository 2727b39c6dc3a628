package com.service.walletbust.ui.kyc.model;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the GetNewAgent request: the server's status and message.
 */
public class GetNewAgentResponse extends BaseResponse {
}
