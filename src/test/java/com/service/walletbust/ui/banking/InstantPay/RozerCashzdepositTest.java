/*
 * Robolectric tests of the RozerCashzdeposit screen cover loading the beneficiary list, searching
 * banks, validating and posting a new beneficiary, and ignoring reloads once the screen is
 * destroyed. A MockWebServer from TestSupport answers each call. The start helper queues the list
 * reply before building the activity, because setup makes the list request at once. The LIST
 * fixture and the start and open helpers are package-visible so the adapter test can open the same
 * screen. Tests read requests back with takeRequest in the order the screen sent them, and check
 * paths and form bodies exactly.
 */
package com.service.walletbust.ui.banking.InstantPay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.service.walletbust.R;
import com.service.walletbust.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class RozerCashzdepositTest {

    /**
     * Two beneficiaries, B1 marked "Verified" and B2 "Not Verified", so one row should hide its
     * verify button and the other show it.
     */
    static final String LIST = "{\"status\":\"success\",\"main_array\":["
            + "{\"name\":\"Ravi\",\"email\":\"ravi@mail.in\",\"mobile\":\"9876500001\",\"ifsc\":\"SBIN0000001\","
            + "\"bank_account\":\"11112222\",\"date\":\"2024-05-01 10:00\",\"verified\":\"Verified\",\"bene_id\":\"B1\"},"
            + "{\"name\":\"Mina\",\"email\":\"mina@mail.in\",\"mobile\":\"9876500002\",\"ifsc\":\"HDFC0000002\","
            + "\"bank_account\":\"33334444\",\"date\":\"2024-05-02 11:00\",\"verified\":\"Not Verified\",\"bene_id\":\"B2\"}]}";

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.signIn("U1", "LC1", "Asha");
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Opens the screen as a fresh process would: LocalBroadcastManager's instance is static, so a test run keeps it. */
    static ActivityController<RozerCashzdeposit> start(MockWebServer server, String list, Intent intent) {
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        // Must be queued before setup, which requests the list while the activity is being
        // created.
        server.enqueue(new MockResponse().setBody(list));
        return Robolectric.buildActivity(RozerCashzdeposit.class, intent).setup();
    }

    /**
     * Returns only the activity, for callers that never drive its lifecycle.
     */
    static RozerCashzdeposit open(MockWebServer server, String list, Intent intent) {
        return start(server, list, intent).get();
    }

    private RozerCashzdeposit open(Intent intent) {
        return open(server, LIST, intent);
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void listsSearchesBankAndAddsBeneficiary() throws Exception {
        RozerCashzdeposit a = open(null);
        RecordedRequest list = server.takeRequest();
        assertEquals("/dashboard/api/user-app-v5/view-cashfree-beneficiary", list.getPath());
        // The list request carries only the user id and login code signed in by setUp.
        assertEquals("UserId=U1&LoginCode=LC1", list.getBody().readUtf8());
        RecyclerView rv = a.findViewById(R.id.rv_cashdeposit_benelist);
        TestSupport.waitFor(() -> rv.getChildCount() == 2);
        View row = rv.getChildAt(1);
        // Each row prefixes its value with a label, so the joined texts are compared in one
        // assertion.
        assertEquals("Beneficiary:Mina|Email:mina@mail.in|Mobile:9876500002|IFSC:HDFC0000002|Bank A/C:33334444"
                + "|Date&Time:2024-05-02 11:00", String.join("|", text(row, R.id.beni_name), text(row, R.id.beni_email),
                text(row, R.id.beni_mobile), text(row, R.id.beni_bank_ifsc), text(row, R.id.beni_bank_account),
                text(row, R.id.beni_date)));
        // Only the unverified row (B2) shows the verify button.
        assertEquals(View.VISIBLE, row.findViewById(R.id.bankverify_btn).getVisibility());
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.bankverify_btn).getVisibility());

        a.findViewById(R.id.bank_name).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        // Queued before the text change, because typing sends the filter request at once with the
        // term in the query string.
        server.enqueue(new MockResponse().setBody("[{\"IIN\":\"607094\",\"NAME\":\"State Bank\"},"
                + "{\"IIN\":\"607161\",\"NAME\":\"Canara Bank\"}]"));
        ((EditText) search.findViewById(R.id.search_edttext)).setText("ba");
        assertEquals("/dashboard/api/user-app-v5/aeps-bank-list-filter?term=ba", server.takeRequest().getPath());
        RecyclerView banks = search.findViewById(R.id.rv_search);
        TestSupport.waitFor(() -> banks.getChildCount() == 2);
        assertEquals("State Bank", text(banks.getChildAt(0), R.id.tv_bank_name));
        // A row tapped while the next term's banks are on their way picks nothing.
        ((EditText) search.findViewById(R.id.search_edttext)).setText("ban");
        tap(banks, banks.getChildAt(1));
        assertEquals("", ((EditText) a.findViewById(R.id.bank_name)).getText().toString());
        server.enqueue(new MockResponse().setBody("[{\"IIN\":\"607094\",\"NAME\":\"State Bank\"},"
                + "{\"IIN\":\"607161\",\"NAME\":\"Canara Bank\"}]"));
        assertEquals("/dashboard/api/user-app-v5/aeps-bank-list-filter?term=ban", server.takeRequest().getPath());
        // Waits until row 1 is bound to the new results rather than left over from the old ones.
        TestSupport.waitFor(() -> banks.getChildCount() == 2 && banks.getChildAdapterPosition(banks.getChildAt(1)) == 1);
        tap(banks, banks.getChildAt(1));
        // Picking a bank fills the bank name field and closes the search dialog.
        assertEquals("Canara Bank", ((EditText) a.findViewById(R.id.bank_name)).getText().toString());
        assertFalse(search.isShowing());

        int[] ids = {R.id.name, R.id.email_cashd, R.id.mob_number, R.id.ifsc_number, R.id.ac_number, R.id.address};
        String[] values = {"Kiran", "kiran@mail.in", "9876500003", "CNRB0000003", "55556666", "Pune"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) a.findViewById(ids[i])).setText(values[i]);
        }
        server.enqueue(new MockResponse().setBody("{\"status\":\"success\",\"message\":\"Beneficiary added\"}"));
        // The second reply is for the list reload after the success alert is confirmed.
        server.enqueue(new MockResponse().setBody(LIST));
        a.findViewById(R.id.submit_btn).performClick();
        RecordedRequest add = server.takeRequest();
        assertEquals("/dashboard/api/user-app-v5/add-cashfree-beneficiary", add.getPath());
        // The form order differs from the field order on screen, and the email's @ is URL-encoded
        // as %40.
        assertEquals("UserId=U1&LoginCode=LC1&YourName=Kiran&Mobile=9876500003&Email=kiran%40mail.in&Address=Pune"
                + "&account_no=55556666&ifsc=CNRB0000003", add.getBody().readUtf8());
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog reply = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Beneficiary added", ((TextView) reply.findViewById(android.R.id.message)).getText().toString());
        reply.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> server.getRequestCount() == 4);
        // Confirming the alert clears every field and reloads the list.
        for (int id : ids) {
            assertEquals("", ((EditText) a.findViewById(id)).getText().toString());
        }
        assertEquals("/dashboard/api/user-app-v5/view-cashfree-beneficiary", server.takeRequest().getPath());
    }

    /**
     * Sends a down and an up 40 ms apart, 5 px inside the row, through the list's own touch
     * dispatch, so the RecyclerView sees a real tap rather than a performClick on the row.
     */
    private static void tap(RecyclerView list, View row) {
        long t = SystemClock.uptimeMillis();
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aDestroyedScreenNoLongerReloads() throws Exception {
        ActivityController<RozerCashzdeposit> screen = start(server, LIST, null);
        server.takeRequest();
        // Drives the screen through pause, stop and destroy before the broadcast is sent.
        screen.pause().stop().destroy();
        // Uses the same static LocalBroadcastManager the screen registered with, since start reset
        // it only before creation.
        LocalBroadcastManager.getInstance(screen.get()).sendBroadcast(new Intent("message_bene_intent"));
        TestSupport.waitFor(() -> true);
        // No list request within 300 ms means the destroyed screen ignored the reload broadcast.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void checksFieldsInOrderAndEmailAndTakesLockedAccount() throws Exception {
        RozerCashzdeposit a = open(null);
        server.takeRequest();
        int[] ids = {R.id.name, R.id.email_cashd, R.id.mob_number, R.id.ifsc_number, R.id.ac_number, R.id.address};
        String[] values = {"Kiran", "kiran.mail.in", "9876500003", "CNRB0000003", "55556666", "Pune"};
        for (int i = 0; i < ids.length; i++) {
            // Each submit flags only the first empty field; the inner loop checks that every later
            // field has no error yet.
            a.findViewById(R.id.submit_btn).performClick();
            assertEquals("Field is Required", ((EditText) a.findViewById(ids[i])).getError());
            for (int j = i + 1; j < ids.length; j++) {
                assertNull(((EditText) a.findViewById(ids[j])).getError());
            }
            ((EditText) a.findViewById(ids[i])).setText(values[i]);
        }
        a.findViewById(R.id.submit_btn).performClick();
        // With all fields filled, an email with no @ still fails, and no add request goes out.
        assertEquals("Proper Email", ((EditText) a.findViewById(R.id.email_cashd)).getError());
        TestSupport.waitFor(() -> true);
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));

        // With both bank extras, the account and IFSC fields are prefilled and locked.
        Intent both = new Intent().putExtra("bankac", "77778888").putExtra("bankifsc", "SBIN0000009");
        RozerCashzdeposit locked = open(both);
        EditText ac = locked.findViewById(R.id.ac_number), ifsc = locked.findViewById(R.id.ifsc_number);
        assertEquals("77778888|SBIN0000009", ac.getText() + "|" + ifsc.getText());
        assertFalse(ac.isEnabled() || ifsc.isEnabled());
        RozerCashzdeposit one = open(new Intent().putExtra("bankac", "77778888"));
        ac = one.findViewById(R.id.ac_number);
        // With the account number alone the extra is ignored: the field stays empty and editable.
        assertTrue(ac.isEnabled() && ac.getText().length() == 0);
    }
}
