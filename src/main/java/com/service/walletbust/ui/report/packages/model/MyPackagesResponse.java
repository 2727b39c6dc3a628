package com.service.walletbust.ui.report.packages.model;

import com.service.walletbust.network.BaseResponse;

/**
 * Reply of the MyPackages request: the server's status and message.
 */
public class MyPackagesResponse extends BaseResponse {
}
