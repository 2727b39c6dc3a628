/*
 * Robolectric tests of the settlement report screen for referral users. Opening the screen posts a
 * multipart report request for today's dates with empty type and status filters. Each later choice
 * of end date, type or status posts the request again with every choice made so far. The
 * main_array of the reply fills a RecyclerView, and a tapped row opens the settlement receipt for
 * that entry. An empty list or a server error shows the no-data layout.
 */
package com.service.walletbust.ui.referralUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.service.walletbust.R;
import com.service.walletbust.TestSupport;
import com.service.walletbust.ui.banking.settlement.SettlementReceiptActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
// A tall screen, so that both rows are laid out.
@Config(qualifiers = "h1000dp")
public class SettlementReportActivityReferTest {

    /**
     * Two entries: a failed wallet settlement without bank details, and a successful bank
     * settlement with account, holder, bank, IFSC and notes.
     */
    private static final String TWO = "{\"status\":\"Success\",\"main_array\":["
            + "{\"txn_date_time\":\"2024-03-01 10:00\",\"amount\":\"150\",\"admin_status\":\"Failed\",\"settlement_type\":\"Settle to Wallet\"},"
            + "{\"txn_date_time\":\"2024-03-02 11:30\",\"amount\":\"275\",\"admin_status\":\"Success\",\"settlement_type\":\"Settle to Bank\","
            + "\"account_no\":\"222333\",\"account_holder\":\"Asha\",\"bank_name\":\"Some Bank\",\"ifsc\":\"IF01\",\"notes\":\"paid\"}]}";

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.signIn("U7", "LC7", "asha");
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The named multipart fields of the request, joined by "|". */
    private static String form(RecordedRequest request, String... names) {
        String body = request.getBody().readUtf8();
        StringBuilder values = new StringBuilder();
        for (String name : names) {
            // After the name line the pattern skips any further header lines and the blank line,
            // then captures the single value line. For example, name="UserId"\r\n\r\nU7\r\n gives
            // U7.
            Matcher m = Pattern.compile("name=\"" + name + "\"\r\n(?:.+\r\n)*\r\n(.*)\r\n").matcher(body);
            // A field absent from the body appends the text "null" and an empty one appends
            // nothing, so "U7|LC7|d|d||" means both filters were sent empty.
            values.append(values.length() > 0 ? "|" : "").append(m.find() ? m.group(1) : null);
        }
        return values.toString();
    }

    private RecordedRequest take() throws InterruptedException {
        // Waits at most five seconds, so a request that is never sent fails the test instead of
        // blocking it.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("no request sent", request);
        return request;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheReportAndOpensTheTappedEntrysReceipt() throws Exception {
        server.enqueue(new MockResponse().setBody(TWO));
        SettlementReportActivityRefer activity = Robolectric.buildActivity(SettlementReportActivityRefer.class).setup().get();

        RecordedRequest request = take();
        // Both dates default to today, in the yyyy-MM-dd form the request carries.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        assertEquals("/dashboard/api/user-app-v1/settlement-report", request.getPath());
        assertEquals("U7|LC7|" + today + "|" + today + "||", form(request, "UserId", "LoginCode", "fromDate", "toDate", "SettlementType", "AdminStatus"));

        RecyclerView list = activity.findViewById(R.id.settlement_recyclerview);
        // The rows are bound only after the reply arrives, so the test waits for both before it
        // reads the second.
        TestSupport.waitFor(() -> list.getChildCount() == 2);
        View row = list.getChildAt(1);
        // The second row is the bank entry. Each field carries its label, and the account line
        // shows the account number.
        assertEquals("Date : 2024-03-02 11:30|Amount : 275|Status : Success|Type : Settle to Bank|A/C : 222333",
                text(row, R.id.tv_settlement_date) + "|" + text(row, R.id.tv_settlement_amount) + "|" + text(row, R.id.tv_settlement_status)
                        + "|" + text(row, R.id.tv_settlement_type) + "|" + text(row, R.id.tv_settlement_account));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_noData).getVisibility());

