package com.service.walletbust.ui.report;

/**
 * One level of the team earning report: level name, active members and earning, as the server
 * sends them.
 */
public class EarningReportModel {

    private String level, active, earning;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getEarning() {
        return earning;
    }

    public void setEarning(String earning) {
        this.earning = earning;
    }
}
