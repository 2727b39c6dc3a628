package com.service.walletbust.ui.report.packages;

import com.service.walletbust.ui.report.packages.model.MyPackagesResponse;

/**
 * Receives the reply of the ServiceCall request(s) that report here: null unless the server
 * answered 200 with a readable body.
 */
public interface IPackageResult {
    void showPackageResult(MyPackagesResponse mMyPackagesResponse);
}
