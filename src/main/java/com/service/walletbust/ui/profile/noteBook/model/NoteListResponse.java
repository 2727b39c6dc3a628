package com.service.walletbust.ui.profile.noteBook.model;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the NoteList request: the server's status and message.
 */
public class NoteListResponse extends BaseResponse {
}
