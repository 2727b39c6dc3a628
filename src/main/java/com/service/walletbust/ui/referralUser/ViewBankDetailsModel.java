/*
 * Plain holder for one settlement bank entry: eleven string fields set through setters, all null
 * until set. ViewBankDetailsAdapter reads ten of them for display, showing tnxDateTime as the
 * row's date.
 */
package com.service.walletbust.ui.referralUser;

/**
 * One settlement bank entry of the bank details list.
 */
public class ViewBankDetailsModel {

    /**
     * The setters neither check nor trim; whatever string the caller passes, including null or
     * empty, is what the adapter shows after its label.
     */
    private String accountHolder, accountNo, bankName, branchName, ifsc, tnxDateTime, mobile, email,
            accountStatus, panNo, id;

    public String getAccountHolder() {
        return accountHolder;
    }

    public void setAccountHolder(String accountHolder) {
        this.accountHolder = accountHolder;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getIfsc() {
        return ifsc;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    /**
     * The transaction date-time as a plain string; the adapter shows it unparsed after "Date : ".
     */
    public String getTnxDateTime() {
        return tnxDateTime;
    }

    public void setTnxDateTime(String tnxDateTime) {
        this.tnxDateTime = tnxDateTime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getPanNo() {
        return panNo;
    }

    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    public void setId(String id) {
        this.id = id;
    }
}
