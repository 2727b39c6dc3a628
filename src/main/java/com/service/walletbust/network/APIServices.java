/*
 * Declares each server endpoint the app calls as a Retrofit method that returns an unsent Call,
 * and Retrofit builds the implementation from this interface. RetrofitClient.getClient() supplies
 * the base, the Gson converter and the main-thread callback executor. A caller creates the Call,
 * then enqueues or executes it, and Gson parses the reply body into the declared type. Form
 * methods take each field as a separate String, while the @Body methods take a RequestBody whose
 * encoding and content type are fixed by whoever built it. The KYC upload sends multipart parts.
 */
package com.service.walletbust.network;

import com.service.walletbust.ui.auth.models.LoginUserResponse;
import com.service.walletbust.ui.banking.aeps.model.AepsResponse;
import com.service.walletbust.ui.banking.aeps.model.aepsReport.AepsReportResponse;
import com.service.walletbust.ui.banking.aeps.model.ministatement.MiniStatementResponse;
import com.service.walletbust.ui.banking.cashDeposit.model.CashDepositResponse;
import com.service.walletbust.ui.banking.cashDeposit.model.CashdepositReportResponse;
import com.service.walletbust.ui.banking.dmt.models.CheckRemitter.CheckRemitterResponse;
import com.service.walletbust.ui.banking.dmt.models.DMTChargeResponse;
import com.service.walletbust.ui.banking.dmt.models.registerRemitter.RegisterRemitterResponse;
import com.service.walletbust.ui.banking.dmt.models.report.DTMReportResponse;
import com.service.walletbust.ui.banking.microAtm.models.MicroATMReportResponse;
import com.service.walletbust.ui.banking.settlement.model.SettlementBankResponse;
import com.service.walletbust.ui.banking.settlement.model.SettlementChargeResponse;
import com.service.walletbust.ui.eWallet.model.AddWalletResponse;
import com.service.walletbust.ui.eWallet.model.WalletResponse;
import com.service.walletbust.ui.kyc.model.CheckKycResponse;
import com.service.walletbust.ui.kyc.model.GetNewAgentResponse;
import com.service.walletbust.ui.kyc.model.KYCInsertResponse;
import com.service.walletbust.ui.profile.chat.model.ChatHistoryResponse;
import com.service.walletbust.ui.profile.complaint.model.ComplainTypeResponse;
import com.service.walletbust.ui.profile.complaint.model.ComplaintResponse;
import com.service.walletbust.ui.profile.model.ProfileDetailsResponse;
import com.service.walletbust.ui.profile.noteBook.model.NoteListResponse;
import com.service.walletbust.ui.rechargebbpsServices.dthRecharge.model.DTHCustomerInfoResponse;
import com.service.walletbust.ui.rechargebbpsServices.mobileRecharge.models.CommonResponse;
import com.service.walletbust.ui.rechargebbpsServices.mobileRecharge.models.circle.CircleListResponse;
import com.service.walletbust.ui.rechargebbpsServices.mobileRecharge.models.operator.OperatorListResponse;
import com.service.walletbust.ui.rechargebbpsServices.mobileRecharge.models.plans.PlanListResponse;
import com.service.walletbust.ui.rechargebbpsServices.mobileRecharge.models.plans.offers.OfferResponse;
import com.service.walletbust.ui.report.addBalanceReport.model.AddBalanceReportResponse;
import com.service.walletbust.ui.report.bbpsreport.model.BbpsReportResponse;
import com.service.walletbust.ui.report.commissionReport.Model.CommissionReportResponse;
import com.service.walletbust.ui.report.fundRequestReport.model.FundRequestReportResponse;
import com.service.walletbust.ui.report.packages.model.MyPackagesResponse;
import com.service.walletbust.ui.report.rechargeUtitlityReport.model.RechargeReportResponse;
import com.service.walletbust.ui.report.revertBalanceReport.model.RevertBalanceReportResponse;
import com.service.walletbust.ui.report.settlementReport.models.SettlementReportResponse;
import com.service.walletbust.ui.report.transactionReport.model.AllTransactionResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The server's endpoints, relative to RetrofitClient.baseUrl(). Calls with a ready-built
 * RequestBody send it as it is (ServiceCall builds those as multipart forms); the others are
 * url-encoded forms.
 */
public interface APIServices {

    @FormUrlEncoded
    @POST("user-app-v1/login")
    Call<LoginUserResponse> doLogin(
            @Field("UserId") String userId,
            @Field("LoginCode") String loginCode,
            @Field("DeviceId") String deviceId,
            @Field("Type") String type);

