/*
 * Plays the screen handed to ServiceCall, collecting every reply it is given into one ordered list
 * that tests read back by index. Each callback builds one entry with put: a label, then any
 * strings the call passes along, then the reply's message, or the word null when the reply itself
 * is null. Overloaded names such as showResult and showResults resolve by parameter type, so the
 * label, not the method name, tells which callback fired. Nothing here acts on a reply beyond
 * recording it.
 */
package com.service.walletbust.network;

import android.app.Activity;

import com.service.walletbust.ui.auth.IAuthCallback;
import com.service.walletbust.ui.auth.models.LoginUserResponse;
import com.service.walletbust.ui.banking.aeps.IAepsResults;
import com.service.walletbust.ui.banking.aeps.IMiniStatmentResult;
import com.service.walletbust.ui.banking.aeps.model.AepsResponse;
import com.service.walletbust.ui.banking.aeps.model.aepsReport.AepsReportResponse;
import com.service.walletbust.ui.banking.aeps.model.ministatement.MiniStatementResponse;
import com.service.walletbust.ui.banking.aeps.report.IAepsReportResult;
import com.service.walletbust.ui.banking.cashDeposit.ICashDepositResult;
import com.service.walletbust.ui.banking.cashDeposit.model.CashDepositResponse;
import com.service.walletbust.ui.banking.cashDeposit.model.CashdepositReportResponse;
import com.service.walletbust.ui.banking.cashDeposit.report.ICashDepositReportResult;
import com.service.walletbust.ui.banking.dmt.ICheckRemitterResult;
import com.service.walletbust.ui.banking.dmt.IDMTChargeResult;
import com.service.walletbust.ui.banking.dmt.IRegisterRemitterResult;
import com.service.walletbust.ui.banking.dmt.models.CheckRemitter.CheckRemitterResponse;
import com.service.walletbust.ui.banking.dmt.models.DMTChargeResponse;
import com.service.walletbust.ui.banking.dmt.models.registerRemitter.RegisterRemitterResponse;
import com.service.walletbust.ui.banking.dmt.models.report.DTMReportResponse;
import com.service.walletbust.ui.banking.dmt.report.IDMTReportResult;
import com.service.walletbust.ui.banking.microAtm.models.MicroATMReportResponse;
import com.service.walletbust.ui.banking.microAtm.report.IMicroATMReportResults;
import com.service.walletbust.ui.banking.settlement.ISettlementBankResult;
import com.service.walletbust.ui.banking.settlement.ISettlementChargeResult;
import com.service.walletbust.ui.banking.settlement.model.SettlementBankResponse;
import com.service.walletbust.ui.banking.settlement.model.SettlementChargeResponse;
import com.service.walletbust.ui.eWallet.IAddWalletResult;
import com.service.walletbust.ui.eWallet.IWalletResult;
import com.service.walletbust.ui.eWallet.model.AddWalletResponse;
import com.service.walletbust.ui.eWallet.model.WalletResponse;
import com.service.walletbust.ui.kyc.ICheckKycResult;
import com.service.walletbust.ui.kyc.IKYCCommonResponse;
import com.service.walletbust.ui.kyc.INewAgentCodeResult;
import com.service.walletbust.ui.kyc.model.CheckKycResponse;
import com.service.walletbust.ui.kyc.model.GetNewAgentResponse;
import com.service.walletbust.ui.kyc.model.KYCInsertResponse;
import com.service.walletbust.ui.profile.IProfileDetailsResult;
import com.service.walletbust.ui.profile.chat.IChatHistoryResult;
import com.service.walletbust.ui.profile.chat.model.ChatHistoryResponse;
import com.service.walletbust.ui.profile.complaint.IComplainReportResult;
import com.service.walletbust.ui.profile.complaint.IComplainTypeResult;
import com.service.walletbust.ui.profile.complaint.model.ComplainTypeResponse;
import com.service.walletbust.ui.profile.complaint.model.ComplaintResponse;
import com.service.walletbust.ui.profile.model.ProfileDetailsResponse;
import com.service.walletbust.ui.profile.noteBook.INoteListResult;
import com.service.walletbust.ui.profile.noteBook.model.NoteListResponse;
import com.service.walletbust.ui.rechargebbpsServices.dthRecharge.IDTHCustInfoResult;
import com.service.walletbust.ui.rechargebbpsServices.dthRecharge.model.DTHCustomerInfoResponse;
import com.service.walletbust.ui.rechargebbpsServices.mobileRecharge.ICircleListResult;
import com.service.walletbust.ui.rechargebbpsServices.mobileRecharge.ICommonResult;
import com.service.walletbust.ui.rechargebbpsServices.mobileRecharge.IOperatorResult;
import com.service.walletbust.ui.rechargebbpsServices.mobileRecharge.models.CommonResponse;
import com.service.walletbust.ui.rechargebbpsServices.mobileRecharge.models.circle.CircleListResponse;
import com.service.walletbust.ui.rechargebbpsServices.mobileRecharge.models.operator.OperatorListResponse;
import com.service.walletbust.ui.rechargebbpsServices.mobileRecharge.models.plans.PlanListResponse;
import com.service.walletbust.ui.rechargebbpsServices.mobileRecharge.models.plans.offers.OfferResponse;
import com.service.walletbust.ui.rechargebbpsServices.mobileRecharge.plans.IOfferResult;
import com.service.walletbust.ui.rechargebbpsServices.mobileRecharge.plans.IPlanListResult;
import com.service.walletbust.ui.report.addBalanceReport.IAddBalanceReportResult;
import com.service.walletbust.ui.report.addBalanceReport.model.AddBalanceReportResponse;
import com.service.walletbust.ui.report.bbpsreport.IbbpsReportResult;
import com.service.walletbust.ui.report.bbpsreport.model.BbpsReportResponse;
import com.service.walletbust.ui.report.commissionReport.ICommissionReportResult;
import com.service.walletbust.ui.report.commissionReport.Model.CommissionReportResponse;
import com.service.walletbust.ui.report.fundRequestReport.IFundRequestReportResult;
import com.service.walletbust.ui.report.fundRequestReport.model.FundRequestReportResponse;
import com.service.walletbust.ui.report.packages.IPackageResult;
import com.service.walletbust.ui.report.packages.model.MyPackagesResponse;
import com.service.walletbust.ui.report.rechargeUtitlityReport.IRechargeReportResult;
import com.service.walletbust.ui.report.rechargeUtitlityReport.model.RechargeReportResponse;
import com.service.walletbust.ui.report.revertBalanceReport.IRevertBalanceReportResult;
import com.service.walletbust.ui.report.revertBalanceReport.model.RevertBalanceReportResponse;
import com.service.walletbust.ui.report.settlementReport.ISettlementReportResult;
import com.service.walletbust.ui.report.settlementReport.models.SettlementReportResponse;
import com.service.walletbust.ui.report.transactionReport.ITransactionReportResult;
import com.service.walletbust.ui.report.transactionReport.model.AllTransactionResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A caller of ServiceCall: implements every result interface ServiceCall reports to and records
 * what each receives as "<interface or method> [echoed strings] <reply message or null>".
 */
