/*
 * Runs the EarningReport screen under Robolectric against a local mock server and checks what it
 * shows. Each test queues canned JSON replies and signs in a user with referral code "RAJ07". It
 * then reads the screen's text views and list rows. The tests cover a full level list and its
 * totals, refreshes that get an empty list, a failed status or an HTTP 500, and an offline start
 * where copy and share still carry the code.
 */
package com.service.walletbust.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class EarningReportTest {

    /**
     * ACTIVE and EARNING are parallel arrays: index i holds level L(i+1)'s active count and
     * earning. replyLevels and both total helpers read them by the same index, so the two arrays
     * must keep the same length.
     */
    private static final int[] ACTIVE = {3, 4, 1};
    private static final String[] EARNING = {"12.5", "7.25", "0"};
    /**
     * A new server is started for each test and shut down in tearDown.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // "RAJ07" is the referral code that later tests expect in the header, on the clipboard and
        // in the share text.
        TestSupport.signIn("U7", "LC9", "RAJ07");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void replyLevels() throws Exception {
        JSONArray data = new JSONArray();
        for (int i = 0; i < ACTIVE.length; i++) {
            // Active and Earning are sent as JSON strings, not numbers.
            data.put(new JSONObject().put("Level", "L" + (i + 1)).put("Active", "" + ACTIVE[i]).put("Earning", EARNING[i]));
        }
        reply(new JSONObject().put("status", "success").put("data", data));
    }

    private void reply(JSONObject body) {
        server.enqueue(new MockResponse().setBody(body.toString()));
    }

    /**
     * With ACTIVE = {3, 4, 1}, the sum is 8, giving "Total Active : 8".
     */
    private static String totalActive() {
        int sum = 0;
        for (int a : ACTIVE) sum += a;
        return "Total Active : " + sum;
    }

    /**
     * The earnings are summed as doubles: 12.5 + 7.25 + 0 = 19.75, giving "Total Earning : 19.75".
     */
    private static String totalEarning() {
        double sum = 0;
        for (String e : EARNING) sum += Double.parseDouble(e);
        return "Total Earning : " + sum;
    }

    private static String text(EarningReport a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsReferralCodeLevelsAndTotals() throws Exception {
        replyLevels();
        EarningReport a = Robolectric.buildActivity(EarningReport.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_top_bat);
        // The reply is handled asynchronously, so the checks wait until the list has an adapter.
        TestSupport.waitFor(() -> rv.getAdapter() != null);

        assertEquals("/dashboard/api/user-app-v3/my-team-earning", server.takeRequest().getPath());
        assertEquals("RAJ07", text(a, R.id.tvReferralCode));
        assertEquals(totalActive(), text(a, R.id.tvTotalActive));
        assertEquals(totalEarning(), text(a, R.id.tvTotalEarning));
        // The list is measured and laid out by hand at 1080 by 4000 pixels. That height lets every
        // row become a child, so the child count can equal ACTIVE.length.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        assertEquals(ACTIVE.length, rv.getChildCount());
        for (int i = 0; i < ACTIVE.length; i++) {
            ViewGroup row = (ViewGroup) rv.getChildAt(i);
            String shown = "";
            // The row's text views are joined with "|" in child order. Row 0 must read "Level :
            // L1|Active : 3|Earning : 12.5|".
            for (int c = 0; c < row.getChildCount(); c++) shown += ((TextView) row.getChildAt(c)).getText() + "|";
            assertEquals("Level : L" + (i + 1) + "|Active : " + ACTIVE[i] + "|Earning : " + EARNING[i] + "|", shown);
        }
    }

    @Test
    public void refreshKeepsTotalsAndEmptyOtherStatusAndErrorShowTheirTexts() throws Exception {
        replyLevels();
        EarningReport a = Robolectric.buildActivity(EarningReport.class).setup().get();
        View rv = a.findViewById(R.id.rv_top_bat);
        TextView msg = a.findViewById(R.id.tv_message);
        View refresh = a.findViewById(R.id.tv_refresh);
        // "Total Active : " is 15 characters long, so this wait ends only once a number follows
        // it.
        TestSupport.waitFor(() -> rv.getVisibility() == View.VISIBLE && text(a, R.id.tvTotalActive).length() > 15);

        // Each refresh uses the next queued reply in order: a full list, an empty data array, a
        // failed status with its message, then an HTTP 500.
        replyLevels();
        refresh.performClick();
        TestSupport.waitFor(() -> rv.getVisibility() == View.VISIBLE);
        assertEquals(totalActive(), text(a, R.id.tvTotalActive));
        assertEquals(totalEarning(), text(a, R.id.tvTotalEarning));

        reply(new JSONObject().put("status", "success").put("data", new JSONArray()));
        refresh.performClick();
        TestSupport.waitFor(() -> msg.getVisibility() == View.VISIBLE);
        assertEquals("Level list empty", msg.getText().toString());

        reply(new JSONObject().put("status", "failed").put("message", "No team yet"));
        refresh.performClick();
        TestSupport.waitFor(() -> msg.getVisibility() == View.VISIBLE);
        assertEquals("No team yet", msg.getText().toString());

        server.enqueue(new MockResponse().setResponseCode(500));
        refresh.performClick();
        TestSupport.waitFor(() -> msg.getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.Something), msg.getText().toString());
        // Five requests: the first load plus four refreshes, one request per click.
        assertEquals(5, server.getRequestCount());
    }

    @Test
    public void offlineShowsOfflineTextWhileCopyAndShareCarryTheCode() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the active network info makes the activity start with no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        EarningReport a = Robolectric.buildActivity(EarningReport.class).setup().get();
        TestSupport.waitFor(() -> true);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_message).getVisibility());
        assertEquals(a.getString(R.string.offline), text(a, R.id.tv_message));
        // No request arrives within 300 ms, showing that the offline path never reached the
        // server.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));

        a.findViewById(R.id.lyCopy).performClick();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("RAJ07", clip.getPrimaryClip().getItemAt(0).getText().toString());

        a.findViewById(R.id.lyShare).performClick();
        // Share starts a chooser that wraps the send intent. The text of that intent must end with
        // the referrer code.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("referrer=RAJ07"));
    }
}
