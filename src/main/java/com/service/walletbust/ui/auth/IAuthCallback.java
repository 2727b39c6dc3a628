package com.service.walletbust.ui.auth;

import com.service.walletbust.ui.auth.models.LoginUserResponse;
import com.service.walletbust.ui.rechargebbpsServices.mobileRecharge.models.CommonResponse;

/**
 * Receives the reply of the ServiceCall request(s) that report here: null unless the server
 * answered 200 with a readable body.
 */
public interface IAuthCallback {
    void loginResult(LoginUserResponse mLoginUserResponse);
    void otpVerifyResult(LoginUserResponse mLoginUserResponse);
    void resendOtpResult(CommonResponse mCommonResponse);
}
