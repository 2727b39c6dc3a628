package com.service.walletbust.ui.banking.dmt;

import com.service.walletbust.ui.banking.dmt.models.registerRemitter.RegisterRemitterResponse;

/**
 * Receives the reply of the ServiceCall request(s) that report here: null unless the server
 * answered 200 with a readable body.
 */
public interface IRegisterRemitterResult {
    void showResult(RegisterRemitterResponse mRegisterRemitterResponse);
}
