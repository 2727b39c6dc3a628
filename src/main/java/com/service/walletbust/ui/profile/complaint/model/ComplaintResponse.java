package com.service.walletbust.ui.profile.complaint.model;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the Complaint request: the server's status and message.
 */
public class ComplaintResponse extends BaseResponse {
}
