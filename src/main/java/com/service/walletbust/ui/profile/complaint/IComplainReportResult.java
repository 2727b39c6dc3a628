package com.service.walletbust.ui.profile.complaint;

import com.service.walletbust.ui.profile.complaint.model.ComplaintResponse;

/**
 * Receives the reply of the ServiceCall request(s) that report here: null unless the server
 * answered 200 with a readable body.
 */
public interface IComplainReportResult {
    void showComplainResult(ComplaintResponse mComplaintResponse);
}