public class CallerActivity extends Activity implements IAuthCallback, ICommonResult, IOperatorResult,
        ICircleListResult, IPlanListResult, IOfferResult, IDTHCustInfoResult, IProfileDetailsResult,
        INewAgentCodeResult, ICheckKycResult, IKYCCommonResponse, ICheckRemitterResult, IRegisterRemitterResult,
        IDMTChargeResult, IDMTReportResult, ITransactionReportResult, IAepsReportResult, IAepsResults,
        IMiniStatmentResult, IWalletResult, IAddWalletResult, ISettlementBankResult, ISettlementChargeResult,
        ICashDepositResult, INoteListResult, IComplainReportResult, IComplainTypeResult, ICommissionReportResult,
        IRechargeReportResult, IbbpsReportResult, IAddBalanceReportResult, IRevertBalanceReportResult,
        IFundRequestReportResult, IMicroATMReportResults, ICashDepositReportResult, IPackageResult,
        IChatHistoryResult, ISettlementReportResult {

    /**
     * Only ever appended to. A test notes the size before a call and reads the entry at that
     * index, which is the first thing the call reported.
     */
    final List<String> got = new ArrayList<>();

    /**
     * Concatenation writes a null message as the text null, so a null login reply records
     * "loginResult null", while one with message m records "loginResult m".
     */
    private void put(String what, String message) {
        got.add(what + " " + message);
    }

    /**
     * The three sign-in callbacks are labelled with their own method names; most of the others
     * carry an interface name as their label.
     */
    public void loginResult(LoginUserResponse r) { put("loginResult", r == null ? null : r.getMessage()); }
    public void otpVerifyResult(LoginUserResponse r) { put("otpVerifyResult", r == null ? null : r.getMessage()); }
    /**
     * Takes the same CommonResponse type as showResult below but records a different label, so a
     * resend reply can be told apart from a common one.
     */
    public void resendOtpResult(CommonResponse r) { put("resendOtpResult", r == null ? null : r.getMessage()); }
    /**
     * One of five showResult overloads. Each takes a different reply type and writes its own
     * label, so a CommonResponse with message m3 records "ICommonResult m3".
     */
    public void showResult(CommonResponse r) { put("ICommonResult", r == null ? null : r.getMessage()); }
    /**
     * Operator and circle lists are recorded under their interface labels; the tests expect every
     * operator list kind, from prepaid to electricity, to report through operatorListResult.
     */
    public void operatorListResult(OperatorListResponse r) { put("IOperatorResult", r == null ? null : r.getMessage()); }
    public void circleResult(CircleListResponse r) { put("ICircleListResult", r == null ? null : r.getMessage()); }
    /**
     * Plan, offer and DTH customer replies likewise record only the label and the message.
     */
    public void showPlan(PlanListResponse r) { put("IPlanListResult", r == null ? null : r.getMessage()); }
    public void showOffers(OfferResponse r) { put("IOfferResult", r == null ? null : r.getMessage()); }
    public void showCustomerDetails(DTHCustomerInfoResponse r) { put("IDTHCustInfoResult", r == null ? null : r.getMessage()); }
    /**
     * The method named Result records the IProfileDetailsResult label.
     */
    public void Result(ProfileDetailsResponse r) { put("IProfileDetailsResult", r == null ? null : r.getMessage()); }
    /**
     * The new agent code reply also goes through a showResult overload, labelled
     * INewAgentCodeResult.
     */
    public void showResult(GetNewAgentResponse r) { put("INewAgentCodeResult", r == null ? null : r.getMessage()); }
    public void showKycStatus(CheckKycResponse r) { put("ICheckKycResult", r == null ? null : r.getMessage()); }
    /**
     * KYC replies carry their text in getmStatusmsg, not getMessage, and the flag joins the label.
     * Flag Pan with message m records "IKYCCommonResponse Pan m", and a null reply with flag
     * Details records "IKYCCommonResponse Details null".
     */
    public void showKYCResponse(KYCInsertResponse r, String flag) { put("IKYCCommonResponse " + flag, r == null ? null : r.getmStatusmsg()); }
    public void showRemitterResult(CheckRemitterResponse r) { put("ICheckRemitterResult", r == null ? null : r.getMessage()); }
    /**
     * Remitter registration here and the DMT report below also go through showResult overloads,
     * each with its own label.
     */
    public void showResult(RegisterRemitterResponse r) { put("IRegisterRemitterResult", r == null ? null : r.getMessage()); }
    public void showChargeResult(DMTChargeResponse r) { put("IDMTChargeResult", r == null ? null : r.getMessage()); }
    public void showResult(DTMReportResponse r) { put("IDMTReportResult", r == null ? null : r.getMessage()); }
    /**
     * First of three showResults overloads, covering transaction, AEPS and commission reports,
     * each recorded under a separate label.
     */
    public void showResults(AllTransactionResponse r) { put("ITransactionReportResult", r == null ? null : r.getMessage()); }
    public void showResults(AepsReportResponse r) { put("IAepsReportResult", r == null ? null : r.getMessage()); }
    /**
     * The transaction type is copied into the label verbatim, so "Cash Withdrawal" with message m
     * records "IAepsResults Cash Withdrawal m". A type with a trailing space leaves two spaces
     * before the message.
     */
    public void showAepsResult(AepsResponse r, String type) { put("IAepsResults " + type, r == null ? null : r.getMessage()); }
    /**
     * Mini statements have their own callback, so they never appear under the IAepsResults label.
     */
    public void showMiniStatementResults(MiniStatementResponse r) { put("IMiniStatmentResult", r == null ? null : r.getMessage()); }
    public void showWalletResult(WalletResponse r) { put("IWalletResult", r == null ? null : r.getMessage()); }
    /**
     * Labelled with the method name, which keeps it apart from showSdkResponseResult even though
     * both take an AddWalletResponse.
     */
    public void showAddWalletResult(AddWalletResponse r) { put("showAddWalletResult", r == null ? null : r.getMessage()); }
    /**
     * Both strings go into the label in order: parsed "parsed", raw "raw" and a null reply record
     * "showSdkResponseResult parsed raw null".
     */
    public void showSdkResponseResult(AddWalletResponse r, String parsed, String raw) { put("showSdkResponseResult " + parsed + " " + raw, r == null ? null : r.getMessage()); }
    /**
     * Bank lists and settlement charges are kept under separate labels, so a test can tell the two
     * lookups apart.
     */
    public void showBankResult(SettlementBankResponse r) { put("ISettlementBankResult", r == null ? null : r.getMessage()); }
    public void showChargesResult(SettlementChargeResponse r) { put("ISettlementChargeResult", r == null ? null : r.getMessage()); }
    /**
     * Deposit results use ICashDepositResult; deposit reports further down use
     * ICashDepositReportResult.
     */
    public void showCashDepResult(CashDepositResponse r) { put("ICashDepositResult", r == null ? null : r.getMessage()); }
    /**
     * Note list, complaint report and complaint type replies each get their own label. None takes
     * extra strings, so each entry is just the label and the message.
     */
    public void showNoteListResult(NoteListResponse r) { put("INoteListResult", r == null ? null : r.getMessage()); }
    public void showComplainResult(ComplaintResponse r) { put("IComplainReportResult", r == null ? null : r.getMessage()); }
    public void showComplainType(ComplainTypeResponse r) { put("IComplainTypeResult", r == null ? null : r.getMessage()); }
    /**
     * The commission report overload of showResults.
     */
    public void showResults(CommissionReportResponse r) { put("ICommissionReportResult", r == null ? null : r.getMessage()); }
    /**
     * Recharge and BBPS report callbacks have distinct names, so no overloading is involved.
     */
    public void rechargeReportResult(RechargeReportResponse r) { put("IRechargeReportResult", r == null ? null : r.getMessage()); }
    public void bbpsReportResult(BbpsReportResponse r) { put("IbbpsReportResult", r == null ? null : r.getMessage()); }
    /**
     * The add, revert and fund request report callbacks follow the same label-then-message
     * pattern, for example "IFundRequestReportResult m7" for a reply whose message is m7.
     */
    public void showAddBalanceResult(AddBalanceReportResponse r) { put("IAddBalanceReportResult", r == null ? null : r.getMessage()); }
    public void showRevertBalanceReport(RevertBalanceReportResponse r) { put("IRevertBalanceReportResult", r == null ? null : r.getMessage()); }
    public void showFundRequestReportResult(FundRequestReportResponse r) { put("IFundRequestReportResult", r == null ? null : r.getMessage()); }
    /**
     * The fifth showResult overload, for micro ATM reports.
     */
    public void showResult(MicroATMReportResponse r) { put("IMicroATMReportResults", r == null ? null : r.getMessage()); }
    public void showCashDepoReportResult(CashdepositReportResponse r) { put("ICashDepositReportResult", r == null ? null : r.getMessage()); }
    /**
     * Package lists record IPackageResult; chat history below records IChatHistoryResult.
     */
    public void showPackageResult(MyPackagesResponse r) { put("IPackageResult", r == null ? null : r.getMessage()); }
    public void showChatHistory(ChatHistoryResponse r) { put("IChatHistoryResult", r == null ? null : r.getMessage()); }
    /**
     * Both settlement report calls, the plain one and the referral user one, report here, so their
     * entries share the ISettlementReportResult label.
     */
    public void showSettlementReportResults(SettlementReportResponse r) { put("ISettlementReportResult", r == null ? null : r.getMessage()); }
}
