/*
 * Callback through which a screen receives a new agent code response.
 */
package com.service.walletbust.ui.kyc;

import com.service.walletbust.ui.kyc.model.GetNewAgentResponse;

public interface INewAgentCodeResult {
    void showResult(GetNewAgentResponse mGetAgentIdRes);
}