    /**
     * Takes the same fields as doLogin plus OtpCode and returns the same reply type, so one
     * LoginUserResponse handler can read either step; IAuthCallback keeps the two apart as
     * loginResult and otpVerifyResult.
     */
    @FormUrlEncoded
    @POST("user-app-v1/verify-login-otp")
    Call<LoginUserResponse> verifyLoginOTP(
            @Field("UserId") String userId,
            @Field("LoginCode") String loginCode,
            @Field("DeviceId") String deviceId,
            @Field("OtpCode") String otpCode,
            @Field("Type") String type);

    /**
     * The only operator list that sends Service and opdata. The DTH, electricity, FASTag and
     * postpaid lists below send just the two credentials but share OperatorListResponse, so the
     * same model reads any of them.
     */
    @FormUrlEncoded
    @POST("user-app-v1/operator-list")
    Call<OperatorListResponse> getOperatorList(
            @Field("UserId") String userId,
            @Field("LoginCode") String loginCode,
            @Field("Service") String service,
            @Field("opdata") String opdata);

    /**
     * Sends the credential pair plus Service, but no opdata field.
     */
    @FormUrlEncoded
    @POST("user-app-v1/circle-list")
    Call<CircleListResponse> getCircleList(
            @Field("UserId") String userId,
            @Field("LoginCode") String loginCode,
            @Field("Service") String service);

    /**
     * From here on most endpoints take one ready-built RequestBody. Retrofit sends its bytes and
     * content type unchanged and runs no converter on the request, so the field names and encoding
     * come entirely from the code that built the body.
     */
    @POST("user-app-v1/plan-list")
    Call<PlanListResponse> getPlanList(@Body RequestBody requestBody);

    @POST("user-app-v1/offer-list")
    Call<OfferResponse> getOfferList(@Body RequestBody requestBody);

    /**
     * The recharge and payment endpoints share the CommonResponse reply type, so a handler can
     * tell their replies apart only by which Call it made.
     */
    @POST("user-app-v1/mobile-recharge")
    Call<CommonResponse> doRecharge(@Body RequestBody requestBody);

    @FormUrlEncoded
    @POST("user-app-v1/dth-operator-list")
    Call<OperatorListResponse> getDTHOperatorList(
            @Field("UserId") String userId,
            @Field("LoginCode") String loginCode);

    @POST("user-app-v1/dth-customer-info")
    Call<DTHCustomerInfoResponse> getDTHCustomerInfo(@Body RequestBody requestBody);

    @POST("user-app-v1/dth-recharge")
    Call<CommonResponse> doDTHRecharge(@Body RequestBody requestBody);

    @POST("user-app-v1/user-profile-details")
    Call<ProfileDetailsResponse> getUserProfileDetails(@Body RequestBody requestBody);

    @FormUrlEncoded
    @POST("user-app-v1/electricity-operator-list")
    Call<OperatorListResponse> getElectricityOperator(
            @Field("UserId") String userId,
            @Field("LoginCode") String loginCode);

    @POST("user-app-v1/fetch-electricity-bill")
    Call<ResponseBody> fetchElectricBill(@Body RequestBody requestBody);

    @FormUrlEncoded
    @POST("user-app-v1/fastag-operator-list")
    Call<OperatorListResponse> getFastagOperator(
            @Field("UserId") String userId,
            @Field("LoginCode") String loginCode);

    @POST("user-app-v1/fastag-recharge")
    Call<CommonResponse> doFasTagRecharge(@Body RequestBody requestBody);

    @FormUrlEncoded
    @POST("user-app-v1/postpaid-operator-list")
    Call<OperatorListResponse> getPostPaidOperator(
            @Field("UserId") String userId,
            @Field("LoginCode") String loginCode);

    @POST("user-app-v1/postpaid-recharge")
    Call<CommonResponse> doPostPaidRecharge(@Body RequestBody requestBody);

    @POST("user-app-v1/new-agent-code")
    Call<GetNewAgentResponse> getNewAgentCode(@Body RequestBody requestBody);

    @POST("user-app-v1/ekyc-response")
    Call<CommonResponse> sendEYCResponse(@Body RequestBody requestBody);

    /**
     * The money-transfer steps are separate requests: check, register and verify remitter,
     * charges, and transaction. Nothing in this interface links them or fixes their order.
     */
    @POST("user-app-v1/check-remitter")
    Call<CheckRemitterResponse> checkRemitter(@Body RequestBody requestBody);

