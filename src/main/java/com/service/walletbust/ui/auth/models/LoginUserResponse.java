package com.service.walletbust.ui.auth.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.service.walletbust.network.BaseResponse;

/**
 * Reply to login and OTP verification: status, message and the signed-in user, which
 * SessionManager keeps.
 */
public class LoginUserResponse extends BaseResponse {

    @SerializedName("UserId")
    @Expose
    private String userId;

    @SerializedName("LoginCode")
    @Expose
    private String loginCode;

    @SerializedName("UserName")
    @Expose
    private String userName;

    public String getUserId() {
        return userId;
    }

    public String getLoginCode() {
        return loginCode;
    }

    public String getUserName() {
        return userName;
    }
}
