/*
 * Robolectric tests of the screen that lists the settlement bank entries of the signed-in user. On
 * start the activity posts the user id and login code to the bank-details endpoint. On a success
 * reply with entries it shows one row per entry, with every field shown. A non-success status or
 * an empty list shows "Bank list empty", an HTTP error shows the generic error text, and with no
 * network it shows the offline text and sends nothing. The refresh text and swipe-to-refresh both
 * reload.
 */
package com.service.walletbust.ui.referralUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.service.walletbust.R;
import com.service.walletbust.TestSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ViewBankDetailsTest {

    /**
     * The fields each row must show. entry(n) fills each one with "key-n", so a row's texts can be
     * matched to its own entry.
     */
    private static final String[] SHOWN = {"account_holder", "account_no", "bank_name", "branch_name", "ifsc",
            "Mobile", "Email", "accountStatus", "panno", "txnDateTime"};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.signIn("U7", "LC9", "RAJ07");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static JSONObject entry(int n) throws Exception {
        JSONObject o = new JSONObject().put("id", "" + n);
        for (String key : SHOWN) o.put(key, key + "-" + n);
        return o;
    }

    private void reply(String status, JSONArray list) throws Exception {
        server.enqueue(new MockResponse().setBody(new JSONObject().put("status", status).put("main_array", list).toString()));
    }

    private static String texts(View v) {
        // A TextView adds its text and a newline, a group recurses into its children in order, and
        // any other view adds nothing.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    @Test
    public void listsEachBankEntryOfTheSignedInUser() throws Exception {
        reply("success", new JSONArray().put(entry(1)).put(entry(2)));
        ViewBankDetails a = Robolectric.buildActivity(ViewBankDetails.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_top_bat);
        // The adapter is set once the reply is handled, so its presence marks the load as
        // finished.
        TestSupport.waitFor(() -> rv.getAdapter() != null);

        RecordedRequest req = server.takeRequest();
        String body = req.getBody().readUtf8();
        assertEquals("/dashboard/api/user-app-v3/view-settlement-bank-details-view-pan", req.getPath());
        // (?s) lets . cross line ends, and the lazy part skips the header lines up to the blank
        // line before the value.
        assertTrue(body.matches("(?s).*name=\"UserId\"\r\n.*?\r\n\r\nU7\r\n.*"));
        assertTrue(body.matches("(?s).*name=\"LoginCode\"\r\n.*?\r\n\r\nLC9\r\n.*"));

        // Measuring and laying out the list at 1080 by 4000 pixels by hand creates and binds both
        // rows before they are counted.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        assertEquals(2, rv.getChildCount());
        for (int n = 1; n <= 2; n++) {
            String row = texts(rv.getChildAt(n - 1));
            // The row's own text is the failure message, so a missing field shows what the row did
            // hold.
            for (String key : SHOWN) assertTrue(row, row.contains(key + "-" + n));
        }
        // Account numbers, PAN, mobile and e-mail stay out of the device log.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            // Each log message is checked against the values of entry 1.
            assertFalse(log.msg, log.msg.matches("(?s).*(account_no|panno|Mobile|Email)-1.*"));
        }
    }

    @Test
    public void emptyOtherStatusAndErrorShowTheirTextsAndRefreshAndSwipeReload() throws Exception {
        // A "failed" status shows the empty-list text even though the list has an entry.
        reply("failed", new JSONArray().put(entry(1)));
        ViewBankDetails a = Robolectric.buildActivity(ViewBankDetails.class).setup().get();
        TextView msg = a.findViewById(R.id.tv_message);
        // The message is visible in the layout; its hidden parent shows once the reply is in.
        TestSupport.waitFor(() -> a.findViewById(R.id.ly_no_data_layout).getVisibility() == View.VISIBLE);
        assertEquals("Bank list empty", msg.getText().toString());

        reply("success", new JSONArray());
        // The refresh text reloads, and a success reply with an empty list shows the same text.
        a.findViewById(R.id.tv_refresh).performClick();
        TestSupport.waitFor(() -> msg.getVisibility() == View.VISIBLE);
        assertEquals("Bank list empty", msg.getText().toString());

        server.enqueue(new MockResponse().setResponseCode(500));
        SwipeRefreshLayout swipe = a.findViewById(R.id.swipeContainer);
        // The listener is read from the private mListener field and called directly, which runs
        // the refresh without a touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        TestSupport.waitFor(() -> msg.getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.Something), msg.getText().toString());
        // One request each from the start, the refresh tap and the swipe.
        assertEquals(3, server.getRequestCount());
    }

    @Test
    public void offlineShowsTheOfflineTextAndSendsNothing() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the connectivity service report no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ViewBankDetails a = Robolectric.buildActivity(ViewBankDetails.class).setup().get();
        TestSupport.waitFor(() -> true);
        TextView msg = a.findViewById(R.id.tv_message);
        assertEquals(View.VISIBLE, msg.getVisibility());
        assertEquals(a.getString(R.string.offline), msg.getText().toString());
        a.findViewById(R.id.tv_refresh).performClick();
        // No request arrives within 300 ms of the refresh tap, so the reload is held back offline
        // too.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }
}