    @POST("user-app-v1/add-beneficiary")
    Call<CommonResponse> addBeneficiary(@Body RequestBody requestBody);

    @POST("user-app-v1/register-remitter")
    Call<RegisterRemitterResponse> registerRemitter(@Body RequestBody requestBody);

    @POST("user-app-v1/verify-remitter")
    Call<CommonResponse> verifyRemitter(@Body RequestBody requestBody);

    @POST("user-app-v1/dmt-charges")
    Call<DMTChargeResponse> checkDMTCharges(@Body RequestBody requestBody);

    @POST("user-app-v1/dmt-transaction")
    Call<CommonResponse> doDtmTransactions(@Body RequestBody requestBody);

    @POST("user-app-v1/aeps-balance-enquiry")
    Call<AepsResponse> doAepsBETransaction(@Body RequestBody requestBody);

    @POST("user-app-v1/aeps-cash-withdrawal")
    Call<AepsResponse> doAepsCWTransaction(@Body RequestBody requestBody);

    @POST("user-app-v1/aeps-mini-statement")
    Call<MiniStatementResponse> doAepsMiniStatement(@Body RequestBody requestBody);

    /**
     * Returns a raw ResponseBody like fetchElectricBill, so there is no typed result; a caller
     * that ignores the body still gets the HTTP code from the Response.
     */
    @POST("user-app-v1/micro-atm-response")
    Call<ResponseBody> sendATMResponse(@Body RequestBody requestBody);

    @POST("user-app-v1/kyc-insert")
    Call<KYCInsertResponse> doKycInsertion(@Body RequestBody requestBody);

    @Multipart
    @POST("user-app-v1/kyc-upload")
    Call<KYCInsertResponse> uploadKycFile(
            @Part("UserId") RequestBody userId,
            @Part("LoginCode") RequestBody loginCode,
            @Part("FileName") RequestBody fileName,
            @Part MultipartBody.Part file);

    @POST("user-app-v1/check-kyc-status")
    Call<CheckKycResponse> checkKycStatus(@Body RequestBody requestBody);

    @POST("user-app-v1/dmt-report")
    Call<DTMReportResponse> getDMTReport(@Body RequestBody requestBody);

    @POST("user-app-v1/all-transaction-report")
    Call<AllTransactionResponse> getAllTransactionReport(@Body RequestBody requestBody);

    @POST("user-app-v1/aeps-report")
    Call<AepsReportResponse> getAepsReport(@Body RequestBody requestBody);

    @POST("user-app-v1/user-active-status")
    Call<CommonResponse> getUserActiveStatus(@Body RequestBody requestBody);

    @POST("user-app-v1/wallet-amount")
    Call<WalletResponse> getWalletAmount(@Body RequestBody requestBody);

    @POST("user-app-v1/settle-to-wallet")
    Call<CommonResponse> doWalletSettlement(@Body RequestBody requestBody);

    /**
     * The -2 variants of the settlement-bank read and add use the same reply types as the
     * originals. Only the path differs, so one handler parses either.
     */
    @POST("user-app-v1/settlement-bank")
    Call<SettlementBankResponse> getSettlementBank(@Body RequestBody requestBody);

    @POST("user-app-v1/settlement-bank-2")
    Call<SettlementBankResponse> getSettlementBank2(@Body RequestBody requestBody);

    @POST("user-app-v1/add-settlement-bank")
    Call<CommonResponse> addSettlementBank(@Body RequestBody requestBody);

    @POST("user-app-v1/add-settlement-bank-2")
    Call<CommonResponse> addSettlementBank2(@Body RequestBody requestBody);

    @POST("user-app-v1/settlement-charge")
    Call<SettlementChargeResponse> checkSettlementCharge(@Body RequestBody requestBody);

    @POST("user-app-v1/settlement-request")
    Call<CommonResponse> doSettlementRequest(@Body RequestBody requestBody);

    @POST("user-app-v1/cash-deposit")
    Call<CashDepositResponse> doCashdeposit(@Body RequestBody requestBody);

    @POST("user-app-v1/verify-cash-deposit-otp")
    Call<CommonResponse> verifiyCashDepoOTP(@Body RequestBody requestBody);

    /**
     * Both add-wallet calls parse to AddWalletResponse. IAddWalletResult gives them separate
     * callbacks, showAddWalletResult and showSdkResponseResult, and the latter also takes two
     * strings.
     */
    @POST("user-app-v1/add-wallet")
    Call<AddWalletResponse> addWalletTxn(@Body RequestBody requestBody);

