package com.service.walletbust.ui.profile.complaint;

import com.service.walletbust.ui.profile.complaint.model.ComplainTypeResponse;

/**
 * Receives the reply of the ServiceCall request(s) that report here: null unless the server
 * answered 200 with a readable body.
 */
public interface IComplainTypeResult {
    void showComplainType(ComplainTypeResponse mComplainTypeResponse);
}
