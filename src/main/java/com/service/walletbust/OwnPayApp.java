package com.service.walletbust;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.service.walletbust.utils.ConnectionDetector;

/**
 * Application class: holds the app-wide network check, the editor of the login preferences and
 * the payment fields shared between screens.
 */
public class OwnPayApp extends Application {

    public static ConnectionDetector mNetworkConnection;
    public static SharedPreferences.Editor editorLogin_user_id;
    public static String payment_charges = "";
    public static String payment_status = "";

    @Override
    public void onCreate() {
        super.onCreate();
        mNetworkConnection = new ConnectionDetector(getApplicationContext());
        SharedPreferences loginUserPrefs = getSharedPreferences("login_user_id", Context.MODE_PRIVATE);
        editorLogin_user_id = loginUserPrefs.edit();
        payment_charges = "";
        payment_status = "";
    }
}
