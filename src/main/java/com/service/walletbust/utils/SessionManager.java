package com.service.walletbust.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.service.walletbust.ui.auth.models.LoginUserResponse;

/**
 * Keeps the signed-in user's login reply in SharedPreferences as JSON.
 */
public class SessionManager {

    private static final String PREF_NAME = "own_pay_session";
    private static final String KEY_LOGIN_DATA = "login_data";

    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();

    public SessionManager(Context context) {
        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setLoginData(LoginUserResponse loginData) {
        mPreferences.edit().putString(KEY_LOGIN_DATA, mGson.toJson(loginData)).commit();
    }

    /**
     * Callers read the user's fields straight away, so with nothing stored this gives an empty
     * reply whose fields are null rather than null itself.
     */
    public LoginUserResponse getLoginData() {
        String json = mPreferences.getString(KEY_LOGIN_DATA, null);
        LoginUserResponse loginData = json == null ? null : mGson.fromJson(json, LoginUserResponse.class);
        return loginData != null ? loginData : new LoginUserResponse();
    }
}
