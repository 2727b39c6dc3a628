package com.service.walletbust.ui.report.settlementReport.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the settlement report requests: status, message and the report rows under "main_array".
 */
public class SettlementReportResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("main_array")
    @Expose
    private List<MainArraySettlementItem> mainArraySettlement;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<MainArraySettlementItem> getMainArraySettlement() {
        return mainArraySettlement;
    }
}
