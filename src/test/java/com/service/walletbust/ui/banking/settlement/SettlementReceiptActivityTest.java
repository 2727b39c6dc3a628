/*
 * Robolectric tests of the settlement receipt screen, which is opened with a "From" extra and a
 * "Data" extra in one of two shapes. A "Report" launch carries one settlement item parsed from
 * JSON by Gson, and the tests check which detail rows stay visible and which status icon shows for
 * each settlement type and admin status. A "Current" launch carries a string list, and its items
 * fill the screen fields by position.
 */
package com.service.walletbust.ui.banking.settlement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.service.walletbust.R;
import com.service.walletbust.ui.report.settlementReport.models.MainArraySettlementItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettlementReceiptActivityTest {

    private static Activity open(String from, Object data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettlementReceiptActivity.class).putExtra("From", from);
        if (data instanceof MainArraySettlementItem) {
            intent.putExtra("Data", (MainArraySettlementItem) data);
        } else {
            // Data that is not a settlement item must be a string list, or this cast throws.
            intent.putStringArrayListExtra("Data", (ArrayList<String>) data);
        }
        return Robolectric.buildActivity(SettlementReceiptActivity.class, intent).setup().get();
    }

    private static Activity report(String json) {
        return open("Report", new Gson().fromJson(json, MainArraySettlementItem.class));
    }

    /** Visibility of name, account, bank, IFSC and account layout, as V (visible) or G (gone). */
    private static String rows(Activity a) {
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.ll_name, R.id.ll_account, R.id.ll_bank, R.id.layout_ifsc, R.id.layout_acount}) {
            // 0 is View.VISIBLE, so INVISIBLE and GONE both read as 'G'.
            shown.append(a.findViewById(id).getVisibility() == 0 ? 'V' : 'G');
        }
        return shown.toString();
    }

    private static int icon(Activity a) {
        // The shadow keeps the resource id the drawable was loaded from, so the icon is compared
        // by id rather than by pixels.
        return shadowOf(((ImageView) a.findViewById(R.id.tv_aeps_report_status_icon)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void reportReceiptHidesRowsAndSetsTheStatusIcon() {
        String full = "\"account_holder\":\"Asha\",\"account_no\":\"222\",\"bank_name\":\"Bank\",\"ifsc\":\"IF01\",\"amount\":\"90\"";
        Activity wallet = report("{" + full + ",\"settlement_type\":\"Settle to Wallet\",\"admin_status\":\"Failed\"}");
        // A wallet settlement hides every row, even though the JSON carries all the bank details.
        assertEquals("GGGGG", rows(wallet));
        assertEquals(R.drawable.ic_cross, icon(wallet));

        Activity bank = report("{" + full + ",\"settlement_type\":\"Settle to Bank\",\"admin_status\":\"Success\"}");
        // A bank settlement shows the four detail rows but not the account layout.
        assertEquals("VVVVG", rows(bank));
        assertEquals(R.drawable.ic_tick, icon(bank));

        // Holder and IFSC are empty and bank_name is absent, so only the account row, which has a
        // value, shows: "GVGGG".
        Activity partial = report("{\"account_holder\":\"\",\"account_no\":\"222\",\"ifsc\":\"\",\"settlement_type\":\"Settle to Bank\",\"admin_status\":\"On process\"}");
        assertEquals("GVGGG", rows(partial));
        assertEquals("222", text(partial, R.id.tv_dmt_account_no));
        assertEquals(R.drawable.ic_pending, icon(partial));
    }

    @Test
    public void currentReceiptFillsByPosition() {
        // Position 7 ("unused") appears in no checked field, and the bank response takes position
        // 8.
        Activity a = open("Current", new ArrayList<>(Arrays.asList("Asha", "222", "Bank", "IF01", "90", "5", "Success", "unused", "done")));
        assertEquals("Asha|222|Bank|IF01|90|5|Success|done", text(a, R.id.tv_dmt_ben_name) + "|" + text(a, R.id.tv_dmt_account_no)
                + "|" + text(a, R.id.tv_dmt_bank) + "|" + text(a, R.id.tv_dmt_report_ifsc) + "|" + text(a, R.id.tv_dmt_trasaction_amount)
                + "|" + text(a, R.id.tv_dmt_charge) + "|" + text(a, R.id.tv_dmt_trasaction_status) + "|" + text(a, R.id.tv_dmt_report_bank_response));
        assertEquals(R.drawable.ic_tick, icon(a));
        // Unlike a report receipt, this one shows all five rows, the account layout included.
        assertEquals("VVVVV", rows(a));
    }
}
