/*
 * Robolectric tests drive the verify and transfer buttons on the beneficiary rows of the
 * RozerCashzdeposit screen, with a MockWebServer answering each HTTP call in the order replies
 * were queued. Each test starts from a screen whose list request has already been taken off the
 * server, so the next takeRequest returns the first request the test itself causes. Verify taps
 * check the request body, the result alert and the button's visibility. Transfer taps check that a
 * payout is sent only after a fresh charge quote for the current amount, and only for amounts of
 * 100 or more.
 */
package com.service.walletbust.ui.banking.InstantPay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.service.walletbust.R;
import com.service.walletbust.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
public class CashDepositBenelistAdapterTest {

    private MockWebServer server;
    private RecyclerView rv;

    @Before
    public void setUp() throws Exception {
        TestSupport.signIn("U1", "LC1", "Asha");
        server = TestSupport.startServer();
        // The replace matches only the quoted word, so B1 becomes "Not Verified" while B2, already
        // "Not Verified", is untouched; both rows then show a verify button.
        String list = RozerCashzdepositTest.LIST.replace("\"Verified\"", "\"Not Verified\"");
        rv = RozerCashzdepositTest.open(server, list, null).findViewById(R.id.rv_cashdeposit_benelist);
        // Takes the list request off the server so later takeRequest calls start at the test's own
        // requests.
        server.takeRequest();
        TestSupport.waitFor(() -> rv.getChildCount() == 2);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Replies are served first in, first out, so each must be queued before the request it
     * answers.
     */
    private void reply(String body) {
        server.enqueue(new MockResponse().setBody(body));
    }

    /**
     * Waits until the newest dialog is a SweetAlertDialog that is showing, since the reply is
     * handled after the click returns.
     */
    private SweetAlertDialog sweetAlert() throws Exception {
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void verifySuccessHidesButtonFailureShowsMessage() throws Exception {
        View ok = rv.getChildAt(0).findViewById(R.id.bankverify_btn), bad = rv.getChildAt(1).findViewById(R.id.bankverify_btn);
        // The second reply answers the list reload that follows the confirm tap, which is the
        // third request after the list and the verify.
        reply("{\"status\":\"1\",\"message\":\"Account verified\"}");
        reply("{\"status\":\"fail\"}");
        ok.performClick();
        RecordedRequest verify = server.takeRequest();
        assertEquals("/dashboard/api/user-app-v1/check_bank_ver", verify.getPath());
        // Each row posts only its own beneficiary id, B1 for row 0 and B2 for row 1.
        assertEquals("fa=B1", verify.getBody().readUtf8());
        SweetAlertDialog alert = sweetAlert();
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, alert.getAlertType());
        assertEquals("Account verified", alert.getTitleText());
        alert.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        // Status "1" hides the button once the alert is confirmed; below, status "0" shows the
        // message as an error and leaves the button visible.
        assertEquals(View.GONE, ok.getVisibility());
        TestSupport.waitFor(() -> server.getRequestCount() == 3);
        assertEquals("/dashboard/api/user-app-v5/view-cashfree-beneficiary", server.takeRequest().getPath());

        reply("{\"status\":\"0\",\"message\":\"Name mismatch\"}");
        reply("{\"status\":\"fail\"}");
        bad.performClick();
        assertEquals("fa=B2", server.takeRequest().getBody().readUtf8());
        alert = sweetAlert();
        assertEquals(SweetAlertDialog.ERROR_TYPE, alert.getAlertType());
        assertEquals("Name mismatch", alert.getTitleText());
        alert.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertEquals(View.VISIBLE, bad.getVisibility());
    }

    /**
     * Taps transfer on row 1 (B2), types the amount and queues a quote whose charge goes in as a
     * JSON number and total as a string; the quote request is left on the server for the caller to
     * take.
     */
    private Dialog openTransfer(String amount, String charge, String total) throws Exception {
        rv.getChildAt(1).findViewById(R.id.transfer_btn).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.b_amount_num)).setText(amount);
        reply("{\"status\":\"success\",\"charge\":" + charge + ",\"total\":\"" + total + "\"}");
        d.findViewById(R.id.confm_btn).performClick();
        return d;
    }

    private String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void aFailedQuoteOrAChangedAmountAsksForANewQuote() throws Exception {
        rv.getChildAt(1).findViewById(R.id.transfer_btn).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        EditText amount = d.findViewById(R.id.b_amount_num);
        View confirm = d.findViewById(R.id.confm_btn);
        amount.setText("150");
        // Dropping the connection makes the quote fail with no reply at all; confirm coming back
        // enabled shows the dialog recovered from that.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        confirm.performClick();
        TestSupport.waitFor(confirm::isEnabled);
        assertEquals(View.GONE, d.findViewById(R.id.total_section).getVisibility());

        reply("{\"status\":\"failed\",\"message\":\"No charge for this amount\"}");
        confirm.performClick();
        assertEquals("No charge for this amount", sweetAlert().getTitleText());
        // A "failed" status shows its message and keeps confirm usable, with no charge filled in.
        assertTrue(confirm.isEnabled());

        reply("{\"status\":\"success\",\"charge\":5,\"total\":\"155\"}");
        confirm.performClick();
        TestSupport.waitFor(() -> text(d, R.id.dmt_total).equals("155"));
        assertEquals(View.GONE, confirm.getVisibility());
        // The quote was for 150: once the amount changes, submit waits for a new one.
        amount.setText("500");
        assertEquals(View.VISIBLE, confirm.getVisibility());
        // Submitting after the edit is refused on the charge field, so the 150 quote is not reused
        // for 500.
        d.findViewById(R.id.btn_submit_tr_money).performClick();
        assertEquals("Field is Empty", ((EditText) d.findViewById(R.id.dmt_charge)).getError());
        // The condition is always true, so waitFor only gives pending work its pass before the
        // request count is read.
        TestSupport.waitFor(() -> true);
        // The list and three quotes; no payout.
        assertEquals(4, server.getRequestCount());
    }

    @Test
    public void transferNeedsChargeAndAtLeast100() throws Exception {
        Dialog d = openTransfer("150", "5", "155");
        // Tapped before the quote reply is processed, so the charge field is still empty and
        // submit refuses.
        d.findViewById(R.id.btn_submit_tr_money).performClick();
        assertEquals("Field is Empty", ((EditText) d.findViewById(R.id.dmt_charge)).getError());
        RecordedRequest charge = server.takeRequest();
        assertEquals("/dashboard/api/user-app-v1/check_payout_charge", charge.getPath());
        assertEquals("UserId=U1&LoginCode=LC1&AddBalance=150&UserProfileId=B2", charge.getBody().readUtf8());
        TestSupport.waitFor(() -> text(d, R.id.dmt_charge).equals("5") && text(d, R.id.dmt_total).equals("155"));
        // Nothing more arrives within 300 ms, so the early submit sent no payout.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));

        reply("{\"status\":\"success\",\"RESP_MSG\":\"Queued\"}");
        d.findViewById(R.id.btn_submit_tr_money).performClick();
        RecordedRequest payout = server.takeRequest();
        assertEquals("/dashboard/api/user-app-v1/send-balance-payout", payout.getPath());
        assertEquals("UserId=U1&LoginCode=LC1&UserProfileId=B2&AddBalance=150&Remarks=", payout.getBody().readUtf8());
        // The title is fixed text, not the RESP_MSG value from the reply; Remarks went out empty
        // as no remark was typed.
        assertEquals("Request Accepted", sweetAlert().getTitleText());

        Dialog low = openTransfer("50", "5", "55");
        // Takes the second dialog's quote request so the no-request check below sees only new
        // traffic.
        server.takeRequest();
        TestSupport.waitFor(() -> text(low, R.id.dmt_charge).equals("5"));
        low.findViewById(R.id.btn_submit_tr_money).performClick();
        // An amount of 50 with a valid quote is refused by a plain AlertDialog, and no payout
        // request follows.
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Minimum Amount Required 100 and above",
                ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        TestSupport.waitFor(() -> true);
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }
}
