/*
 * Declares one callback that hands its implementer a single boolean outcome.
 */
package com.service.walletbust.utils;

public interface IDialogListener {
    void showDialogResult(boolean isClick);
}