    @POST("user-app-v1/change-password")
    Call<CommonResponse> changePassword(@Body RequestBody requestBody);

    @POST("user-app-v1/note-list")
    Call<NoteListResponse> getAllNoteList(@Body RequestBody requestBody);

    @POST("user-app-v1/create-note")
    Call<CommonResponse> createNewNote(@Body RequestBody requestBody);

    @POST("user-app-v1/edit-note")
    Call<CommonResponse> editNote(@Body RequestBody requestBody);

    @POST("user-app-v1/complain-list")
    Call<ComplaintResponse> getComplainList(@Body RequestBody requestBody);

    @POST("user-app-v1/complain-type")
    Call<ComplainTypeResponse> getComplainType(@Body RequestBody requestBody);

    @POST("user-app-v1/register-complain")
    Call<CommonResponse> registerComplain(@Body RequestBody requestBody);

    /**
     * Each report endpoint has its own reply type and receives its filters only through the body.
     */
    @POST("user-app-v1/commission-report")
    Call<CommissionReportResponse> getCommissionReport(@Body RequestBody requestBody);

    @POST("user-app-v1/recharge-report")
    Call<RechargeReportResponse> getRechargeReport(@Body RequestBody requestBody);

    @POST("user-app-v1/bbps-report")
    Call<BbpsReportResponse> getBBPSReport(@Body RequestBody requestBody);

    @POST("user-app-v1/add-balance-report")
    Call<AddBalanceReportResponse> getAddBalanceReport(@Body RequestBody requestBody);

    @POST("user-app-v1/revert-balance-report")
    Call<RevertBalanceReportResponse> getRevertBalanceReport(@Body RequestBody requestBody);

    @POST("user-app-v1/fund-request-report")
    Call<FundRequestReportResponse> getFundRequestReport(@Body RequestBody requestBody);

    @POST("user-app-v1/micro-atm-report")
    Call<MicroATMReportResponse> getMicroATMReport(@Body RequestBody requestBody);

    @POST("user-app-v1/cash-deposit-report")
    Call<CashdepositReportResponse> getCashDepositReport(@Body RequestBody requestBody);

    @POST("user-app-v1/my-packages")
    Call<MyPackagesResponse> getMyPackageList(@Body RequestBody requestBody);

    @POST("user-app-v1/chat-history")
    Call<ChatHistoryResponse> getChatHistory(@Body RequestBody requestBody);

    @POST("user-app-v1/send-chat")
    Call<CommonResponse> sendChat(@Body RequestBody requestBody);

    @POST("user-app-v1/beneficiary-validation")
    Call<CommonResponse> callBenificiaryValidation(@Body RequestBody requestBody);

    @POST("user-app-v1/update-settlement-bank")
    Call<CommonResponse> updateSettlementBank(@Body RequestBody requestBody);

    @POST("user-app-v1/forgot-password")
    Call<CommonResponse> forgotPassword(@Body RequestBody requestBody);

    @POST("user-app-v1/add-wallet-sdk-response")
    Call<AddWalletResponse> addwalletSDKResponse(@Body RequestBody requestBody);

    /**
     * Two report paths with one reply type: SettlementReportResponse is parsed the same way for
     * both.
     */
    @POST("user-app-v1/settlement-report")
    Call<SettlementReportResponse> getSettlementReportRefer(@Body RequestBody requestBody);

    @POST("user-app-v1/settlement-report-referral-user")
    Call<SettlementReportResponse> getSettlementReportReferralUser(@Body RequestBody requestBody);

    @POST("user-app-v1/onboarding-charge")
    Call<CommonResponse> getOnBoardingCharge(@Body RequestBody requestBody);

    /**
     * Unlike login and verify, the OTP resend takes a ready-built body and replies with
     * CommonResponse, which matches IAuthCallback.resendOtpResult.
     */
    @POST("user-app-v1/resend-login-otp")
    Call<CommonResponse> resendLoginOTP(@Body RequestBody requestBody);

    @POST("user-app-v1/verify-settlement-bank")
    Call<CommonResponse> doVerification(@Body RequestBody requestBody);

    /**
     * A Call object runs only once; to repeat a request such as this delete, clone the Call or
     * call the method again.
     */
    @POST("user-app-v1/delete-settlement-bank")
    Call<CommonResponse> deleteSettlementBank(@Body RequestBody requestBody);
}
