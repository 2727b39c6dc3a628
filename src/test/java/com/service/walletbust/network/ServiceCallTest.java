/*
 * Exercises ServiceCall against a local MockWebServer, with CallerActivity as the screen. Each
 * test gets a fresh server whose URL startServer puts in api.base.url, then a new activity and
 * ServiceCall. check queues one Success reply and makes a single call. It then reads back the
 * request's path and form through form and waits on the main looper until the expected entry shows
 * up in the activity's list. For calls that report nothing, it instead waits until the latest
 * dialog closes. The later tests use reply to feed error codes, a dead server and edge inputs,
 * then assert the null results, the endpoint choice and the stored side effects.
 */
package com.service.walletbust.network;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import com.service.walletbust.OwnPayApp;
import com.service.walletbust.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * ServiceCall's public calls against MockWebServer, made the way a screen makes them: each call once,
 * checking the path, the form it sends and what reaches the caller's interface; then the rules.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceCallTest {

    /**
     * Shared leading fields. The trailing space lets UK + "DeviceId=d" read "UserId=u LoginCode=k
     * DeviceId=d", and calls sending nothing else compare against UK.trim().
     */
    private static final String UK = "UserId=u LoginCode=k ";
    private MockWebServer server;
    private CallerActivity activity;
    private ServiceCall call;
    /**
     * Counter behind the m1, m2, ... messages. JUnit builds a new instance for each test, so each
     * test starts again at m1 and no two checks in a test expect the same text.
     */
    private int n;

    @Before
    public void setUp() throws Exception {
        // The server is up and api.base.url is set before the activity and ServiceCall are
        // created.
        server = TestSupport.startServer();
        activity = Robolectric.buildActivity(CallerActivity.class).setup().get();
        // Built with the activity alone; the sign-in tests rebuild it with the activity passed
        // twice.
        call = new ServiceCall(activity);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The form of a request as "name=value ..." in order (multipart or url-encoded). */
    private static String form(RecordedRequest r) throws Exception {
        // readUtf8 drains the recorded body, so form can parse a given request only once.
        String body = r.getBody().readUtf8(), type = r.getHeader("Content-Type");
        List<String> out = new ArrayList<>();
        if (type.startsWith("multipart/")) {
            // Splitting on "--" plus the boundary (the text after the nine characters of
            // boundary=) leaves an empty first piece, one piece per part, and the closing
            // "--\r\n".
            for (String p : body.split("--" + type.substring(type.indexOf("boundary=") + 9))) {
                int h = p.indexOf("\r\n\r\n");
                // h > 0 drops the pieces with no header break. The regex keeps the name attribute;
                // its leading space stops filename="pan.jpg" from matching. The value runs from
                // the blank line to the CRLF before the next boundary, hence length() - 2, so the
                // upload part gives FileUpload=img.
                if (h > 0) out.add(p.replaceAll("(?s).*? name=\"([^\"]*)\".*", "$1") + "=" + p.substring(h + 4, p.length() - 2));
            }
        } else {
            // Each pair is decoded after splitting on &, so an encoded & inside a value stays in
            // that value.
            for (String kv : body.split("&")) out.add(URLDecoder.decode(kv, "UTF-8"));
        }
        return String.join(" ", out);
    }

    /**
     * Builds a one-field multipart body for calls that take a RequestBody directly; form reads it
     * back as name=value.
     */
    private static RequestBody body(String name, String value) {
        return new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(name, value).build();
    }

    /** Makes the call after a reply to the next request and returns what reached the activity. */
    private String reply(MockResponse response, Consumer<ServiceCall> c) throws Exception {
        // The count is taken before queueing, so the entry at that index is the first one this
        // call produces.
        int before = activity.got.size();
        server.enqueue(response);
        c.accept(call);
        TestSupport.waitFor(() -> activity.got.size() > before);
        // The request stays in the server's queue; tests that inspect it call takeRequest
        // afterwards.
        return activity.got.get(before);
    }

    private String reply(int code, String status, Consumer<ServiceCall> c) throws Exception {
        // The body reads Success whatever the code, so reply(500, "Success", ...) shows what the
        // code alone decides.
        return reply(new MockResponse().setResponseCode(code).setBody("{\"status\":\"" + status + "\",\"message\":\"m\"}"), c);
    }

    /**
     * Makes the call against a "Success" reply with its own message; the server must see the path and
     * form, and got (null: nothing is reported, the dialog just closes) must receive that message.
     */
    private void check(Consumer<ServiceCall> c, String path, String fields, String got) throws Exception {
        // Pre-increment, so the first check in a test expects m1.
        String message = "m" + ++n;
        int before = activity.got.size();
        server.enqueue(new MockResponse().setBody("{\"status\":\"Success\",\"message\":\"" + message + "\"}"));
        c.accept(call);
        // Returns null if no request arrives within five seconds, and the next line then fails.
        RecordedRequest r = server.takeRequest(5, SECONDS);
        // The server's base path from startServer plus the user-app-v1 segment, e.g.
        // /dashboard/api/user-app-v1/login.
        assertEquals("/dashboard/api/user-app-v1/" + path, r.getPath());
        // The path doubles as the assertion message, so a mismatch names the endpoint.
        assertEquals(path, fields, form(r));
        if (got == null) {
            // For calls that report nothing, the wait relies on the call having shown a dialog.
            // Once it closes, the next line proves no entry was added.
            TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(before, activity.got.size());
        } else {
            TestSupport.waitFor(() -> activity.got.size() > before);
            // An operator list reply to the third check in a test must read "IOperatorResult m3".
            assertEquals(got + " " + message, activity.got.get(before));
        }
    }

    @Test
    public void signIn() throws Exception {
        // Sign-in calls are made on a ServiceCall built with the activity in both places, as
        // ScreenLauncher does for doLogin.
        call = new ServiceCall(activity, activity);
        check(s -> s.doLogin("u", "k", "d", "t"), "login", UK + "DeviceId=d Type=t", "loginResult");
        check(s -> s.verifyLoginOTP("u", "k", "d", "o", "t"), "verify-login-otp", UK + "DeviceId=d OtpCode=o Type=t", "otpVerifyResult");
        // Resend does not use the UserId/LoginCode pair; it sends userId, Password and device,
        // with that spelling and in that order.
        check(s -> s.resendLogInOTP("u", "p", "d"), "resend-login-otp", "userId=u Password=p device=d", "resendOtpResult");
    }

    @Test
    public void rechargesAndBills() throws Exception {
        check(s -> s.getOperatorList("u", "k", "a", "b"), "operator-list", UK + "Service=a opdata=b", "IOperatorResult");
        // Calls taking only the user id and login code send exactly "UserId=u LoginCode=k".
        check(s -> s.getDTHOperator("u", "k"), "dth-operator-list", UK.trim(), "IOperatorResult");
        check(s -> s.getPostPaidOperatorList("u", "k"), "postpaid-operator-list", UK.trim(), "IOperatorResult");
        check(s -> s.getFasTagOperator("u", "k"), "fastag-operator-list", UK.trim(), "IOperatorResult");
        check(s -> s.getElectricityOperator("u", "k"), "electricity-operator-list", UK.trim(), "IOperatorResult");
        check(s -> s.getCircleList("u", "k", "a"), "circle-list", UK + "Service=a", "ICircleListResult");
        // Plan and offer lookups send no user fields at all.
        check(s -> s.getPlanList("a", "b", "c", "d"), "plan-list", "OperatorCode=a Mobile=b plan=c circleCode=d", "IPlanListResult");
        check(s -> s.getOfferList("a", "b"), "offer-list", "operator=a Mobile=b", "IOfferResult");
        check(s -> s.doRecharge("u", "k", "a", "b", "c", "d", "e", "f", "g", "h"), "mobile-recharge",
                UK + "Service=a Amount=b mCircle=c Mobile=d STV=e is_stv=f operator=g ServiceType=h", "ICommonResult");
        check(s -> s.checkDTHUser("a", "b"), "dth-customer-info", "Mobile=a operator=b", "IDTHCustInfoResult");
        check(s -> s.doDTHRecharge("u", "k", "a", "b", "c"), "dth-recharge", UK + "dthAmount=a dthno=b operator4=c", "ICommonResult");
        // The form order is not the argument order here: the second argument, b, goes out as
        // Amount2 before the first, a, as Mobile2. The fastag call below keeps the argument order.
        check(s -> s.doPostPaidRecharge("u", "k", "a", "b", "c"), "postpaid-recharge", UK + "Amount2=b Mobile2=a operator2=c", "ICommonResult");
        check(s -> s.doFasTagRecharge("u", "k", "a", "b", "c"), "fastag-recharge", UK + "Amount3=a Mobile3=b operator6=c", "ICommonResult");
        // The bill fetch reports nothing to the activity, so only the closing dialog is checked.
        check(s -> s.fetchElectricityBill("u", "k", "a", "b", "c"), "fetch-electricity-bill", UK + "operator5=a electricityno=b ad1=c", null);
    }

    @Test
    public void kycProfilePasswordStatusPackagesOnBoarding() throws Exception {
        // Plain-text parts that arrive on the server as UserId=u and LoginCode=k.
        RequestBody u = RequestBody.create(MediaType.parse("text/plain"), "u"), k = RequestBody.create(MediaType.parse("text/plain"), "k");
        MultipartBody.Part file = MultipartBody.Part.createFormData("FileUpload", "pan.jpg", RequestBody.create(MediaType.parse("image/jpeg"), "img"));
        check(s -> s.getNewAgetCode("u", "k", "a", "b", "c"), "new-agent-code", UK + "shopName=a mobileNumber=b email=c", "INewAgentCodeResult");
        check(s -> s.sendEKYCResponse("u", "k", "a", "b", "c", "d"), "ekyc-response", UK + "agentCode=a status=b response=c message=d", "ICommonResult");
        // The last argument, Pan, comes back as the flag in the label.
        check(s -> s.uploadKycFile(file, u, k, RequestBody.create(MediaType.parse("text/plain"), "f"), "Pan"), "kyc-upload",
                UK + "FileName=f FileUpload=img", "IKYCCommonResponse Pan");
        check(s -> s.doKycInsertion("u", "k", "a", "b", "c", "Details"), "kyc-insert",
                UK + "PanText=a AddressProofType=b AddressProofText=c", "IKYCCommonResponse Details");
        check(s -> s.checkKycStatus("u", "k"), "check-kyc-status", UK.trim(), "ICheckKycResult");
        check(s -> s.getUserDetails("u", "k"), "user-profile-details", UK.trim(), "IProfileDetailsResult");
        check(s -> s.changePassword("u", "k", "a", "b"), "change-password", UK + "OldPassword=a NewPassword=b", "ICommonResult");
        check(s -> s.forgotPassword("a", "b"), "forgot-password", "Mobile=a userType=b", "ICommonResult");
        check(s -> s.getUserActiveStatus("u", "k", "a"), "user-active-status", UK + "device=a", "ICommonResult");
        check(s -> s.getMyPackageList("u", "k"), "my-packages", UK.trim(), "IPackageResult");
        check(s -> s.getOnBoardingCharge("u", "k"), "onboarding-charge", UK.trim(), "ICommonResult");
    }

    @Test
    public void moneyTransfer() throws Exception {
        check(s -> s.checkOpenBankIMPSUser("u", "k", "a"), "check-remitter", UK + "RemitterMobile=a", "ICheckRemitterResult");
        // The third argument, the mobile number, is sent first, ahead of the first and last names.
        check(s -> s.RegisterRemitter("u", "k", "a", "b", "c"), "register-remitter",
                UK + "RemitterMobile=c RemitterFristName=a RemitterLastName=b", "IRegisterRemitterResult");
        check(s -> s.verifyRemitter("u", "k", "a", "b", "c", "d", "e"), "verify-remitter",
                UK + "RemitterMobile=c RemitterFristName=a RemitterLastName=b RESPONSE_CODE=d VerifyOtp=e", "ICommonResult");
        check(s -> s.addBeneficiary("u", "k", "a", "b", "c", "d", "e", "f", "g"), "add-beneficiary", UK
                + "RemitterMobile=a RemitterFristName=b RemitterLastName=c BENE_FNAME=d BENE_LNAME=e BankName=f BANK_ACCOUNTNO=g", "ICommonResult");
        // The body is passed through as built, so the form is just beneId=a with no user fields.
        check(s -> s.CallBenVarification(body("beneId", "a")), "beneficiary-validation", "beneId=a", "ICommonResult");
        check(s -> s.checkDMTCharges("u", "k", "a"), "dmt-charges", UK + "dmtAmt=a", "IDMTChargeResult");
        // Seventeen arguments. The letters skip k, which already stands for the login code, and
        // the fields follow the argument order.
        check(s -> s.doDMTTransactions("u", "k", "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "l", "m", "n", "o", "p"), "dmt-transaction",
                UK + "Mobile=a CUSTOMER_NAME2=b CUSTOMER_MOBILE2=c RemitterFristName=d RemitterLastName=e BENE_ID2=f BENE_BANKNAME2=g"
                        + " BENE_NAME2=h BANKIFSC_CODE2=i BANK_ACCOUNTNO2=j PAYABLE_AMOUNT2=l dmtCharge=m dmtTotalAmount=n Remarks2=o banktp=p",
                "ICommonResult");
    }

    @Test
    public void aeps() throws Exception {
        // The type string picks the endpoint and is echoed in the label: Balance Inquiry goes to
        // aeps-balance-enquiry, Cash Withdrawal to aeps-cash-withdrawal.
        check(s -> s.doAepsTransactions(body("aadhaar", "a"), "Balance Inquiry"), "aeps-balance-enquiry", "aadhaar=a", "IAepsResults Balance Inquiry");
        check(s -> s.doAepsTransactions(body("aadhaar", "b"), "Cash Withdrawal"), "aeps-cash-withdrawal", "aadhaar=b", "IAepsResults Cash Withdrawal");
        check(s -> s.doAepsMiniStatement(body("aadhaar", "c"), "Mini Statement"), "aeps-mini-statement", "aadhaar=c", "IMiniStatmentResult");
        // Like the bill fetch, the micro ATM response reports nothing to the activity.
        check(s -> s.sendATMResponse(body("resp", "d"), "ATM"), "micro-atm-response", "resp=d", null);
    }

    @Test
    public void walletAndSettlement() throws Exception {
        check(s -> s.getWalletDetails("u", "k"), "wallet-amount", UK.trim(), "IWalletResult");
        check(s -> s.sendAddWalletRequest("u", "k", "a", "b", "c", "d"), "add-wallet", UK + "ORDER_ID=a AMOUNT=b code=c act=d", "showAddWalletResult");
        check(s -> s.doSettlementToSettlementWallet("u", "k", "a"), "settle-to-wallet", UK + "val=a", "ICommonResult");
        check(s -> s.getSettlementBank("u", "k"), "settlement-bank", UK.trim(), "ISettlementBankResult");
        check(s -> s.getSettlementBank2("u", "k"), "settlement-bank-2", UK.trim(), "ISettlementBankResult");
        // Of the eight bank arguments, only a, b, c, e and h are sent; d, f and g never reach the
        // form, whereas addSettlementBank2 below sends all eight.
        check(s -> s.addSettlementBank("u", "k", "a", "b", "c", "d", "e", "f", "g", "h"), "add-settlement-bank",
                UK + "BankACNo=a BankACName=b IFSCCode=c BankName=e IIN=h", "ICommonResult");
        check(s -> s.addSettlementBank2("u", "k", "a", "b", "c", "d", "e", "f", "g", "h"), "add-settlement-bank-2",
                UK + "BankACNo=a BankACName=b IFSCCode=c BranchName=d BankName=e Mobile=f Email=g IIN=h", "ICommonResult");
        // editId=a leads, so every later field is one letter on compared with addSettlementBank2.
        check(s -> s.updateSettlementBank("u", "k", "a", "b", "c", "d", "e", "f", "g", "h", "i"), "update-settlement-bank",
                UK + "editId=a BankACNo=b BankACName=c IFSCCode=d BranchName=e BankName=f Mobile=g Email=h IIN=i", "ICommonResult");
        check(s -> s.deleteSettlementBank("u", "k", "a"), "delete-settlement-bank", UK + "bank_id=a", "ICommonResult");
        check(s -> s.doVerification("u", "k", "b"), "verify-settlement-bank", UK + "bank_id=b", "ICommonResult");
        check(s -> s.getSettlementCharges("u", "k", "a", "b"), "settlement-charge", UK + "SettlementAmount=a SettlementType=b", "ISettlementChargeResult");
        check(s -> s.doSettlement("u", "k", "a", "b", "c", "d", "e", "f"), "settlement-request", UK + "SettlementAmount=a SettlementType=b"
                + " SettlementCharge=c SettlementTDSAmount=d SettlementTotalAmount=e bank_id=f", "ICommonResult");
    }

    @Test
    public void cashDepositNotesComplaintsChat() throws Exception {
        check(s -> s.doCashDeposite("u", "k", "a", "b", "c", "d", "e"), "cash-deposit",
                UK + "mobileNumber=a accountnumber=b TXN_AMOUNT=c latitude=d longitude=e", "ICashDepositResult");
        check(s -> s.verifyCashDepoOTP("u", "k", "a", "b", "c", "d"), "verify-cash-deposit-otp",
                UK + "merchanttxnid=a txnreferenceno=b onetimetoken=c otp=d", "ICommonResult");
        check(s -> s.getNoteList("u", "k"), "note-list", UK.trim(), "INoteListResult");
        check(s -> s.createNewNote("u", "k", "a", "b"), "create-note", UK + "noteTitle=a noteDetails=b", "ICommonResult");
        check(s -> s.editNote("u", "k", "a", "b", "c"), "edit-note", UK + "noteTitle=a noteDetails=b noteId=c", "ICommonResult");
        check(s -> s.getComplainReport("u", "k", "a", "b"), "complain-list", UK + "fromDate=a toDate=b", "IComplainReportResult");
        check(s -> s.getComplainType("u", "k"), "complain-type", UK.trim(), "IComplainTypeResult");
        check(s -> s.registerComplain("u", "k", "a", "b", "c", "d"), "register-complain",
                UK + "complainTo=a complainType=b complainSubject=c complainNotes=d", "ICommonResult");
        check(s -> s.getChatHistory("u", "k"), "chat-history", UK.trim(), "IChatHistoryResult");
        check(s -> s.sendChat("u", "k", "a"), "send-chat", UK + "msg=a", "ICommonResult");
    }

    @Test
    public void reports() throws Exception {
        // Date-range prefix shared by the report calls; the extra filters follow it in argument
        // order.
        String dates = UK + "fromDate=a toDate=b";
        check(s -> s.getDMTReport("u", "k", "a", "b"), "dmt-report", dates, "IDMTReportResult");
        check(s -> s.getTransactionReport("u", "k", "a", "b", "c", "d"), "all-transaction-report", dates + " AdminStatus=c txnType=d", "ITransactionReportResult");
        check(s -> s.getAepsReport("u", "k", "a", "b", "c", "d", "e", "f"), "aeps-report",
                dates + " AdminStatus=c txnType=d source=e MobileNo=f", "IAepsReportResult");
        check(s -> s.getCommissionReport("u", "k", "a", "b", "c"), "commission-report", dates + " txnType=c", "ICommissionReportResult");
        check(s -> s.getRechargeReport("u", "k", "a", "b", "c", "d", "e"), "recharge-report",
                dates + " source=c operator=d adminStatus=e", "IRechargeReportResult");
        check(s -> s.getBBPSReport("u", "k", "a", "b", "c", "d", "e"), "bbps-report", dates + " source=c operator=d adminStatus=e", "IbbpsReportResult");
        check(s -> s.getAddBalanceReport("u", "k", "a", "b"), "add-balance-report", dates, "IAddBalanceReportResult");
        check(s -> s.getRevertBalanceReport("u", "k", "a", "b"), "revert-balance-report", dates, "IRevertBalanceReportResult");
        check(s -> s.getFundRequestReport("u", "k", "a", "b"), "fund-request-report", dates, "IFundRequestReportResult");
        check(s -> s.getMicroATMReport("u", "k", "a", "b", "c", "d"), "micro-atm-report", dates + " txnType=c AdminStatus=d", "IMicroATMReportResults");
        check(s -> s.getCashDeposit("u", "k", "a", "b"), "cash-deposit-report", dates, "ICashDepositReportResult");
        check(s -> s.getSettlementReport("u", "k", "a", "b", "c", "d"), "settlement-report", dates + " SettlementType=c AdminStatus=d",
                "ISettlementReportResult");
        // The referral user report records the same label as the plain settlement report.
        check(s -> s.getSettlementReportReferralUser("u", "k", "a", "b", "c"), "settlement-report-referral-user",
                dates + " SettlementType=c", "ISettlementReportResult");
    }

    @Test
    public void nullReachesTheCallerOnNon200AndOnFailedConnection() throws Exception {
        call = new ServiceCall(activity, activity);
        // A 500 with a Success body still delivers null to the caller.
        assertEquals("loginResult null", reply(500, "Success", s -> s.doLogin("u", "k", "d", "t")));
        // 201 is a success code, yet the wallet call still delivers null.
        assertEquals("IWalletResult null", reply(201, "Success", s -> s.getWalletDetails("u", "k")));
        // On a non-200 reply the KYC flag still reaches the label, with null in place of the
        // message.
        assertEquals("IKYCCommonResponse Details null", reply(404, "Success", s -> s.doKycInsertion("u", "k", "a", "b", "c", "Details")));
        // From here on every connection fails, and the responses queued below are never served.
        server.shutdown();
        assertEquals("loginResult null", reply(new MockResponse(), s -> s.doLogin("u", "k", "d", "t")));
        assertEquals("IAepsResults Cash Withdrawal null", reply(new MockResponse(), s -> s.doAepsTransactions(body("a", "b"), "Cash Withdrawal")));
        // A failed connection yields null too, with the flag Pan kept.
        assertEquals("IKYCCommonResponse Pan null", reply(new MockResponse(), s -> s.doKycInsertion("u", "k", "a", "b", "c", "Pan")));
    }

    @Test
    public void onlyTheExactBalanceInquiryGoesToTheBalanceEndpoint() throws Exception {
        // Neither a lower-case type nor one with a trailing space counts as Balance Inquiry; both
        // go to cash withdrawal. The label echoes the type as given, so the second yields
        // "IAepsResults Balance Inquiry  m".
        for (String type : new String[] {"balance inquiry", "Balance Inquiry "}) {
            assertEquals("IAepsResults " + type + " m", reply(200, "Success", s -> s.doAepsTransactions(body("a", "b"), type)));
            // takeRequest reads the request that reply left in the queue.
            assertEquals("/dashboard/api/user-app-v1/aeps-cash-withdrawal", server.takeRequest().getPath());
        }
    }

    @Test
    public void addWalletSdkResponseSendsOnlyTheRawReplyAndClearsPaymentFieldsOnlyOn200() throws Exception {
        // Non-empty starting values, so that clearing them shows.
        OwnPayApp.payment_charges = "12";
        OwnPayApp.payment_status = "paid";
        // A 500 delivers null, yet parsed and raw still reach the label.
        assertEquals("showSdkResponseResult parsed raw null", reply(500, "Success", s -> s.updateAddWalletSDKResponse("u", "k", "parsed", "raw")));
        RecordedRequest r = server.takeRequest();
        assertEquals("/dashboard/api/user-app-v1/add-wallet-sdk-response", r.getPath());
        // Only the raw string is sent, as gatwayresp; the parsed one never appears in the form.
        assertEquals(UK + "gatwayresp=raw", form(r));
        // A failed call leaves both static fields as they were.
        assertEquals("12", OwnPayApp.payment_charges);
        assertEquals("paid", OwnPayApp.payment_status);
        // A 200 with a body clears them whatever its status says.
        assertEquals("showSdkResponseResult parsed raw m", reply(200, "Failed", s -> s.updateAddWalletSDKResponse("u", "k", "parsed", "raw")));
        // After a 200 both fields are empty strings, not null.
        assertEquals("", OwnPayApp.payment_charges);
        assertEquals("", OwnPayApp.payment_status);
    }

    @Test
    public void doLoginStoresTheUserTypeOnlyOnSuccess() throws Exception {
        call = new ServiceCall(activity, activity);
        // The user type lives in the login_user_id preferences under the key loginUserType.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("login_user_id", Context.MODE_PRIVATE);
        reply(500, "Success", s -> s.doLogin("u", "k", "d", "Agent"));
        // A failed login writes nothing, so the key is absent.
        assertFalse(prefs.contains("loginUserType"));
        reply(200, "Success", s -> s.doLogin("u", "k", "d", "Retailer"));
        // The stored value is the type passed to the successful call.
        assertEquals("Retailer", prefs.getString("loginUserType", null));
    }
}
