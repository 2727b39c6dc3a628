package com.service.walletbust.utils;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A titled message with an OK button. OK reports true to the listener; closing the alert any
 * other way (back, outside touch) reports false.
 */
public class CustomAlert {

    public static void showErrorAlert(Activity activity, String title, String message, final IDialogListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.showDialogResult(true);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.showDialogResult(false);
                    }
                })
                .show();
    }
}
