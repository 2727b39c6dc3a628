package com.service.walletbust.ui.profile.chat.model;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the ChatHistory request: the server's status and message.
 */
public class ChatHistoryResponse extends BaseResponse {
}
