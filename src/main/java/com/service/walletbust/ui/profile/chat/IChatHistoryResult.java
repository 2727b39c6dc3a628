package com.service.walletbust.ui.profile.chat;

import com.service.walletbust.ui.profile.chat.model.ChatHistoryResponse;

/**
 * Receives the reply of the ServiceCall request(s) that report here: null unless the server
 * answered 200 with a readable body.
 */
public interface IChatHistoryResult {
    void showChatHistory(ChatHistoryResponse mChatHistoryResponse);
}
