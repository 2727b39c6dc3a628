/*
 * Turns each backend operation into one asynchronous Retrofit request. Most methods build a
 * multipart form, usually UserId and LoginCode plus fields for that call; a few take a body the
 * caller has already built. Each gets a Call from the APIServices proxy and enqueues it. Results
 * come back through listener interfaces rather than return values: the constructor's Activity is
 * cast to the interface the method needs, and the three login calls use the stored IAuthCallback
 * instead. A listener gets the decoded body on HTTP 200 with a body, and null on any other status
 * or on a transport error. One SimpleArcDialog per instance, driven through showLoader, covers
 * most requests, and a few results also write static fields outside this class.
 */
package com.service.walletbust.network;

import android.app.Activity;
import android.util.Log;

import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.service.walletbust.OwnPayApp;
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
import com.service.walletbust.utils.CommonMethods;
import com.service.walletbust.utils.SessionManager;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps no per-request state. Each method creates its own form, Call and anonymous Callback, so
 * several requests can be in flight at once on one instance. What they share is the Activity, the
 * API proxy and the single loader dialog. Every showLoader call from any pending request therefore
 * acts on the same window.
 */
public class ServiceCall {

    /**
     * Created once per instance, with the constructor's Activity as its host. showLoader
     * reconfigures this one object and then shows or dismisses it, so the loader's state is set by
     * whichever request last called showLoader. It does not count pending requests.
     */
    private SimpleArcDialog mDialog;
    /**
     * Retrofit proxy for the APIServices interface, through which every method turns its arguments
     * into a Call. Each constructor creates its own proxy from the client that
     * RetrofitClient.getClient returns.
     */
    private APIServices mApiServices;
    /**
     * Serves two roles: it is the context the dialog is built on, and the object each request
     * method casts to its result interface. A screen must therefore implement the result interface
     * of every method it calls on this instance.
     */
    private Activity mActivity;
    private CommonMethods mCommonMethods;
    /**
     * Set only by the two-argument constructor; the one-argument constructor leaves it null.
     * doLogin, verifyLoginOTP and resendLogInOTP report through this field instead of casting the
     * Activity, so those three depend on it being set.
     */
    private IAuthCallback mIAuthCallback;
    private SessionManager mSessionManager;
    /**
     * Tag for the failure logs in checkDTHUser and doAepsMiniStatement and for the charge log in
     * getOnBoardingCharge.
     */
    private final static String TAG = "ServiceCall";


    /**
     * Constructor for the login flow. It keeps an auth listener beside the Activity, so the three
     * auth methods can deliver results to an object other than the Activity. The Activity still
     * hosts the loader and serves any cast-based method called on the same instance.
     */
    public ServiceCall(Activity mActivity, IAuthCallback mIAuthCallback) {
        this.mActivity = mActivity;
        this.mIAuthCallback = mIAuthCallback;
        // Because the proxy is built here, a new instance can issue requests at once; no setup
        // call has to come before the request methods.
        mApiServices = RetrofitClient.getClient().create(APIServices.class);
        mCommonMethods = new CommonMethods();
        // The dialog is bound to the same Activity that also acts as listener target, so it
        // appears in that Activity's window whenever showLoader opens it.
        mDialog = new SimpleArcDialog(mActivity);
    }

    /**
     * Constructor for screens outside the login flow. mIAuthCallback stays null, so this form fits
     * every request method except doLogin, verifyLoginOTP and resendLogInOTP, which report only
     * through that field.
     */
    public ServiceCall(Activity mActivity) {
        this.mActivity = mActivity;
        mApiServices = RetrofitClient.getClient().create(APIServices.class);
        mCommonMethods = new CommonMethods();
        mDialog = new SimpleArcDialog(mActivity);
    }


    /**
     * First login step. It passes user id, login code, device id and type straight to
     * APIServices.doLogin, whose declaration decides how they are encoded, and hands the decoded
     * LoginUserResponse to loginResult. On a 200 with a body and a listener present, the Type
     * argument is also saved under loginUserType, so later code can read which login type was last
     * accepted.
     */
    public void doLogin(String UserId, String LoginCode

            , String DeviceId, String Type) {
        // The blocking loader opens before the request is queued; both onResponse and onFailure
        // below close it as their first step.
        showLoader(mActivity, false);

        Call<LoginUserResponse> mLoginResponseCall = mApiServices.doLogin(UserId, LoginCode, DeviceId, Type);
        // enqueue returns at once and runs the request off the calling thread. On Android,
        // Retrofit delivers onResponse and onFailure back on the main thread, which is where the
        // dialog and the listener are used.
        mLoginResponseCall.enqueue(new Callback<LoginUserResponse>() {
            @Override
            public void onResponse(Call<LoginUserResponse> call, Response<LoginUserResponse> response) {
                Log.e("response", "" + response);
                showLoader(mActivity, true);
                // Only status 200 with a decoded body counts as success. A 201, a 204, a 401, or a
                // 200 whose body is null all fall to the else branch and report null, so
                // loginResult must read null as failure and gets no status code or message with
                // it.
                if (response.code() == 200 && response.body() != null) {
                    if (mIAuthCallback != null) {
                        mIAuthCallback.loginResult(response.body());
                        // The type is saved after loginResult has run, so code inside loginResult
                        // still reads the previous loginUserType. The save is inside the listener
                        // check, so it happens only when a listener exists.
                        OwnPayApp.editorLogin_user_id.putString("loginUserType", Type);
                        OwnPayApp.editorLogin_user_id.commit();
                    }

                } else {
                    // The failure branch calls the same loginResult method as the success path,
                    // with null instead of a response.
                    mIAuthCallback.loginResult(null);
                }

            }

            @Override
            public void onFailure(Call<LoginUserResponse> call, Throwable t) {
                showLoader(mActivity, true);
                // Transport errors land here: no connection, a timeout, or a body the converter
                // cannot decode. The loader is closed first, then the listener gets the same null
                // an HTTP error produces, so the two cases look alike to the listener.
                mIAuthCallback.loginResult(null);
            }
        });
    }

