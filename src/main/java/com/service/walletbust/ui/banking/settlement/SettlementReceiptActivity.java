/*
 * Shows a receipt for one settlement transaction, filled from one of two intent payloads chosen by
 * the "From" extra. When that extra equals "Current", a list of strings is read by fixed position
 * into the labels. Any other value reads a parcelable settlement item, and its null or empty
 * fields hide their rows. In both paths the status text picks a tick, cross or pending icon, and
 * onCreate must store the extras before initViews runs, since initViews depends on mFrom and the
 * loaded data.
 */
package com.service.walletbust.ui.banking.settlement;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.service.walletbust.R;
import com.service.walletbust.ui.report.settlementReport.models.MainArraySettlementItem;

import java.util.ArrayList;

public class SettlementReceiptActivity extends AppCompatActivity {
    /**
     * Value of the "From" extra; it decides which of mRecipeData or settlementItem onCreate fills,
     * and the other one stays null.
     */
    private String mFrom=null;
    /**
     * Positional receipt fields for the "Current" path: 0 name, 1 account, 2 bank, 3 IFSC, 4
     * amount, 5 charge, 6 status, 8 bank response.
     */
    private ArrayList<String> mRecipeData;
    private ImageView mStatusIcon;
    private CardView mHelp;
    private TextView txt_download, txt_share;
    private ImageView mBackBtn;
    private LinearLayout mParentLayout;
    private TextView tv_dmt_ben_name,
            tv_dmt_account_no, tv_dmt_charge, tv_dmt_bank, tv_dmt_report_ifsc, tv_dmt_trasaction_status,
            tv_dmt_trasaction_amount, tv_dmt_report_customer_no, tv_dmt_report_type, tv_dmt_report_bank_response,tv_dmt_date;
    private LinearLayout mAccountLayout,mStatusLayout,mIFSCLayout,ll_name,ll_account,ll_bank,ll_remitter_no;
    /**
     * Record used by every path other than "Current"; it stays null in the "Current" path.
     */
    private MainArraySettlementItem settlementItem=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_reciept);
        mFrom = getIntent().getStringExtra("From");
        // The comparison is exact and case-sensitive, so a value such as "current" takes the
        // parcelable path.
        if (mFrom.equals("Current")) {
            mRecipeData = getIntent().getStringArrayListExtra("Data");
        }
        else {
            settlementItem = getIntent().getParcelableExtra("Data");
        }
        // Views are bound only after the extras are stored, because initViews fills them from
        // mFrom and the payload.
        initViews();
    }
    /**
     * Binds every view and wires the back arrow, then fills the labels from whichever payload
     * onCreate stored.
     */
    private void initViews() {
        tv_dmt_date = findViewById(R.id.tv_dmt_date);
        tv_dmt_report_type = findViewById(R.id.tv_dmt_report_type);
        tv_dmt_ben_name = findViewById(R.id.tv_dmt_ben_name);
        tv_dmt_account_no = findViewById(R.id.tv_dmt_account_no);
        mStatusIcon = findViewById(R.id.tv_aeps_report_status_icon);
        mHelp = findViewById(R.id.tv_aeps_report_needHelp);
        txt_download = findViewById(R.id.txt_download);
        txt_share = findViewById(R.id.txt_share);
        mParentLayout = findViewById(R.id.mainLayout);
        mBackBtn = findViewById(R.id.img_back);
        tv_dmt_bank = findViewById(R.id.tv_dmt_bank);
        tv_dmt_trasaction_status = findViewById(R.id.tv_dmt_trasaction_status);
        tv_dmt_trasaction_amount = findViewById(R.id.tv_dmt_trasaction_amount);
        tv_dmt_charge = findViewById(R.id.tv_dmt_charge);
        tv_dmt_report_ifsc = findViewById(R.id.tv_dmt_report_ifsc);
        tv_dmt_report_customer_no = findViewById(R.id.tv_dmt_report_customer_no);
        tv_dmt_report_bank_response = findViewById(R.id.tv_dmt_report_bank_response);
        mAccountLayout = findViewById(R.id.layout_acount);
        mStatusLayout = findViewById(R.id.layout_status);
        mIFSCLayout = findViewById(R.id.layout_ifsc);
        ll_name = findViewById(R.id.ll_name);
        ll_account = findViewById(R.id.ll_account);
        ll_bank = findViewById(R.id.ll_bank);
        mBackBtn.setVisibility(View.VISIBLE);
        // The arrow simply delegates to onBackPressed, so it behaves the same as the system back
        // action.
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        if (mFrom.equals("Current")) {
            if (mRecipeData != null) {
                // Only an empty list is skipped; a non-empty list is read at indexes 0 to 6 and 8.
                if (mRecipeData.size() != 0) {
                    // Concatenating with "" turns a null entry into the text "null" instead of
                    // passing null to setText.
                    tv_dmt_ben_name.setText("" + mRecipeData.get(0));
                    tv_dmt_account_no.setText("" + mRecipeData.get(1));
                    tv_dmt_bank.setText("" + mRecipeData.get(2));
                    tv_dmt_report_ifsc.setText("" + mRecipeData.get(3));
                    tv_dmt_trasaction_amount.setText("" + mRecipeData.get(4));
                    tv_dmt_charge.setText("" + mRecipeData.get(5));
                    tv_dmt_trasaction_status.setText("" + mRecipeData.get(6));
                    tv_dmt_report_bank_response.setText("" + mRecipeData.get(8));
                    // The status at index 6 is matched ignoring case: "Success" gives a tick;
                    // "Error", "Failed" or "already" give a cross; "On process" gives the pending
                    // icon; any other text leaves the icon the layout defines.
                    if (mRecipeData.get(6).equalsIgnoreCase("Success")) {
                        mStatusIcon.setImageResource(R.drawable.ic_tick);
                    } else if (mRecipeData.get(6).equalsIgnoreCase("Error") || mRecipeData.get(6).equalsIgnoreCase("Failed") || mRecipeData.get(6).equalsIgnoreCase("already")) {
                        mStatusIcon.setImageResource(R.drawable.ic_cross);
                    } else if (mRecipeData.get(6).equalsIgnoreCase("On process")) {
                        mStatusIcon.setImageResource(R.drawable.ic_pending);
                    }
                }
            }
        } else {
            // The account section is hidden for every parcelable receipt, whatever its fields
            // contain.
            mAccountLayout.setVisibility(View.GONE);

            if (settlementItem!=null) {
                // For name, account, bank and IFSC, a null or empty value hides the whole row
                // instead of leaving a blank label.
                if ((settlementItem.getAccountHolder() != null) && !(settlementItem.getAccountHolder().isEmpty())) {
                    tv_dmt_ben_name.setText("" + settlementItem.getAccountHolder());
                } else {
                    ll_name.setVisibility(View.GONE);
                }

                if ((settlementItem.getAccountNo() != null) && !(settlementItem.getAccountNo().isEmpty())) {
                    tv_dmt_account_no.setText("" + settlementItem.getAccountNo());
                } else {
                    ll_account.setVisibility(View.GONE);
                }

                if ((settlementItem.getBankName() != null) && !(settlementItem.getBankName().isEmpty())) {
                    tv_dmt_bank.setText("" + settlementItem.getBankName());
                } else {
                    ll_bank.setVisibility(View.GONE);
                }

                if ((settlementItem.getIfsc() != null) && !(settlementItem.getIfsc().isEmpty())) {
                    tv_dmt_report_ifsc.setText("" + settlementItem.getIfsc());
                } else {
                    mIFSCLayout.setVisibility(View.GONE);
                }

                // Amount, status, notes and type are set only when present; unlike the rows above,
                // their rows stay visible with the layout's default text when a value is missing.
                if ((settlementItem.getAmount() != null) && !(settlementItem.getAmount().isEmpty())) {
                    tv_dmt_trasaction_amount.setText("" + settlementItem.getAmount());
                }

                if ((settlementItem.getAdminStatus() != null) && !(settlementItem.getAdminStatus().isEmpty())) {
                    tv_dmt_trasaction_status.setText("" + settlementItem.getAdminStatus());
                }

                if ((settlementItem.getNotes() != null) && !(settlementItem.getNotes().isEmpty())) {
                    tv_dmt_report_bank_response.setText("" + settlementItem.getNotes());
                }

                if ((settlementItem.getSettlementType() != null) && !(settlementItem.getSettlementType().isEmpty())) {
                    tv_dmt_report_type.setText("" + settlementItem.getSettlementType());
                }

                // The date is set without the null and empty checks applied to the other fields.
                tv_dmt_date.setText(settlementItem.getTxnDateTime());

                // The null check guards the equalsIgnoreCase calls; the text-to-icon mapping
                // matches the "Current" path.
                if (settlementItem.getAdminStatus() != null) {
                    if (settlementItem.getAdminStatus().equalsIgnoreCase("Success")) {
                        mStatusIcon.setImageResource(R.drawable.ic_tick);
                    } else if (settlementItem.getAdminStatus().equalsIgnoreCase("Error") || settlementItem.getAdminStatus().equalsIgnoreCase("Failed") || settlementItem.getAdminStatus().equalsIgnoreCase("already")) {
                        mStatusIcon.setImageResource(R.drawable.ic_cross);
                    } else if (settlementItem.getAdminStatus().equalsIgnoreCase("On process")) {
                        mStatusIcon.setImageResource(R.drawable.ic_pending);
                    }
                }

                // "Settle to Wallet" in any case hides all four bank rows even when their values
                // were present, overriding the per-field checks above; this only works because it
                // runs after them, as those checks can hide rows but never show them.
                if (settlementItem.getSettlementType() != null && settlementItem.getSettlementType().equalsIgnoreCase("Settle to Wallet")){
                    ll_name.setVisibility(View.GONE);
                    ll_account.setVisibility(View.GONE);
                    ll_bank.setVisibility(View.GONE);
                    mIFSCLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