        row.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettlementReceiptActivity.class.getName(), started.getComponent().getClassName());
        // The receipt opens in its report mode, which takes a single settlement item.
        assertEquals("Report", started.getStringExtra("From"));
        // As on a device, the entry crosses to the receipt screen through a Parcel.
        Parcel parcel = Parcel.obtain();
        // Writing the intent to a parcel and reading it back sends the item through its parcel
        // form, which a direct hand-over would skip.
        started.writeToParcel(parcel, 0);
        // Rewinds the parcel so that reading starts at the first byte written.
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        // The extras are then unpacked with this class loader, which can load the app's item
        // class.
        received.setExtrasClassLoader(getClass().getClassLoader());

        SettlementReceiptActivity receipt = Robolectric.buildActivity(SettlementReceiptActivity.class, received).setup().get();
        View root = receipt.getWindow().getDecorView();
        // Every field survives the round trip, and the notes show as the bank response.
        assertEquals("2024-03-02 11:30|Settle to Bank|Success|275|Asha|222333|Some Bank|IF01|paid",
                text(root, R.id.tv_dmt_date) + "|" + text(root, R.id.tv_dmt_report_type) + "|" + text(root, R.id.tv_dmt_trasaction_status)
                        + "|" + text(root, R.id.tv_dmt_trasaction_amount) + "|" + text(root, R.id.tv_dmt_ben_name) + "|" + text(root, R.id.tv_dmt_account_no)
                        + "|" + text(root, R.id.tv_dmt_bank) + "|" + text(root, R.id.tv_dmt_report_ifsc) + "|" + text(root, R.id.tv_dmt_report_bank_response));
    }

    private static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker counts months from zero, so (2024, 0, 5) is 5 January and is sent as
        // "2024-01-05".
        picker.updateDate(year, month, day);
        // The positive button confirms the date, and idling lets any reload it triggers begin.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A depth-first search that returns the first view of the given type, or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void chosenDatesTypeAndStatusReloadTheReport() throws Exception {
        // Four replies: the initial load, the end-date reload, the type reload and the status
        // reload.
        for (int i = 0; i < 4; i++) {
            server.enqueue(new MockResponse().setBody(TWO));
        }
        SettlementReportActivityRefer activity = Robolectric.buildActivity(SettlementReportActivityRefer.class).setup().get();
        // Discards the initial load so the next take() sees the first reload.
        take();

        pickDate(activity.findViewById(R.id.aeps_tvstartdate), 2024, 0, 5);
        pickDate(activity.findViewById(R.id.aeps_tvenddate), 2024, 1, 20);
        // The next request already carries both dates, so choosing the start date alone sends
        // nothing; the type is still empty.
        assertEquals("2024-01-05|2024-02-20|", form(take(), "fromDate", "toDate", "SettlementType"));

        activity.findViewById(R.id.aeps_type).performClick();
        ListView types = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Row 1 of the type list is "Settle to Bank", and the dates chosen before are kept.
        types.performItemClick(null, 1, 1);
        assertEquals("2024-01-05|2024-02-20|Settle to Bank", form(take(), "fromDate", "toDate", "SettlementType"));
        assertEquals("Settle to Bank", text(activity.getWindow().getDecorView(), R.id.aeps_type));

        activity.findViewById(R.id.aeps_status).performClick();
        // Row 2 of the status list is "Failed", and both the dates and the type stay.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).performItemClick(null, 2, 2);
        assertEquals("2024-01-05|2024-02-20|Settle to Bank|Failed", form(take(), "fromDate", "toDate", "SettlementType", "AdminStatus"));
    }

    @Test
    public void emptyOrFailedReportShowsNoData() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":\"Success\",\"main_array\":[]}"));
        // The second activity gets an HTTP 500 instead of a reply body.
        server.enqueue(new MockResponse().setResponseCode(500));
        for (int i = 0; i < 2; i++) {
            // Each pass opens a new activity that makes one request. The first gets the empty list
            // and the second the error, and both must end with the no-data layout visible.
            View noData = Robolectric.buildActivity(SettlementReportActivityRefer.class).setup().get().findViewById(R.id.layout_noData);
            TestSupport.waitFor(() -> noData.getVisibility() == View.VISIBLE);
        }
        assertEquals(2, server.getRequestCount());
    }
}