    /**
     * Second login step. It sends the identity fields with the OTP to APIServices.verifyLoginOTP
     * and hands the LoginUserResponse to otpVerifyResult. On a 200 with a body, Type is saved
     * under loginUserType, as in doLogin.
     */
    public void verifyLoginOTP(String userId, String loginCode, String deviceId, String otpCode, String Type) {
        showLoader(mActivity, false);
        Call<LoginUserResponse> mLoginResponseCall = mApiServices.verifyLoginOTP(userId, loginCode, deviceId, otpCode, Type);
        mLoginResponseCall.enqueue(new Callback<LoginUserResponse>() {
            @Override
            public void onResponse(Call<LoginUserResponse> call, Response<LoginUserResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (mIAuthCallback != null)
                        mIAuthCallback.otpVerifyResult(response.body());
                    // Unlike in doLogin, this save sits outside the listener check, so any 200
                    // with a body stores the type even when no listener was given. It still runs
                    // after otpVerifyResult returns, so that handler sees the old value.
                    OwnPayApp.editorLogin_user_id.putString("loginUserType", Type);
                    OwnPayApp.editorLogin_user_id.commit();

                } else {
                    // Any non-200 reply reaches otpVerifyResult as null. A 400 reply and a timeout
                    // in onFailure therefore both end as otpVerifyResult(null), and the handler
                    // cannot tell them apart.
                    mIAuthCallback.otpVerifyResult(null);
                }

            }
            @Override
            public void onFailure(Call<LoginUserResponse> call, Throwable t) {
                showLoader(mActivity, true);
                mIAuthCallback.otpVerifyResult(null);
            }
        });
    }





    /**
     * Fetches an operator list for the given Service and opdata and delivers it to
     * operatorListResult. The four strings go straight to APIServices.getOperatorList, which
     * decides their encoding. No loader is shown or closed, so the screen stays usable while the
     * list loads.
     */
    public void getOperatorList(String UserId, String LoginCode, String Service, String opdata) {
        // The cast runs before the request is built. An Activity that does not implement
        // IOperatorResult throws ClassCastException here, before anything is sent. The cast result
        // is null only when mActivity itself is null.
        IOperatorResult mIOperatorResult = (IOperatorResult) mActivity;


        Call<OperatorListResponse> mOperatorListResponseCall = mApiServices.getOperatorList(UserId, LoginCode, Service, opdata);
        mOperatorListResponseCall.enqueue(new Callback<OperatorListResponse>() {
            @Override
            public void onResponse(Call<OperatorListResponse> call, Response<OperatorListResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (mIOperatorResult != null) {
                        mIOperatorResult.operatorListResult(response.body());
                    }
                } else {
                    // Five methods in this class deliver to operatorListResult: this one,
                    // getDTHOperator, getElectricityOperator, getFasTagOperator and
                    // getPostPaidOperatorList. A screen that starts two of them cannot tell from a
                    // result, or from a null, which one replied.
                    mIOperatorResult.operatorListResult(null);
                }

            }

            @Override
            public void onFailure(Call<OperatorListResponse> call, Throwable t) {
                // No loader was opened for this request, so the failure path only reports null.
                mIOperatorResult.operatorListResult(null);
            }
        });
    }





    /**
     * Loads the circle list for a Service with the user's credentials and hands the
     * CircleListResponse to circleResult. As with the other fetches, null covers a non-200 status,
     * a missing body and a transport error alike.
     */
    public void getCircleList(String UserId, String LoginCode, String Service) {
        showLoader(mActivity, true);
        // The Activity must implement ICircleListResult; otherwise the cast throws
        // ClassCastException before the Call is created.
        ICircleListResult mCircleListResult = (ICircleListResult) mActivity;


        Call<CircleListResponse> mCircleListResponseCall = mApiServices.getCircleList(UserId, LoginCode, Service);
        mCircleListResponseCall.enqueue(new Callback<CircleListResponse>() {
            @Override
            public void onResponse(Call<CircleListResponse> call, Response<CircleListResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (mCircleListResult != null) {
                        mCircleListResult.circleResult(response.body());
                    }
                } else {
                    mCircleListResult.circleResult(null);
                }

            }

            @Override
            public void onFailure(Call<CircleListResponse> call, Throwable t) {
                showLoader(mActivity, true);
                mCircleListResult.circleResult(null);
            }
        });
    }


    /**
     * Asks for the plans of one operator, number, plan type and circle, and hands the
     * PlanListResponse to showPlan. No UserId or LoginCode is sent; these four values make up the
     * whole form.
     */
    public void getPlanList(String operator, String Mobile, String plan, String circle) {
        Log.e("operator", "" + operator);
        Log.e("Mobile", "" + Mobile);
        Log.e("plan", "" + plan);
        Log.e("circle", "" + circle);
        showLoader(mActivity, false);
        IPlanListResult mIPlanListResult = (IPlanListResult) mActivity;

        // Part names are sent exactly as written, case included. The plan form uses OperatorCode
        // and circleCode, while getOfferList sends its operator under the lowercase key operator,
        // so the two forms are not interchangeable.
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("OperatorCode", operator)
                .addFormDataPart("Mobile", Mobile)
                .addFormDataPart("plan", plan)
                .addFormDataPart("circleCode", circle)
                .build();

        Call<PlanListResponse> mPlanListResponseCall = mApiServices.getPlanList(requestBody);
        mPlanListResponseCall.enqueue(new Callback<PlanListResponse>() {
            @Override
            public void onResponse(Call<PlanListResponse> call, Response<PlanListResponse> response) {
                showLoader(mActivity, true);
                Log.d("response plan", "" + response);
                if (response.code() == 200 && response.body() != null) {
                    if (mIPlanListResult != null) {
                        Log.e("response plan", "" + response.body());
                        mIPlanListResult.showPlan(response.body());
                    }
                } else {
                    mIPlanListResult.showPlan(null);
                }

            }

            @Override
            public void onFailure(Call<PlanListResponse> call, Throwable t) {
                showLoader(mActivity, true);
                mIPlanListResult.showPlan(null);
            }
        });
    }


    /**
     * Fetches offers for an operator and mobile number and hands the OfferResponse to showOffers.
     * Like getPlanList it sends no credentials; the form holds only operator and Mobile, and the
     * loader covers the request.
     */
    public void getOfferList(String operator, String Mobile) {

        showLoader(mActivity, false);
        // The Activity must implement IOfferResult. The cast comes after the loader has opened, so
        // the dialog is already showing when the cast runs.
        IOfferResult iOfferResult = (IOfferResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("operator", operator)
                .addFormDataPart("Mobile", Mobile)
                .build();

        Call<OfferResponse> mOfferResponseCall = mApiServices.getOfferList(requestBody);
        mOfferResponseCall.enqueue(new Callback<OfferResponse>() {
            @Override
            public void onResponse(Call<OfferResponse> call, Response<OfferResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iOfferResult != null) {
                        iOfferResult.showOffers(response.body());
                    }
                } else {
                    iOfferResult.showOffers(null);
                }

            }

            @Override
            public void onFailure(Call<OfferResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iOfferResult.showOffers(null);
            }
        });
    }


    /**
     * Shows the shared dialog when isDismiss is false and dismisses it when true: showLoader(a,
     * false) opens it and showLoader(a, true) closes it. The Activity argument hides the field of
     * the same name and is used only to build the ArcConfiguration; the dialog stays bound to the
     * constructor's Activity. The method is public, so screens can drive the same dialog directly.
     */
    public void showLoader(Activity mActivity, boolean isDismiss) {
        // A new ArcConfiguration is applied on every call, including calls that dismiss, so the
        // dialog's look always comes from the Activity argument of the most recent call.
        mDialog.setConfiguration(new ArcConfiguration(mActivity));
        // With cancelable set to false, back presses and outside taps do not close the dialog. It
        // closes only through a later showLoader(..., true), which the request callbacks issue.
        mDialog.setCancelable(false);
        if (isDismiss) {
            mDialog.dismiss();
        } else {
            mDialog.show();
        }
    }


    /**
     * Submits a prepaid recharge and delivers the CommonResponse to showResult. All ten arguments
     * go into the form under keys identical to their parameter names, from UserId to ServiceType;
     * STV and is_stv are sent as two separate parts.
     */
    public void doRecharge(String UserId, String LoginCode
            , String Service, String Amount, String mCircle, String Mobile, String STV, String is_stv, String operator, String ServiceType) {
        showLoader(mActivity, false);
        // ICommonResult receives the results of many write operations in this class, including
        // recharges, remitter and beneficiary steps, settlement, notes, chat and password changes.
        // A screen that issues two of them must track for itself which one a showResult call
        // answers.
        ICommonResult iCommonResult = (ICommonResult) mActivity;
        // Amount is sent as the caller's text, with no parsing, range check or rounding here. For
        // example, 10.50 and 10.5 reach the endpoint as different strings.
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("UserId", UserId)
                .addFormDataPart("LoginCode", LoginCode)
                .addFormDataPart("Service", Service)
                .addFormDataPart("Amount", Amount)
                .addFormDataPart("mCircle", mCircle)
                .addFormDataPart("Mobile", Mobile)
                .addFormDataPart("STV", STV)
                .addFormDataPart("is_stv", is_stv)
                .addFormDataPart("operator", operator)
                .addFormDataPart("ServiceType", ServiceType)
                .build();

        Call<CommonResponse> mCommonResponseCall = mApiServices.doRecharge(requestBody);
        mCommonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {

                    if (iCommonResult != null) {
                        iCommonResult.showResult(response.body());
                    }
                } else {
                    iCommonResult.showResult(null);
                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iCommonResult.showResult(null);
            }
        });
    }

    /**
     * Loads DTH operators through getDTHOperatorList and reuses operatorListResult. Like
     * getOperatorList it runs without the loader, and UserId and LoginCode are its only inputs.
     */
    public void getDTHOperator(String UserId, String LoginCode) {
        IOperatorResult mIOperatorResult = (IOperatorResult) mActivity;


        Call<OperatorListResponse> mOperatorListResponseCall = mApiServices.getDTHOperatorList(UserId, LoginCode);
        mOperatorListResponseCall.enqueue(new Callback<OperatorListResponse>() {
            @Override
            public void onResponse(Call<OperatorListResponse> call, Response<OperatorListResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (mIOperatorResult != null) {
                        mIOperatorResult.operatorListResult(response.body());
                    }
                } else {
                    mIOperatorResult.operatorListResult(null);
                }

            }

            @Override
            public void onFailure(Call<OperatorListResponse> call, Throwable t) {
                mIOperatorResult.operatorListResult(null);
            }
        });
    }

    /**
     * Looks up the customer behind a DTH number for the chosen operator and delivers the
     * DTHCustomerInfoResponse to showCustomerDetails. The Activity must implement
     * IDTHCustInfoResult.
     */
    public void checkDTHUser(String dthNo, String mSelectedOperator) {
        showLoader(mActivity, false);
        IDTHCustInfoResult idthCustInfoResult = (IDTHCustInfoResult) mActivity;

        // The DTH number goes under the key Mobile and the operator under operator. No credentials
        // are part of this form.
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("Mobile", dthNo)
                .addFormDataPart("operator", mSelectedOperator)
                .build();
        Call<DTHCustomerInfoResponse> mDTHCustomerInfoResponseCall = mApiServices.getDTHCustomerInfo(requestBody);
        mDTHCustomerInfoResponseCall.enqueue(new Callback<DTHCustomerInfoResponse>() {
            @Override
            public void onResponse(Call<DTHCustomerInfoResponse> call, Response<DTHCustomerInfoResponse> response) {
                showLoader(mActivity, true);

                if (response.code() == 200 && response.body() != null) {

                    if (idthCustInfoResult != null) {
                        idthCustInfoResult.showCustomerDetails(response.body());
                    }
                } else {
                    idthCustInfoResult.showCustomerDetails(null);
                }
            }

            @Override
            public void onFailure(Call<DTHCustomerInfoResponse> call, Throwable t) {
                showLoader(mActivity, true);

                idthCustInfoResult.showCustomerDetails(null);
                // The failure message is logged only after the listener has been called, so an
                // exception thrown inside showCustomerDetails would stop this log from being
                // written.
                Log.e(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Submits a DTH recharge and reports through showResult, the same listener method doRecharge
     * uses. The two therefore cannot be told apart on a screen that runs both.
     */
    public void doDTHRecharge(String UserId, String LoginCode
            , String dthAmount, String dthno, String operator4) {
        showLoader(mActivity, false);
        ICommonResult iCommonResult = (ICommonResult) mActivity;
        // The DTH keys dthAmount, dthno and operator4 differ from the prepaid keys in doRecharge.
        // The digit is part of the key name and is not derived from anything in this method.
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("UserId", UserId)
                .addFormDataPart("LoginCode", LoginCode)
                .addFormDataPart("dthAmount", dthAmount)
                .addFormDataPart("dthno", dthno)
                .addFormDataPart("operator4", operator4)
                .build();

        Call<CommonResponse> mCommonResponseCall = mApiServices.doDTHRecharge(requestBody);
        mCommonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {

                    if (iCommonResult != null) {
                        iCommonResult.showResult(response.body());
                    }
                } else {
                    iCommonResult.showResult(null);
                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iCommonResult.showResult(null);
            }
        });
    }

    /**
     * Fetches the profile for UserId and LoginCode and hands the ProfileDetailsResponse to Result,
     * the only listener method this class calls on IProfileDetailsResult.
     */
    public void getUserDetails(String UserId, String LoginCode) {
        showLoader(mActivity, true);
        // The Activity must implement IProfileDetailsResult; a mismatch throws here, before the
        // form is built.
        IProfileDetailsResult iProfileDetailsResult = (IProfileDetailsResult) mActivity;

        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("UserId", UserId)
                .addFormDataPart("LoginCode", LoginCode)
                .build();
        Call<ProfileDetailsResponse> mProfileDetailsResponseCall = mApiServices.getUserProfileDetails(requestBody);
        mProfileDetailsResponseCall.enqueue(new Callback<ProfileDetailsResponse>() {
            @Override
            public void onResponse(Call<ProfileDetailsResponse> call, Response<ProfileDetailsResponse> response) {
                showLoader(mActivity, true);

                if (response.code() == 200 && response.body() != null) {

                    if (iProfileDetailsResult != null) {
                        iProfileDetailsResult.Result(response.body());
                    }
                } else {
                    iProfileDetailsResult.Result(null);
                }
            }

            @Override
            public void onFailure(Call<ProfileDetailsResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iProfileDetailsResult.Result(null);
            }
        });
    }

    /**
     * Loads electricity billers through getElectricityOperator into operatorListResult. The two
     * credential strings go straight to the API method, and no loader is used.
     */
    public void getElectricityOperator(String UserId, String LoginCode) {
        IOperatorResult mIOperatorResult = (IOperatorResult) mActivity;
        Call<OperatorListResponse> mOperatorListResponseCall = mApiServices.getElectricityOperator(UserId, LoginCode);
        mOperatorListResponseCall.enqueue(new Callback<OperatorListResponse>() {
            @Override
            public void onResponse(Call<OperatorListResponse> call, Response<OperatorListResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (mIOperatorResult != null) {
                        mIOperatorResult.operatorListResult(response.body());
                    }
                } else {
                    mIOperatorResult.operatorListResult(null);
                }

            }

            @Override
            public void onFailure(Call<OperatorListResponse> call, Throwable t) {
                mIOperatorResult.operatorListResult(null);
            }
        });
    }


    /**
     * Sends a bill fetch for one consumer number under the chosen operator. The operator goes
     * under operator5, the consumer id under electricityno and the mobile number under ad1. The
     * Call is typed as raw ResponseBody rather than a model class, and no listener interface is
     * cast.
     */
    public void fetchElectricityBill(String UserId, String LoginCode, String mSelectedOperator, String consumerId, String mobile) {
        showLoader(mActivity, false);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("UserId", UserId)
                .addFormDataPart("LoginCode", LoginCode)
                .addFormDataPart("operator5", mSelectedOperator)
                .addFormDataPart("electricityno", consumerId)
                .addFormDataPart("ad1", mobile)
                .build();
        Call<ResponseBody> mResponseBodyCall = mApiServices.fetchElectricBill(requestBody);
        mResponseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                showLoader(mActivity, true);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showLoader(mActivity, true);
            }
        });
    }

    /**
     * Loads FASTag operators into operatorListResult. Of the five operator-list fetches, only this
     * one and getPostPaidOperatorList open the loader while loading.
     */
    public void getFasTagOperator(String UserId, String LoginCode) {
        showLoader(mActivity, false);
        IOperatorResult mIOperatorResult = (IOperatorResult) mActivity;
        Call<OperatorListResponse> mOperatorListResponseCall = mApiServices.getFastagOperator(UserId, LoginCode);
        mOperatorListResponseCall.enqueue(new Callback<OperatorListResponse>() {
            @Override
            public void onResponse(Call<OperatorListResponse> call, Response<OperatorListResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (mIOperatorResult != null) {
                        mIOperatorResult.operatorListResult(response.body());
                    }
                } else {
                    mIOperatorResult.operatorListResult(null);
                }

            }

            @Override
            public void onFailure(Call<OperatorListResponse> call, Throwable t) {
                showLoader(mActivity, true);
                mIOperatorResult.operatorListResult(null);
            }
        });
    }

    /**
     * Submits a FASTag recharge and reports through showResult. Amount, Mobile and operator are
     * sent under Amount3, Mobile3 and operator6 beside the two credentials.
     */
    public void doFasTagRecharge(String UserId, String LoginCode
            , String Amount, String Mobile, String operator) {
        showLoader(mActivity, false);
        ICommonResult iCommonResult = (ICommonResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("UserId", UserId)
                .addFormDataPart("LoginCode", LoginCode)
                .addFormDataPart("Amount3", Amount)
                .addFormDataPart("Mobile3", Mobile)
                .addFormDataPart("operator6", operator)
                .build();

        Call<CommonResponse> mCommonResponseCall = mApiServices.doFasTagRecharge(requestBody);
        mCommonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {

                    if (iCommonResult != null) {
                        iCommonResult.showResult(response.body());
                    }
                } else {
                    iCommonResult.showResult(null);
                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iCommonResult.showResult(null);
            }
        });
    }

    /**
     * Loads postpaid operators through getPostPaidOperator into operatorListResult, with the
     * loader covering the request.
     */
    public void getPostPaidOperatorList(String UserId, String LoginCode) {
        showLoader(mActivity, false);
        IOperatorResult mIOperatorResult = (IOperatorResult) mActivity;


        Call<OperatorListResponse> mOperatorListResponseCall = mApiServices.getPostPaidOperator(UserId, LoginCode);
        mOperatorListResponseCall.enqueue(new Callback<OperatorListResponse>() {
            @Override
            public void onResponse(Call<OperatorListResponse> call, Response<OperatorListResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (mIOperatorResult != null) {
                        mIOperatorResult.operatorListResult(response.body());
                    }
                } else {
                    mIOperatorResult.operatorListResult(null);
                }

            }

            @Override
            public void onFailure(Call<OperatorListResponse> call, Throwable t) {
                showLoader(mActivity, true);
                mIOperatorResult.operatorListResult(null);
            }
        });
    }

    /**
     * Submits a postpaid payment and reports through showResult. The parameters run number then
     * amount, but the keys are Amount2 and Mobile2. A call site that swaps the two arguments still
     * builds a valid form, with 9876543210 sent as Amount2 and 499 as Mobile2.
     */
    public void doPostPaidRecharge(String userId, String loginCode, String number, String amount, String mSelectedOperator) {
        showLoader(mActivity, false);
        ICommonResult iCommonResult = (ICommonResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("Amount2", amount)
                .addFormDataPart("Mobile2", number)
                .addFormDataPart("operator2", mSelectedOperator)
                .build();
        Call<CommonResponse> mCommonResponseCall = mApiServices.doPostPaidRecharge(requestBody);
        mCommonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {

                    if (iCommonResult != null) {
                        iCommonResult.showResult(response.body());
                    }
                } else {
                    iCommonResult.showResult(null);
                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iCommonResult.showResult(null);
            }
        });
    }

    /**
     * Requests a new agent code and hands the GetNewAgentResponse to
     * INewAgentCodeResult.showResult. That is a different interface from ICommonResult, despite
     * the shared method name. firmName is sent as shopName, mobile as mobileNumber and email as
     * email.
     */
    public void getNewAgetCode(String userId, String loginCode, String firmName, String mobile, String email) {
        showLoader(mActivity, false);
        INewAgentCodeResult iNewAgentCodeResult = (INewAgentCodeResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("shopName", firmName)
                .addFormDataPart("mobileNumber", mobile)
                .addFormDataPart("email", email)
                .build();

        Call<GetNewAgentResponse> mGetNewAgentResponseCall = mApiServices.getNewAgentCode(requestBody);
        mGetNewAgentResponseCall.enqueue(new Callback<GetNewAgentResponse>() {
            @Override
            public void onResponse(Call<GetNewAgentResponse> call, Response<GetNewAgentResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iNewAgentCodeResult != null) {
                        iNewAgentCodeResult.showResult(response.body());
                    }
                } else {
                    iNewAgentCodeResult.showResult(null);
                }

            }

            @Override
            public void onFailure(Call<GetNewAgentResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iNewAgentCodeResult.showResult(null);
            }
        });

    }


    /**
     * Reports an eKYC outcome. agentCode, status, response and message are forwarded unchanged
     * under their own names, and the reply arrives through showResult.
     */
    public void sendEKYCResponse(String userId, String loginCode, String agentCode, String status, String response, String message) {
        showLoader(mActivity, false);
        ICommonResult iCommonResult = (ICommonResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("agentCode", agentCode)
                .addFormDataPart("status", status)
                .addFormDataPart("response", response)
                .addFormDataPart("message", message)
                .build();
        Call<CommonResponse> mCommonResponseCall = mApiServices.sendEYCResponse(requestBody);
        mCommonResponseCall.enqueue(new Callback<CommonResponse>() {
            // Inside this callback the Retrofit parameter named response hides the method's String
            // argument of the same name. Any code added here that refers to response gets the HTTP
            // reply, not the eKYC text.
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iCommonResult != null) {
                        iCommonResult.showResult(response.body());
                    }
                } else {
                    iCommonResult.showResult(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iCommonResult.showResult(null);
            }
        });
    }

    /**
     * Checks a remitter by mobile number, sent as RemitterMobile, and hands the
     * CheckRemitterResponse to showRemitterResult. The Activity must implement
     * ICheckRemitterResult.
     */
    public void checkOpenBankIMPSUser(String userId, String loginCode, String mNo) {
        showLoader(mActivity, false);
        ICheckRemitterResult mICheckRemitterResult = (ICheckRemitterResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("RemitterMobile", mNo)
                .build();
        Call<CheckRemitterResponse> mCheckRemitterResponseCall = mApiServices.checkRemitter(requestBody);
        mCheckRemitterResponseCall.enqueue(new Callback<CheckRemitterResponse>() {
            @Override
            public void onResponse(Call<CheckRemitterResponse> call, Response<CheckRemitterResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (mICheckRemitterResult != null) {
                        mICheckRemitterResult.showRemitterResult(response.body());
                    }
                } else {
                    mICheckRemitterResult.showRemitterResult(null);
                }

            }

            @Override
            public void onFailure(Call<CheckRemitterResponse> call, Throwable t) {
                showLoader(mActivity, true);
                mICheckRemitterResult.showRemitterResult(null);
            }
        });
    }

    /**
     * Adds a beneficiary under a remitter and reports through showResult. The remitter's names go
     * under RemitterFristName and RemitterLastName, the beneficiary's under BENE_FNAME and
     * BENE_LNAME, and the account under BANK_ACCOUNTNO. The form has no IFSC part.
     */
    public void addBeneficiary(String userId, String loginCode, String mobile, String fname, String lname, String benFName, String benLName, String bankName, String account) {
        showLoader(mActivity, false);
        ICommonResult iCommonResult = (ICommonResult) mActivity;

        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("RemitterMobile", mobile)
                .addFormDataPart("RemitterFristName", fname)
                .addFormDataPart("RemitterLastName", lname)
                .addFormDataPart("BENE_FNAME", benFName)
                .addFormDataPart("BENE_LNAME", benLName)
                .addFormDataPart("BankName", bankName)
                .addFormDataPart("BANK_ACCOUNTNO", account)
                .build();
        Call<CommonResponse> mCommonResponseCall = mApiServices.addBeneficiary(requestBody);
        mCommonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iCommonResult != null) {
                        iCommonResult.showResult(response.body());
                    }
                } else {
                    iCommonResult.showResult(null);
                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iCommonResult.showResult(null);
            }
        });
    }

    /**
     * Registers a remitter and hands the RegisterRemitterResponse to
     * IRegisterRemitterResult.showResult. It uses the same remitter keys as addBeneficiary and
     * verifyRemitter, including the spelling RemitterFristName, which is part of the key and has
     * to be kept exactly.
     */
    public void RegisterRemitter(String userId, String loginCode, String RemitterFristName, String RemitterLastName, String RemitterMobile) {
        showLoader(mActivity, false);
        IRegisterRemitterResult iRegisterRemitterResult = (IRegisterRemitterResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("RemitterMobile", RemitterMobile)
                .addFormDataPart("RemitterFristName", RemitterFristName)
                .addFormDataPart("RemitterLastName", RemitterLastName)
                .build();

        Call<RegisterRemitterResponse> mRegisterRemitterResponseCall = mApiServices.registerRemitter(requestBody);
        mRegisterRemitterResponseCall.enqueue(new Callback<RegisterRemitterResponse>() {
            @Override
            public void onResponse(Call<RegisterRemitterResponse> call, Response<RegisterRemitterResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iRegisterRemitterResult != null) {
                        iRegisterRemitterResult.showResult(response.body());
                    }
                } else {
                    iRegisterRemitterResult.showResult(null);
                }

            }

            @Override
            public void onFailure(Call<RegisterRemitterResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iRegisterRemitterResult.showResult(null);
            }
        });
    }

    /**
     * Sends the remitter's mobile and names again, together with RESPONSE_CODE and VerifyOtp, to
     * verifyRemitter. The reply arrives on the shared showResult.
     */
    public void verifyRemitter(String userId, String loginCode, String RemitterFristName, String RemitterLastName, String RemitterMobile, String RESPONSE_CODE, String VerifyOtp) {
        showLoader(mActivity, false);
        ICommonResult iCommonResult = (ICommonResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("RemitterMobile", RemitterMobile)
                .addFormDataPart("RemitterFristName", RemitterFristName)
                .addFormDataPart("RemitterLastName", RemitterLastName)
                .addFormDataPart("RESPONSE_CODE", RESPONSE_CODE)
                .addFormDataPart("VerifyOtp", VerifyOtp)
                .build();

        Call<CommonResponse> mCommonResponseCall = mApiServices.verifyRemitter(requestBody);
        mCommonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iCommonResult != null) {
                        iCommonResult.showResult(response.body());
                    }
                } else {
                    iCommonResult.showResult(null);
                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iCommonResult.showResult(null);
            }
        });
    }

    /**
     * Asks for the charge on a transfer amount, sent as dmtAmt, and hands the DMTChargeResponse to
     * showChargeResult. Nothing is computed locally; the charge exists only in the response.
     */
    public void checkDMTCharges(String userId, String loginCode, String amount) {
        showLoader(mActivity, false);
        IDMTChargeResult idmtChargeResult = (IDMTChargeResult) mActivity;

        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("dmtAmt", amount)
                .build();

        Call<DMTChargeResponse> mDMTChargeResponseCall = mApiServices.checkDMTCharges(requestBody);
        mDMTChargeResponseCall.enqueue(new Callback<DMTChargeResponse>() {
            @Override
            public void onResponse(Call<DMTChargeResponse> call, Response<DMTChargeResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (idmtChargeResult != null) {
                        idmtChargeResult.showChargeResult(response.body());
                    }
                } else {
                    idmtChargeResult.showChargeResult(null);
                }

            }

            @Override
            public void onFailure(Call<DMTChargeResponse> call, Throwable t) {
                showLoader(mActivity, true);
                idmtChargeResult.showChargeResult(null);
            }
        });
    }

    /**
     * Submits a money transfer. Each of the seventeen arguments becomes one form part.
     * PAYABLE_AMOUNT2, dmtCharge and dmtTotalAmount are sent as given; this method neither
     * computes nor checks that 1000 plus a charge of 10 gives a total of 1010.
     */
    public void doDMTTransactions(String userId, String loginCode, String Mobile, String CUSTOMER_NAME2, String CUSTOMER_MOBILE2, String RemitterFristName, String RemitterLastName, String BENE_ID2, String BENE_BANKNAME2, String BENE_NAME2, String BANKIFSC_CODE2, String BANK_ACCOUNTNO2, String PAYABLE_AMOUNT2, String dmtCharge, String dmtTotalAmount, String Remarks2, String bankref) {
        showLoader(mActivity, false);
        ICommonResult iCommonResult = (ICommonResult) mActivity;
        // The last argument, bankref, is sent under the key banktp; all other keys match their
        // parameter names, apart from the lowercase userId and loginCode.
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("Mobile", Mobile)
                .addFormDataPart("CUSTOMER_NAME2", CUSTOMER_NAME2)
                .addFormDataPart("CUSTOMER_MOBILE2", CUSTOMER_MOBILE2)
                .addFormDataPart("RemitterFristName", RemitterFristName)
                .addFormDataPart("RemitterLastName", RemitterLastName)
                .addFormDataPart("BENE_ID2", BENE_ID2)
                .addFormDataPart("BENE_BANKNAME2", BENE_BANKNAME2)
                .addFormDataPart("BENE_NAME2", BENE_NAME2)
                .addFormDataPart("BANKIFSC_CODE2", BANKIFSC_CODE2)
                .addFormDataPart("BANK_ACCOUNTNO2", BANK_ACCOUNTNO2)
                .addFormDataPart("PAYABLE_AMOUNT2", PAYABLE_AMOUNT2)
                .addFormDataPart("dmtCharge", dmtCharge)
                .addFormDataPart("dmtTotalAmount", dmtTotalAmount)
                .addFormDataPart("Remarks2", Remarks2)
                .addFormDataPart("banktp", bankref)
                .build();

        Call<CommonResponse> mCommonResponseCall = mApiServices.doDtmTransactions(requestBody);
        mCommonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iCommonResult != null) {
                        iCommonResult.showResult(response.body());
                    }
                } else {
                    iCommonResult.showResult(null);
                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iCommonResult.showResult(null);
            }
        });
    }

    /**
     * Runs one of two AEPS requests using a body the caller has already built, then hands the
     * AepsResponse and the type to showAepsResult. mTransactionType must not be null, because
     * equals is called on it before anything is sent.
     */
    public void doAepsTransactions(RequestBody requestBody, String mTransactionType) {
        showLoader(mActivity, false);
        IAepsResults mIAepsResults = (IAepsResults) mActivity;
        Call<AepsResponse> mAepsResponseCall;
        // The match is exact and case-sensitive: only the text Balance Inquiry selects
        // doAepsBETransaction. Any other value, such as balance inquiry or Balance Enquiry, goes
        // to doAepsCWTransaction.
        if (mTransactionType.equals("Balance Inquiry")) {
            mAepsResponseCall = mApiServices.doAepsBETransaction(requestBody);
        } else {
            mAepsResponseCall = mApiServices.doAepsCWTransaction(requestBody);
        }

        mAepsResponseCall.enqueue(new Callback<AepsResponse>() {
            @Override
            public void onResponse(Call<AepsResponse> call, Response<AepsResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (mIAepsResults != null) {
                        // The type goes back to showAepsResult on the success path and on both
                        // failure paths, so one handler can tell which kind of request replied
                        // even when the response is null.
                        mIAepsResults.showAepsResult(response.body(), mTransactionType);
                    }
                } else {
                    mIAepsResults.showAepsResult(null, mTransactionType);
                }

            }

            @Override
            public void onFailure(Call<AepsResponse> call, Throwable t) {
                showLoader(mActivity, true);
                mIAepsResults.showAepsResult(null, mTransactionType);
            }
        });
    }

    /**
     * Requests an AEPS mini statement using a body the caller has built, and hands the
     * MiniStatementResponse to showMiniStatementResults. There is a single endpoint and no branch.
     */
    public void doAepsMiniStatement(RequestBody requestBody, String mTransactionType) {
        showLoader(mActivity, false);
        IMiniStatmentResult miniStatmentResult = (IMiniStatmentResult) mActivity;
        Call<MiniStatementResponse> mMiniStatementResponseCall;
        mMiniStatementResponseCall = mApiServices.doAepsMiniStatement(requestBody);


        mMiniStatementResponseCall.enqueue(new Callback<MiniStatementResponse>() {
            @Override
            public void onResponse(Call<MiniStatementResponse> call, Response<MiniStatementResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (miniStatmentResult != null) {
                        miniStatmentResult.showMiniStatementResults(response.body());
                    }
                } else {
                    miniStatmentResult.showMiniStatementResults(null);
                }

            }

            @Override
            public void onFailure(Call<MiniStatementResponse> call, Throwable t) {
                showLoader(mActivity, true);
                miniStatmentResult.showMiniStatementResults(null);
                // Only transport failures are logged, with the throwable's message. HTTP errors
                // reach the else branch above without a log entry.
                Log.e(TAG, "onFailure: " + t.getMessage());
            }
        });
    }


    /**
     * Posts a caller-built body to sendATMResponse and keeps the loader open for the length of the
     * call. The reply is typed as raw ResponseBody, and no listener interface is cast.
     */
    public void sendATMResponse(RequestBody requestBody, String flag) {
        showLoader(mActivity, false);
        Call<ResponseBody> mResponseBodyCall = mApiServices.sendATMResponse(requestBody);
        mResponseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                showLoader(mActivity, true);

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showLoader(mActivity, true);

            }
        });
    }

    /**
     * flag is not part of the form. It is only handed back with the result, so one showKYCResponse
     * handler can tell which KYC step replied. uploadKycFile uses the same interface and the same flag
     * scheme. The PAN number goes under "PanText" and the address proof under "AddressProofType"
     * and "AddressProofText".
     */
    public void doKycInsertion(String userId, String loginCode, String pan_no, String mSelectedAddProof, String address_no, String flag) {
        showLoader(mActivity, false);
        IKYCCommonResponse iKYCCommonResponse = (IKYCCommonResponse) mActivity;
        // A plain text form: the PAN and the address proof are sent as strings. File uploads go
        // through uploadKycFile, which takes ready-made parts instead.
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("PanText", pan_no)
                .addFormDataPart("AddressProofType", mSelectedAddProof)
                .addFormDataPart("AddressProofText", address_no)
                .build();

        Call<KYCInsertResponse> mKycInsertResponseCall = mApiServices.doKycInsertion(requestBody);
        mKycInsertResponseCall.enqueue(new Callback<KYCInsertResponse>() {
            @Override
            public void onResponse(Call<KYCInsertResponse> call, Response<KYCInsertResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iKYCCommonResponse != null) {
                        iKYCCommonResponse.showKYCResponse(response.body(), flag);
                    }
                } else {
                    iKYCCommonResponse.showKYCResponse(null, flag);
                }

            }

            @Override
            public void onFailure(Call<KYCInsertResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iKYCCommonResponse.showKYCResponse(null, flag);
            }
        });


    }

    /**
     * Uploads one KYC file. The caller supplies every part already encoded: userId, loginCode and
     * fileName as RequestBody, and the file as a MultipartBody.Part. This method builds no form;
     * it only passes the parts to APIServices.uploadKycFile in order.
     */
    public void uploadKycFile(MultipartBody.Part filePart, RequestBody userId, RequestBody loginCode, RequestBody fileName, String flag) {
        IKYCCommonResponse iKYCCommonResponse = (IKYCCommonResponse) mActivity;

        // The order userId, loginCode, fileName, filePart must match the parameters of
        // APIServices.uploadKycFile. The first three share the type RequestBody, so the compiler
        // would not catch two of them being swapped.
        Call<KYCInsertResponse> mKycInsertResponseCall = mApiServices.uploadKycFile(
                userId,
                loginCode,
                fileName,
                filePart);
        mKycInsertResponseCall.enqueue(new Callback<KYCInsertResponse>() {
            @Override
            public void onResponse(Call<KYCInsertResponse> call, Response<KYCInsertResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (iKYCCommonResponse != null) {
                        iKYCCommonResponse.showKYCResponse(response.body(), flag);
                    }
                } else {
                    iKYCCommonResponse.showKYCResponse(null, flag);
                }

            }

            @Override
            public void onFailure(Call<KYCInsertResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iKYCCommonResponse.showKYCResponse(null, flag);
            }
        });
    }

    /**
     * Asks for the user's KYC status and delivers the CheckKycResponse to showKycStatus. Only the
     * two credentials are sent.
     */
    public void checkKycStatus(String userId, String loginCode) {
        showLoader(mActivity, false);
        ICheckKycResult iCheckKycResult = (ICheckKycResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .build();


        Call<CheckKycResponse> mCheckKycResponseCall = mApiServices.checkKycStatus(requestBody);
        mCheckKycResponseCall.enqueue(new Callback<CheckKycResponse>() {
            @Override
            public void onResponse(Call<CheckKycResponse> call, Response<CheckKycResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iCheckKycResult != null) {
                        iCheckKycResult.showKycStatus(response.body());
                    }
                } else {
                    iCheckKycResult.showKycStatus(null);
                }
            }

            @Override
            public void onFailure(Call<CheckKycResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iCheckKycResult.showKycStatus(null);
            }
        });
    }

    /**
     * Fetches transfer history between two dates and hands the DTMReportResponse to
     * IDMTReportResult.showResult. The dates go as fromDate and toDate in whatever text form the
     * caller gives. Nothing here parses or orders them, so a start after the end is sent
     * unchanged.
     */
    public void getDMTReport(String userId, String loginCode, String startDate, String endDate) {
        showLoader(mActivity, false);
        IDMTReportResult mIdmtReportResult = (IDMTReportResult) mActivity;

        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("fromDate", startDate)
                .addFormDataPart("toDate", endDate)
                .build();

        Call<DTMReportResponse> mDtmReportResponseCall = mApiServices.getDMTReport(requestBody);
        mDtmReportResponseCall.enqueue(new Callback<DTMReportResponse>() {
            @Override
            public void onResponse(Call<DTMReportResponse> call, Response<DTMReportResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (mIdmtReportResult != null) {
                        mIdmtReportResult.showResult(response.body());
                    }
                } else {
                    mIdmtReportResult.showResult(null);
                }

            }

            @Override
            public void onFailure(Call<DTMReportResponse> call, Throwable t) {
                showLoader(mActivity, true);
                mIdmtReportResult.showResult(null);
            }
        });

    }

    /**
     * Fetches the combined transaction report filtered by date range, AdminStatus and txnType, and
     * delivers the AllTransactionResponse to showResults. It neither opens nor closes the loader,
     * so it leaves the dialog's current state alone.
     */
    public void getTransactionReport(String userId, String loginCode, String startDate, String endDate, String adminStatus, String txnType) {
        ITransactionReportResult iTransactionReportResult = (ITransactionReportResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("fromDate", startDate)
                .addFormDataPart("toDate", endDate)
                .addFormDataPart("AdminStatus", adminStatus)
                .addFormDataPart("txnType", txnType)
                .build();
        Call<AllTransactionResponse> mAllTransactionResponseCall = mApiServices.getAllTransactionReport(requestBody);
        mAllTransactionResponseCall.enqueue(new Callback<AllTransactionResponse>() {
            @Override
            public void onResponse(Call<AllTransactionResponse> call, Response<AllTransactionResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (iTransactionReportResult != null) {
                        iTransactionReportResult.showResults(response.body());
                    }
                } else {
                    iTransactionReportResult.showResults(null);
                }

            }

            @Override
            public void onFailure(Call<AllTransactionResponse> call, Throwable t) {
                iTransactionReportResult.showResults(null);
            }
        });
    }

    /**
     * Fetches the AEPS report with eight filters. status goes as AdminStatus, type as txnType and
     * source as source. searchvalue is always sent under MobileNo, whatever it holds.
     */
    public void getAepsReport(String userId, String loginCode, String startDate, String endDate, String status, String type, String source, String searchvalue) {
        showLoader(mActivity, false);
        IAepsReportResult iAepsReportResult = (IAepsReportResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("fromDate", startDate)
                .addFormDataPart("toDate", endDate)
                .addFormDataPart("AdminStatus", status)
                .addFormDataPart("txnType", type)
                .addFormDataPart("source", source)
                .addFormDataPart("MobileNo", searchvalue)
                .build();
        Call<AepsReportResponse> mAepsReportResponseCall = mApiServices.getAepsReport(requestBody);
        mAepsReportResponseCall.enqueue(new Callback<AepsReportResponse>() {
            @Override
            public void onResponse(Call<AepsReportResponse> call, Response<AepsReportResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iAepsReportResult != null) {
                        iAepsReportResult.showResults(response.body());
                    }
                } else {
                    iAepsReportResult.showResults(null);
                }

            }

            @Override
            public void onFailure(Call<AepsReportResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iAepsReportResult.showResults(null);
            }
        });
    }

    /**
     * Sends UserId, LoginCode and the device id (under the key device) to getUserActiveStatus, and
     * reports through showResult.
     */
    public void getUserActiveStatus(String userId, String loginCode, String deviceID) {
        showLoader(mActivity, true);
        ICommonResult iCommonResult = (ICommonResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("device", deviceID)
                .build();
        Call<CommonResponse> mCommonResponseCall = mApiServices.getUserActiveStatus(requestBody);
        mCommonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {

                    if (iCommonResult != null) {
                        iCommonResult.showResult(response.body());
                    }
                } else {
                    iCommonResult.showResult(null);
                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iCommonResult.showResult(null);
            }
        });
    }

    /**
     * Fetches the user's wallet figures into showWalletResult. It does not touch the loader, so it
     * leaves the dialog's state to whatever other request is running.
     */
    public void getWalletDetails(String userId, String loginCode) {

        IWalletResult iWalletResult = (IWalletResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .build();
        Call<WalletResponse> mWalletResponseCall = mApiServices.getWalletAmount(requestBody);
        mWalletResponseCall.enqueue(new Callback<WalletResponse>() {
            @Override
            public void onResponse(Call<WalletResponse> call, Response<WalletResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (iWalletResult != null) {
                        iWalletResult.showWalletResult(response.body());
                    }
                } else {
                    iWalletResult.showWalletResult(null);
                }

            }

            @Override
            public void onFailure(Call<WalletResponse> call, Throwable t) {
                iWalletResult.showWalletResult(null);
            }
        });
    }

    /**
     * Sends settlementFrom under the short key val to doWalletSettlement, and reports the
     * CommonResponse through showResult.
     */
    public void doSettlementToSettlementWallet(String userId, String loginCode, String settlementFrom) {
        showLoader(mActivity, false);
        ICommonResult iCommonResult = (ICommonResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("val", settlementFrom)
                .build();
        Call<CommonResponse> mCommonResponseCall = mApiServices.doWalletSettlement(requestBody);
        mCommonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {

                    if (iCommonResult != null) {
                        iCommonResult.showResult(response.body());
                    }
                } else {
                    iCommonResult.showResult(null);
                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iCommonResult.showResult(null);
            }
        });
    }

    /**
     * Fetches the user's saved settlement banks into showBankResult, using only the two
     * credentials.
     */
    public void getSettlementBank(String userId, String loginCode) {
        showLoader(mActivity, false);
        ISettlementBankResult iSettlementBankResult = (ISettlementBankResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .build();
        Call<SettlementBankResponse> mSettlementBankResponseCall = mApiServices.getSettlementBank(requestBody);
        mSettlementBankResponseCall.enqueue(new Callback<SettlementBankResponse>() {
            @Override
            public void onResponse(Call<SettlementBankResponse> call, Response<SettlementBankResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iSettlementBankResult != null) {
                        iSettlementBankResult.showBankResult(response.body());
                    }
                } else {
                    iSettlementBankResult.showBankResult(null);
                    Log.d("uId", userId);

                }

            }

            @Override
            public void onFailure(Call<SettlementBankResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iSettlementBankResult.showBankResult(null);
            }
        });
    }

    /**
     * Same two-part form and same listener as getSettlementBank, but sent to getSettlementBank2.
     * Both call showBankResult with no marker, so a screen that uses both has to remember which
     * one it started.
     */
    public void getSettlementBank2(String userId, String loginCode) {
        showLoader(mActivity, false);
        ISettlementBankResult iSettlementBankResult = (ISettlementBankResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .build();
        Call<SettlementBankResponse> mSettlementBankResponseCall = mApiServices.getSettlementBank2(requestBody);
        mSettlementBankResponseCall.enqueue(new Callback<SettlementBankResponse>() {
            @Override
            public void onResponse(Call<SettlementBankResponse> call, Response<SettlementBankResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iSettlementBankResult != null) {
                        iSettlementBankResult.showBankResult(response.body());
                    }
                } else {
                    iSettlementBankResult.showBankResult(null);
                    Log.d("uId", userId);

                }

            }

            @Override
            public void onFailure(Call<SettlementBankResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iSettlementBankResult.showBankResult(null);
            }
        });
    }

    /**
     * Adds a settlement bank and reports through showResult. The form carries UserId, LoginCode,
     * BankACNo, BankACName, IFSCCode, BankName and IIN.
     */
    public void addSettlementBank(String userId, String loginCode, String bankACNo, String bankACName, String ifscCode, String branchName, String bankName, String mobile, String email, String iin) {
        showLoader(mActivity, false);
        Log.d("DATA", userId);
        ICommonResult iCommonResult = (ICommonResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("BankACNo", bankACNo)
                .addFormDataPart("BankACName", bankACName)
                .addFormDataPart("IFSCCode", ifscCode)
                .addFormDataPart("BankName", bankName)
                .addFormDataPart("IIN", iin)
                .build();
        Call<CommonResponse> mCommonResponseCall = mApiServices.addSettlementBank(requestBody);
        mCommonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {

                    if (iCommonResult != null) {
                        iCommonResult.showResult(response.body());
                    }
                } else {
                    iCommonResult.showResult(null);
                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iCommonResult.showResult(null);
            }
        });
    }



    /**
     * Takes the same ten arguments as addSettlementBank but also sends BranchName, Mobile and
     * Email, so all ten reach addSettlementBank2.
     */
    public void addSettlementBank2(String userId, String loginCode, String bankACNo, String bankACName, String ifscCode, String branchName, String bankName, String mobile, String email, String iin) {
        showLoader(mActivity, false);
        Log.d("DATA", userId);
        ICommonResult iCommonResult = (ICommonResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("BankACNo", bankACNo)
                .addFormDataPart("BankACName", bankACName)
                .addFormDataPart("IFSCCode", ifscCode)
                .addFormDataPart("BranchName", branchName)
                .addFormDataPart("BankName", bankName)
                .addFormDataPart("Mobile", mobile)
                .addFormDataPart("Email", email)
                .addFormDataPart("IIN", iin)
                .build();
        Call<CommonResponse> mCommonResponseCall = mApiServices.addSettlementBank2(requestBody);
        mCommonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {

                    if (iCommonResult != null) {
                        iCommonResult.showResult(response.body());
                    }
                } else {
                    iCommonResult.showResult(null);
                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iCommonResult.showResult(null);
            }
        });
    }

    /**
     * Asks for the charge on a settlement amount and type and hands the SettlementChargeResponse
     * to showChargesResult. No charge is worked out on the device.
     */
    public void getSettlementCharges(String userId, String loginCode, String settlementAmount, String settlementType) {
        showLoader(mActivity, false);
        ISettlementChargeResult iSettlementChargeResult = (ISettlementChargeResult) mActivity;

        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("SettlementAmount", settlementAmount)
                .addFormDataPart("SettlementType", settlementType)
                .build();

        Call<SettlementChargeResponse> mSettlementChargeResponseCall = mApiServices.checkSettlementCharge(requestBody);
        mSettlementChargeResponseCall.enqueue(new Callback<SettlementChargeResponse>() {
            @Override
            public void onResponse(Call<SettlementChargeResponse> call, Response<SettlementChargeResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iSettlementChargeResult != null) {
                        iSettlementChargeResult.showChargesResult(response.body());
                    }
                } else {
                    iSettlementChargeResult.showChargesResult(null);
                }

            }

            @Override
            public void onFailure(Call<SettlementChargeResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iSettlementChargeResult.showChargesResult(null);
            }
        });
    }

    /**
     * Submits a settlement. Amount, charge, TDS amount and total go as separate strings, with no
     * arithmetic or consistency check here, and the chosen bank goes as bank_id.
     */
    public void doSettlement(String userId, String loginCode, String settlementAmount, String settlementType, String settlementCharge, String settlementTDSAmount, String settlementTotalAmount, String bankId) {
        showLoader(mActivity, false);
        ICommonResult iCommonResult = (ICommonResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("SettlementAmount", settlementAmount)
                .addFormDataPart("SettlementType", settlementType)
                .addFormDataPart("SettlementCharge", settlementCharge)
                .addFormDataPart("SettlementTDSAmount", settlementTDSAmount)
                .addFormDataPart("SettlementTotalAmount", settlementTotalAmount)
                .addFormDataPart("bank_id", bankId)
                .build();
        Call<CommonResponse> mCommonResponseCall = mApiServices.doSettlementRequest(requestBody);
        mCommonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {

                    if (iCommonResult != null) {
                        iCommonResult.showResult(response.body());
                    }
                } else {
                    iCommonResult.showResult(null);
                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iCommonResult.showResult(null);
            }
        });
    }

    /**
     * Starts a cash deposit for a mobile and account number. The amount goes under TXN_AMOUNT and
     * the position as separate latitude and longitude strings, and the CashDepositResponse comes
     * back through showCashDepResult.
     */
    public void doCashDeposite(String userId, String loginCode, String mobileNumber, String accountnumber, String txn_amount, String latitude, String longitude) {
        // Here the cast comes before showLoader, so an Activity that lacks ICashDepositResult
        // throws before the dialog appears.
        ICashDepositResult mICashDepositResult = (ICashDepositResult) mActivity;
        showLoader(mActivity, false);
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("mobileNumber", mobileNumber)
                .addFormDataPart("accountnumber", accountnumber)
                .addFormDataPart("TXN_AMOUNT", txn_amount)
                .addFormDataPart("latitude", latitude)
                .addFormDataPart("longitude", longitude)
                .build();
        Call<CashDepositResponse> mCashDepositResponseCall = mApiServices.doCashdeposit(requestBody);
        mCashDepositResponseCall.enqueue(new Callback<CashDepositResponse>() {
            @Override
            public void onResponse(Call<CashDepositResponse> call, Response<CashDepositResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (mICashDepositResult != null) {
                        mICashDepositResult.showCashDepResult(response.body());
                    }
                } else {
                    mICashDepositResult.showCashDepResult(null);
                }

            }

            @Override
            public void onFailure(Call<CashDepositResponse> call, Throwable t) {
                showLoader(mActivity, true);
                mICashDepositResult.showCashDepResult(null);
            }
        });
    }

    /**
     * Sends the OTP together with merchanttxnid, txnreferenceno and onetimetoken, and reports
     * through showResult. The three identifiers are forwarded as given.
     */
    public void verifyCashDepoOTP(String userId, String loginCode, String merchanttxnid, String txnreferenceno, String onetimetoken, String otp) {
        showLoader(mActivity, false);
        ICommonResult iCommonResult = (ICommonResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("merchanttxnid", merchanttxnid)
                .addFormDataPart("txnreferenceno", txnreferenceno)
                .addFormDataPart("onetimetoken", onetimetoken)
                .addFormDataPart("otp", otp)
                .build();
        Call<CommonResponse> mCommonResponseCall = mApiServices.verifiyCashDepoOTP(requestBody);
        mCommonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {

                    if (iCommonResult != null) {
                        iCommonResult.showResult(response.body());
                    }
                } else {
                    iCommonResult.showResult(null);
                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iCommonResult.showResult(null);
            }
        });
    }

    /**
     * Registers an add-money order. mTxnID goes as ORDER_ID, newAmount as AMOUNT and code as code,
     * and the AddWalletResponse comes back through showAddWalletResult.
     */
    public void sendAddWalletRequest(String userId, String loginCode, String mTxnID, String newAmount, String code, String act) {
        showLoader(mActivity, false);
        IAddWalletResult iAddWalletResult = (IAddWalletResult) mActivity;
        // In this form, act + "" leaves a non-null string unchanged but turns null into the four
        // letters null. A null act therefore still produces a part with that text.
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("ORDER_ID", mTxnID)
                .addFormDataPart("AMOUNT", newAmount)
                .addFormDataPart("code", code)
                .addFormDataPart("act", act + "")
                .build();
        Call<AddWalletResponse> mAddWalletResponseCall = mApiServices.addWalletTxn(requestBody);
        mAddWalletResponseCall.enqueue(new Callback<AddWalletResponse>() {
            @Override
            public void onResponse(Call<AddWalletResponse> call, Response<AddWalletResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iAddWalletResult != null) {
                        iAddWalletResult.showAddWalletResult(response.body());
                    }
                } else {
                    iAddWalletResult.showAddWalletResult(null);
                }

            }

            @Override
            public void onFailure(Call<AddWalletResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iAddWalletResult.showAddWalletResult(null);
            }
        });
    }

    /**
     * Sends the old and new password as OldPassword and NewPassword and reports through
     * showResult. Nothing here compares the two or checks their length.
     */
    public void changePassword(String userId, String loginCode, String oldPassword, String newPassword) {
        showLoader(mActivity, false);
        ICommonResult iCommonResult = (ICommonResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("OldPassword", oldPassword)
                .addFormDataPart("NewPassword", newPassword)
                .build();
        Call<CommonResponse> mCommonResponseCall = mApiServices.changePassword(requestBody);
        mCommonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iCommonResult != null) {
                        iCommonResult.showResult(response.body());
                    }
                } else {
                    iCommonResult.showResult(null);
                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iCommonResult.showResult(null);
            }
        });

    }

    /**
     * Fetches all of the user's notes into showNoteListResult, using only the two credentials.
     */
    public void getNoteList(String userId, String loginCode) {
        showLoader(mActivity, false);
        INoteListResult iNoteListResult = (INoteListResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .build();
        Call<NoteListResponse> mNoteListResponseCall = mApiServices.getAllNoteList(requestBody);
        mNoteListResponseCall.enqueue(new Callback<NoteListResponse>() {
            @Override
            public void onResponse(Call<NoteListResponse> call, Response<NoteListResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iNoteListResult != null) {
                        iNoteListResult.showNoteListResult(response.body());
                    }
                } else {
                    iNoteListResult.showNoteListResult(null);
                }

            }

            @Override
            public void onFailure(Call<NoteListResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iNoteListResult.showNoteListResult(null);
            }
        });

    }

    /**
     * Creates a note from a title and a description, sent as noteTitle and noteDetails. editNote
     * uses the same two keys plus noteId.
     */
    public void createNewNote(String userId, String loginCode, String title, String description) {
        showLoader(mActivity, false);
        ICommonResult iCommonResult = (ICommonResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("noteTitle", title)
                .addFormDataPart("noteDetails", description)
                .build();
        Call<CommonResponse> mCommonResponseCall = mApiServices.createNewNote(requestBody);
        mCommonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iCommonResult != null) {
                        iCommonResult.showResult(response.body());
                    }
                } else {
                    iCommonResult.showResult(null);
                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iCommonResult.showResult(null);
            }
        });
    }

    /**
     * Updates the note identified by noteId with a new title and details, and reports through
     * showResult.
     */
    public void editNote(String userId, String loginCode, String noteTitle, String noteDetails, String noteId) {
        showLoader(mActivity, false);
        ICommonResult iCommonResult = (ICommonResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("noteTitle", noteTitle)
                .addFormDataPart("noteDetails", noteDetails)
                .addFormDataPart("noteId", noteId)
                .build();
        Call<CommonResponse> mCommonResponseCall = mApiServices.editNote(requestBody);
        mCommonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iCommonResult != null) {
                        iCommonResult.showResult(response.body());
                    }
                } else {
                    iCommonResult.showResult(null);
                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iCommonResult.showResult(null);
            }
        });
    }

    /**
     * Fetches complaints between two dates through getComplainList and delivers the
     * ComplaintResponse to showComplainResult.
     */
    public void getComplainReport(String userId, String loginCode, String startDate, String endDate) {
        showLoader(mActivity, false);
        IComplainReportResult iComplainReportResult = (IComplainReportResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("fromDate", startDate)
                .addFormDataPart("toDate", endDate)
                .build();

        Call<ComplaintResponse> mComplaintResponseCall = mApiServices.getComplainList(requestBody);
        mComplaintResponseCall.enqueue(new Callback<ComplaintResponse>() {
            @Override
            public void onResponse(Call<ComplaintResponse> call, Response<ComplaintResponse> response) {
                showLoader(mActivity, true);

                if (response.code() == 200 && response.body() != null) {
                    if (iComplainReportResult != null) {
                        iComplainReportResult.showComplainResult(response.body());
                    }
                } else {
                    iComplainReportResult.showComplainResult(null);
                }

            }

            @Override
            public void onFailure(Call<ComplaintResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iComplainReportResult.showComplainResult(null);
            }
        });

    }

    /**
     * Fetches the list of complaint types, delivered as a ComplainTypeResponse to
     * showComplainType.
     */
    public void getComplainType(String userId, String loginCode) {
        showLoader(mActivity, false);
        IComplainTypeResult iComplainTypeResult = (IComplainTypeResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .build();

        Call<ComplainTypeResponse> mComplainTypeResponseCall = mApiServices.getComplainType(requestBody);
        mComplainTypeResponseCall.enqueue(new Callback<ComplainTypeResponse>() {
            @Override
            public void onResponse(Call<ComplainTypeResponse> call, Response<ComplainTypeResponse> response) {
                showLoader(mActivity, true);

                if (response.code() == 200 && response.body() != null) {
                    if (iComplainTypeResult != null) {
                        iComplainTypeResult.showComplainType(response.body());
                    }
                } else {
                    iComplainTypeResult.showComplainType(null);
                }

            }

            @Override
            public void onFailure(Call<ComplainTypeResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iComplainTypeResult.showComplainType(null);
            }
        });

    }

    /**
     * Files a complaint. Recipient, type, subject and body go under complainTo, complainType,
     * complainSubject and complainNotes, and the reply arrives through showResult.
     */
    public void registerComplain(String userId, String loginCode, String complainto, String mSelectedType, String subject, String body) {
        showLoader(mActivity, false);
        ICommonResult iCommonResult = (ICommonResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("complainTo", complainto)
                .addFormDataPart("complainType", mSelectedType)
                .addFormDataPart("complainSubject", subject)
                .addFormDataPart("complainNotes", body)
                .build();
        Call<CommonResponse> mCommonResponseCall = mApiServices.registerComplain(requestBody);
        mCommonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iCommonResult != null) {
                        iCommonResult.showResult(response.body());
                    }
                } else {
                    iCommonResult.showResult(null);
                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iCommonResult.showResult(null);
            }
        });
    }

    /**
     * Fetches commission entries for a date range and type, with the type sent as txnType, into
     * ICommissionReportResult.showResults.
     */
    public void getCommissionReport(String userId, String loginCode, String startDate, String endDate, String type) {
        showLoader(mActivity, false);
        ICommissionReportResult iCommissionReportResult = (ICommissionReportResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("fromDate", startDate)
                .addFormDataPart("toDate", endDate)
                .addFormDataPart("txnType", type)
                .build();

        Call<CommissionReportResponse> mCommissionReportResponseCall = mApiServices.getCommissionReport(requestBody);
        mCommissionReportResponseCall.enqueue(new Callback<CommissionReportResponse>() {
            @Override
            public void onResponse(Call<CommissionReportResponse> call, Response<CommissionReportResponse> response) {
                showLoader(mActivity, true);

                if (response.code() == 200 && response.body() != null) {
                    if (iCommissionReportResult != null) {
                        iCommissionReportResult.showResults(response.body());
                    }
                } else {
                    iCommissionReportResult.showResults(null);
                }

            }

            @Override
            public void onFailure(Call<CommissionReportResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iCommissionReportResult.showResults(null);
            }
        });
    }

    /**
     * Fetches recharge history filtered by source, operator and adminStatus, and delivers it to
     * rechargeReportResult. The status key is lowercase adminStatus here, while
     * getTransactionReport, getAepsReport and getMicroATMReport send AdminStatus.
     */
    public void getRechargeReport(String userId, String loginCode, String startDate, String endDate, String source, String operator, String adminStatus) {
        showLoader(mActivity, false);
        IRechargeReportResult iRechargeReportResult = (IRechargeReportResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("fromDate", startDate)
                .addFormDataPart("toDate", endDate)
                .addFormDataPart("source", source)
                .addFormDataPart("operator", operator)
                .addFormDataPart("adminStatus", adminStatus)
                .build();
        Call<RechargeReportResponse> mRechargeReportResponseCall = mApiServices.getRechargeReport(requestBody);
        mRechargeReportResponseCall.enqueue(new Callback<RechargeReportResponse>() {
            @Override
            public void onResponse(Call<RechargeReportResponse> call, Response<RechargeReportResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iRechargeReportResult != null) {
                        iRechargeReportResult.rechargeReportResult(response.body());
                    }
                } else {
                    iRechargeReportResult.rechargeReportResult(null);
                }

            }

            @Override
            public void onFailure(Call<RechargeReportResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iRechargeReportResult.rechargeReportResult(null);
            }
        });
    }

    /**
     * Sends the same seven keys as getRechargeReport, lowercase adminStatus included, to a
     * different endpoint, getBBPSReport. The BbpsReportResponse goes to bbpsReportResult.
     */
    public void getBBPSReport(String userId, String loginCode, String startDate, String endDate, String source, String operator, String adminStatus) {
        showLoader(mActivity, false);
        IbbpsReportResult ibbpsReportResult = (IbbpsReportResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("fromDate", startDate)
                .addFormDataPart("toDate", endDate)
                .addFormDataPart("source", source)
                .addFormDataPart("operator", operator)
                .addFormDataPart("adminStatus", adminStatus)
                .build();
        Log.e("RechargeReportResponse2", "" + requestBody.toString());
        Call<BbpsReportResponse> mBbpsReportResponseCall = mApiServices.getBBPSReport(requestBody);
        mBbpsReportResponseCall.enqueue(new Callback<BbpsReportResponse>() {
            @Override
            public void onResponse(Call<BbpsReportResponse> call, Response<BbpsReportResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (ibbpsReportResult != null) {
                        ibbpsReportResult.bbpsReportResult(response.body());
                    }
                } else {
                    ibbpsReportResult.bbpsReportResult(null);
                }
            }

            @Override
            public void onFailure(Call<BbpsReportResponse> call, Throwable t) {
                showLoader(mActivity, true);
                ibbpsReportResult.bbpsReportResult(null);
            }
        });
    }

    /**
     * Fetches add-balance entries between two dates and hands them to showAddBalanceResult.
     */
    public void getAddBalanceReport(String userId, String loginCode, String startDate, String endDate) {
        showLoader(mActivity, false);
        IAddBalanceReportResult iAddBalanceReportResult = (IAddBalanceReportResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("fromDate", startDate)
                .addFormDataPart("toDate", endDate)
                .build();
        Call<AddBalanceReportResponse> mAddBalanceReportResponseCall = mApiServices.getAddBalanceReport(requestBody);
        mAddBalanceReportResponseCall.enqueue(new Callback<AddBalanceReportResponse>() {
            @Override
            public void onResponse(Call<AddBalanceReportResponse> call, Response<AddBalanceReportResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iAddBalanceReportResult != null) {
                        iAddBalanceReportResult.showAddBalanceResult(response.body());
                    }
                } else {
                    iAddBalanceReportResult.showAddBalanceResult(null);
                }
            }

            @Override
            public void onFailure(Call<AddBalanceReportResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iAddBalanceReportResult.showAddBalanceResult(null);
            }
        });
    }

    /**
     * Fetches revert-balance entries between two dates and hands them to showRevertBalanceReport.
     */
    public void getRevertBalanceReport(String userId, String loginCode, String startDate, String endDate) {
        showLoader(mActivity, false);
        IRevertBalanceReportResult iRevertBalanceReportResult = (IRevertBalanceReportResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("fromDate", startDate)
                .addFormDataPart("toDate", endDate)
                .build();
        Call<RevertBalanceReportResponse> mRevertBalanceReportResponseCall = mApiServices.getRevertBalanceReport(requestBody);
        mRevertBalanceReportResponseCall.enqueue(new Callback<RevertBalanceReportResponse>() {
            @Override
            public void onResponse(Call<RevertBalanceReportResponse> call, Response<RevertBalanceReportResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iRevertBalanceReportResult != null) {
                        iRevertBalanceReportResult.showRevertBalanceReport(response.body());
                    }
                } else {
                    iRevertBalanceReportResult.showRevertBalanceReport(null);
                }

            }

            @Override
            public void onFailure(Call<RevertBalanceReportResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iRevertBalanceReportResult.showRevertBalanceReport(null);
            }
        });
    }

    /**
     * Fetches fund request entries between two dates and hands them to
     * showFundRequestReportResult.
     */
    public void getFundRequestReport(String userId, String loginCode, String startDate, String endDate) {
        showLoader(mActivity, false);
        IFundRequestReportResult iFundRequestReportResult = (IFundRequestReportResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("fromDate", startDate)
                .addFormDataPart("toDate", endDate)
                .build();
        Call<FundRequestReportResponse> mFundRequestReportResponseCall = mApiServices.getFundRequestReport(requestBody);
        mFundRequestReportResponseCall.enqueue(new Callback<FundRequestReportResponse>() {
            @Override
            public void onResponse(Call<FundRequestReportResponse> call, Response<FundRequestReportResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iFundRequestReportResult != null) {
                        iFundRequestReportResult.showFundRequestReportResult(response.body());
                    }
                } else {
                    iFundRequestReportResult.showFundRequestReportResult(null);
                }
            }

            @Override
            public void onFailure(Call<FundRequestReportResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iFundRequestReportResult.showFundRequestReportResult(null);
            }
        });
    }

    /**
     * Fetches micro ATM history by date range, type (as txnType) and status (as AdminStatus) into
     * IMicroATMReportResults.showResult.
     */
    public void getMicroATMReport(String userId, String loginCode, String startDate, String endDate, String type, String status) {
        showLoader(mActivity, false);
        IMicroATMReportResults iMicroATMReportResults = (IMicroATMReportResults) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("fromDate", startDate)
                .addFormDataPart("toDate", endDate)
                .addFormDataPart("txnType", type)
                .addFormDataPart("AdminStatus", status)
                .build();
        Call<MicroATMReportResponse> mMicroATMReportResponseCall = mApiServices.getMicroATMReport(requestBody);
        mMicroATMReportResponseCall.enqueue(new Callback<MicroATMReportResponse>() {
            @Override
            public void onResponse(Call<MicroATMReportResponse> call, Response<MicroATMReportResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iMicroATMReportResults != null) {
                        iMicroATMReportResults.showResult(response.body());
                    }
                } else {
                    iMicroATMReportResults.showResult(null);
                }

            }

            @Override
            public void onFailure(Call<MicroATMReportResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iMicroATMReportResults.showResult(null);
            }
        });
    }

    /**
     * Fetches cash deposit history between two dates through getCashDepositReport and delivers it
     * to showCashDepoReportResult. Starting a deposit is done by doCashDeposite.
     */
    public void getCashDeposit(String userId, String loginCode, String startDate, String endDate) {
        showLoader(mActivity, false);
        ICashDepositReportResult iCashDepositReportResult = (ICashDepositReportResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("fromDate", startDate)
                .addFormDataPart("toDate", endDate)
                .build();
        Call<CashdepositReportResponse> mCashdepositReportResponseCall = mApiServices.getCashDepositReport(requestBody);
        mCashdepositReportResponseCall.enqueue(new Callback<CashdepositReportResponse>() {
            @Override
            public void onResponse(Call<CashdepositReportResponse> call, Response<CashdepositReportResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iCashDepositReportResult != null) {
                        iCashDepositReportResult.showCashDepoReportResult(response.body());
                    }
                } else {
                    iCashDepositReportResult.showCashDepoReportResult(null);
                }

            }

            @Override
            public void onFailure(Call<CashdepositReportResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iCashDepositReportResult.showCashDepoReportResult(null);
            }
        });
    }

    /**
     * Fetches the user's packages into showPackageResult, using only the two credentials.
     */
    public void getMyPackageList(String userId, String loginCode) {
        showLoader(mActivity, false);
        IPackageResult iPackageResult = (IPackageResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .build();
        Call<MyPackagesResponse> mMyPackagesResponseCall = mApiServices.getMyPackageList(requestBody);
        mMyPackagesResponseCall.enqueue(new Callback<MyPackagesResponse>() {
            @Override
            public void onResponse(Call<MyPackagesResponse> call, Response<MyPackagesResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iPackageResult != null) {
                        iPackageResult.showPackageResult(response.body());
                    }
                } else {
                    iPackageResult.showPackageResult(null);
                }

            }

            @Override
            public void onFailure(Call<MyPackagesResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iPackageResult.showPackageResult(null);
            }
        });
    }

    /**
     * Fetches the user's chat history into showChatHistory.
     */
    public void getChatHistory(String userId, String loginCode) {
        showLoader(mActivity, false);
        IChatHistoryResult iChatHistoryResult = (IChatHistoryResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .build();
        Call<ChatHistoryResponse> mChatHistoryResponseCall = mApiServices.getChatHistory(requestBody);
        mChatHistoryResponseCall.enqueue(new Callback<ChatHistoryResponse>() {
            @Override
            public void onResponse(Call<ChatHistoryResponse> call, Response<ChatHistoryResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iChatHistoryResult != null) {
                        iChatHistoryResult.showChatHistory(response.body());
                    }
                } else {
                    iChatHistoryResult.showChatHistory(null);
                }

            }

            @Override
            public void onFailure(Call<ChatHistoryResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iChatHistoryResult.showChatHistory(null);
            }
        });
    }

    /**
     * Sends one chat message as msg and reports through showResult. This method does not reload
     * the history; that comes only from getChatHistory.
     */
    public void sendChat(String userId, String loginCode, String msg) {
        showLoader(mActivity, false);
        ICommonResult iCommonResult = (ICommonResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("msg", msg)
                .build();
        Call<CommonResponse> mCommonResponseCall = mApiServices.sendChat(requestBody);
        mCommonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iCommonResult != null) {
                        iCommonResult.showResult(response.body());
                    }
                } else {
                    iCommonResult.showResult(null);
                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iCommonResult.showResult(null);
            }
        });
    }

    /**
     * Runs beneficiary validation with a body the caller has built, and reports through
     * showResult. No form is assembled here.
     */
    public void CallBenVarification(RequestBody requestBody) {
        showLoader(mActivity, false);
        ICommonResult iCommonResult = (ICommonResult) mActivity;
        Call<CommonResponse> mCommonResponseCall = mApiServices.callBenificiaryValidation(requestBody);
        mCommonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iCommonResult != null) {
                        iCommonResult.showResult(response.body());
                    }
                } else {
                    iCommonResult.showResult(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iCommonResult.showResult(null);
            }
        });
    }

    /**
     * Edits a saved settlement bank identified by bankID, which is sent as editId. doSettlement,
     * doVerification and deleteSettlementBank send their bank id as bank_id instead.
     */
    public void updateSettlementBank(String userId, String loginCode, String bankID, String bankACNo, String bankACName, String ifscCode, String branchName, String bankName, String mobile, String email, String iin) {
        showLoader(mActivity, false);
        ICommonResult iCommonResult = (ICommonResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("editId", bankID)
                .addFormDataPart("BankACNo", bankACNo)
                .addFormDataPart("BankACName", bankACName)
                .addFormDataPart("IFSCCode", ifscCode)
                .addFormDataPart("BranchName", branchName)
                .addFormDataPart("BankName", bankName)
                .addFormDataPart("Mobile", mobile)
                .addFormDataPart("Email", email)
                .addFormDataPart("IIN", iin)
                .build();
        Call<CommonResponse> mCommonResponseCall = mApiServices.updateSettlementBank(requestBody);
        mCommonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iCommonResult != null) {
                        iCommonResult.showResult(response.body());
                    }
                } else {
                    iCommonResult.showResult(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iCommonResult.showResult(null);
            }
        });
    }

    /**
     * Starts password recovery for a mobile number and user type, with no credentials in the form,
     * and reports through showResult.
     */
    public void forgotPassword(String mobile, String loginType) {
        showLoader(mActivity, false);
        ICommonResult iCommonResult = (ICommonResult) mActivity;
        // loginType + "" turns a null type into the text null, so the userType part is still
        // built.
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("Mobile", mobile)
                .addFormDataPart("userType", loginType + "")
                .build();
        Call<CommonResponse> mCommonResponseCall = mApiServices.forgotPassword(requestBody);
        mCommonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iCommonResult != null) {
                        iCommonResult.showResult(response.body());
                    }
                } else {
                    iCommonResult.showResult(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iCommonResult.showResult(null);
            }
        });
    }

    /**
     * Reports a payment SDK result to addwalletSDKResponse. Only rawResponse is sent, as
     * gatwayresp. parseRespone and rawResponse both go back unchanged to showSdkResponseResult on
     * every path, so the handler has them even when the response is null.
     */
    public void updateAddWalletSDKResponse(String userId, String loginCode, String parseRespone, String rawResponse) {
        showLoader(mActivity, false);
        IAddWalletResult iAddWalletResult = (IAddWalletResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("gatwayresp", rawResponse)
                .build();
        Call<AddWalletResponse> mAddWalletResponseCall = mApiServices.addwalletSDKResponse(requestBody);
        mAddWalletResponseCall.enqueue(new Callback<AddWalletResponse>() {
            @Override
            public void onResponse(Call<AddWalletResponse> call, Response<AddWalletResponse> response) {
                showLoader(mActivity, true);

                if (response.code() == 200 && response.body() != null) {
                    if (iAddWalletResult != null) {
                        iAddWalletResult.showSdkResponseResult(response.body(), parseRespone, rawResponse);
                        // The two static payment fields are cleared only after
                        // showSdkResponseResult returns, so the handler still reads the old
                        // payment_charges and payment_status. They are cleared only on a 200 with
                        // a body and a listener; on any failure they keep their values.
                        OwnPayApp.payment_charges = "";
                        OwnPayApp.payment_status = "";
                    }
                } else {
                    iAddWalletResult.showSdkResponseResult(null, parseRespone, rawResponse);
                }

            }

            @Override
            public void onFailure(Call<AddWalletResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iAddWalletResult.showSdkResponseResult(null, parseRespone, rawResponse);
            }
        });

    }





    /**
     * Fetches the settlement report by date range, SettlementType and AdminStatus through
     * getSettlementReportRefer, and hands the SettlementReportResponse to
     * showSettlementReportResults.
     */
    public void getSettlementReport(String userId, String loginCode, String startDate, String endDate, String type, String status) {
        Log.e("UserId", "" + userId);
        Log.e("fromDate", "" + startDate);
        Log.e("toDate", "" + endDate);
        Log.e("SettlementType", "" + type);
        showLoader(mActivity, false);
        ISettlementReportResult iSettlementReportResult = (ISettlementReportResult) mActivity;

        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("fromDate", startDate)
                .addFormDataPart("toDate", endDate)
                .addFormDataPart("SettlementType", type)
                .addFormDataPart("AdminStatus", status)
                .build();

        Call<SettlementReportResponse> mSettlementReportResponseCall = mApiServices.getSettlementReportRefer(requestBody);
        mSettlementReportResponseCall.enqueue(new Callback<SettlementReportResponse>() {
            @Override
            public void onResponse(Call<SettlementReportResponse> call, Response<SettlementReportResponse> response) {
                showLoader(mActivity, true);

                // Status and response are logged before the success test, so every reply that
                // reaches onResponse is recorded, whatever its code.
                Log.e("response code", "" + response.code());
                Log.e("response", "" + response);
                if (response.code() == 200 && response.body() != null) {
                    if (iSettlementReportResult != null) {
                        iSettlementReportResult.showSettlementReportResults(response.body());
                    }
                } else {
                    iSettlementReportResult.showSettlementReportResults(null);
                }

            }

            @Override
            public void onFailure(Call<SettlementReportResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iSettlementReportResult.showSettlementReportResults(null);
            }
        });

    }


    /**
     * This sends the same form as getSettlementReport, less AdminStatus, but to
     * getSettlementReportReferralUser.
     * Both deliver to showSettlementReportResults with no marker, so the receiver has to track
     * which one it started.
     */
    public void getSettlementReportReferralUser(String userId, String loginCode, String startDate, String endDate, String type) {
        Log.e("UserId 2", "" + userId);
        Log.e("fromDate 2", "" + startDate);
        Log.e("toDate 2", "" + endDate);
        Log.e("SettlementType 2", "" + type);
        showLoader(mActivity, false);
        ISettlementReportResult iSettlementReportResult = (ISettlementReportResult) mActivity;

        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("fromDate", startDate)
                .addFormDataPart("toDate", endDate)
                .addFormDataPart("SettlementType", type)
                .build();

        Call<SettlementReportResponse> mSettlementReportResponseCall = mApiServices.getSettlementReportReferralUser(requestBody);
        mSettlementReportResponseCall.enqueue(new Callback<SettlementReportResponse>() {
            @Override
            public void onResponse(Call<SettlementReportResponse> call, Response<SettlementReportResponse> response) {
                showLoader(mActivity, true);

                Log.e("response code", "" + response.code());
                Log.e("response", "" + response);
                if (response.code() == 200 && response.body() != null) {
                    if (iSettlementReportResult != null) {
                        iSettlementReportResult.showSettlementReportResults(response.body());
                    }
                } else {
                    iSettlementReportResult.showSettlementReportResults(null);
                }

            }

            @Override
            public void onFailure(Call<SettlementReportResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iSettlementReportResult.showSettlementReportResults(null);
            }
        });

    }


    /**
     * Fetches the onboarding charge through the generic showResult, so the charge arrives inside a
     * CommonResponse rather than a dedicated type.
     */
    public void getOnBoardingCharge(String userId, String loginCode) {
        showLoader(mActivity, false);
        ICommonResult iCommonResult = (ICommonResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .build();

        Call<CommonResponse> mCommonResponseCall = mApiServices.getOnBoardingCharge(requestBody);
        mCommonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iCommonResult != null) {
                        iCommonResult.showResult(response.body());
                        // The body is logged only after showResult returns, so an exception thrown
                        // in showResult would stop this log from being written.
                        Log.e(TAG, "onCharge: "+response.body().toString() );
                    }
                } else {
                    iCommonResult.showResult(null);
                }


            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iCommonResult.showResult(null);
            }
        });
    }


    /**
     * Asks for a new login OTP and reports through resendOtpResult on the auth listener.
     */
    public void resendLogInOTP(String userId, String password, String deviceID) {
        showLoader(mActivity, false);
        // The key here is lowercase userId, not UserId as in most forms of this class. The
        // password goes as Password and the device id as device.
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("userId", userId)
                .addFormDataPart("Password", password)
                .addFormDataPart("device", deviceID)
                .build();

        Call<CommonResponse> mCommonResponseCall = mApiServices.resendLoginOTP(requestBody);
        mCommonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (mIAuthCallback != null) {
                        mIAuthCallback.resendOtpResult(response.body());
                    }
                } else {
                    mIAuthCallback.resendOtpResult(null);
                }


            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                showLoader(mActivity, true);
                mIAuthCallback.resendOtpResult(null);
            }
        });
    }

    /**
     * Sends bank_id to doVerification and reports through showResult. The three-part form is the
     * same one deleteSettlementBank builds.
     */
    public void doVerification(String userId, String loginCode, String bankID) {
        showLoader(mActivity, false);
        ICommonResult iCommonResult = (ICommonResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("bank_id", bankID)
                .build();

        Call<CommonResponse> mCommonResponseCall = mApiServices.doVerification(requestBody);
        mCommonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iCommonResult != null) {
                        iCommonResult.showResult(response.body());
                    }
                } else {
                    iCommonResult.showResult(null);
                }


            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iCommonResult.showResult(null);
            }
        });
    }

    /**
     * Removes the settlement bank given by bankID, sent as bank_id. The form is identical to
     * doVerification's; only the endpoint differs.
     */
    public void deleteSettlementBank(String userId, String loginCode, String bankID) {
        showLoader(mActivity, false);
        ICommonResult iCommonResult = (ICommonResult) mActivity;
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId)
                .addFormDataPart("LoginCode", loginCode)
                .addFormDataPart("bank_id", bankID)
                .build();

        Call<CommonResponse> mCommonResponseCall = mApiServices.deleteSettlementBank(requestBody);
        mCommonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                showLoader(mActivity, true);
                if (response.code() == 200 && response.body() != null) {
                    if (iCommonResult != null) {
                        iCommonResult.showResult(response.body());
                    }
                } else {
                    iCommonResult.showResult(null);
                }


            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                showLoader(mActivity, true);
                iCommonResult.showResult(null);
            }
        });
    }

}
