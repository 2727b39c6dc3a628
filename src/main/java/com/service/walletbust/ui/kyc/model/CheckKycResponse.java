package com.service.walletbust.ui.kyc.model;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the CheckKyc request: the server's status and message.
 */
public class CheckKycResponse extends BaseResponse {
}
