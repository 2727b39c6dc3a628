package com.service.walletbust.ui.banking.microAtm.report;

import com.service.walletbust.ui.banking.microAtm.models.MicroATMReportResponse;

/**
 * Receives the reply of the ServiceCall request(s) that report here: null unless the server
 * answered 200 with a readable body.
 */
public interface IMicroATMReportResults {
    void showResult(MicroATMReportResponse mMicroATMReportResponse);
}
