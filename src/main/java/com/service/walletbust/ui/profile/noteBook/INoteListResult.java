package com.service.walletbust.ui.profile.noteBook;

import com.service.walletbust.ui.profile.noteBook.model.NoteListResponse;

/**
 * Receives the reply of the ServiceCall request(s) that report here: null unless the server
 * answered 200 with a readable body.
 */
public interface INoteListResult {
    void showNoteListResult(NoteListResponse mNoteListResponse);
}
