package com.service.walletbust.ui.report.settlementReport.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.service.walletbust.network.BaseResponse;

import java.util.List;

/**
 * Reply of the settlement report requests: status, message and the report rows under "main_array".
 */
public class SettlementReportResponse extends BaseResponse {

    @SerializedName("main_array")
    @Expose
    private List<MainArraySettlementItem> mainArraySettlement;

    public List<MainArraySettlementItem> getMainArraySettlement() {
        return mainArraySettlement;
    }
}
