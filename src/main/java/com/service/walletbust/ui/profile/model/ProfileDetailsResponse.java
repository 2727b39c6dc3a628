package com.service.walletbust.ui.profile.model;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the ProfileDetails request: the server's status and message.
 */
public class ProfileDetailsResponse extends BaseResponse {
}
