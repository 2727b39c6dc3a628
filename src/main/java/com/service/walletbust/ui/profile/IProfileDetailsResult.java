package com.service.walletbust.ui.profile;

import com.service.walletbust.ui.profile.model.ProfileDetailsResponse;

/**
 * Receives the reply of the ServiceCall request(s) that report here: null unless the server
 * answered 200 with a readable body.
 */
public interface IProfileDetailsResult {
    void Result(ProfileDetailsResponse mProfileDetailsResponse);
}
