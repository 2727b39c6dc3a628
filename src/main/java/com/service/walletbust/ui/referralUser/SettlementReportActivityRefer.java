/*
 * Shows the settlement report as a list filtered by a date range, a transaction type and a status.
 * On start it requests the report with CommonMethods.getCurrentDateAndTime() as both range ends
 * and empty type and status filters. After that, each end-date pick, type pick or status pick
 * sends a new request through ServiceCall with every filter field as it currently stands. Picking
 * a start date only stores it, so it takes effect with the next end-date, type or status pick. The
 * activity implements ISettlementReportResult, and showSettlementReportResults turns a
 * SettlementReportResponse into a fresh list or the no-data layout, and opens
 * SettlementReceiptActivity for a tapped row.
 */
package com.service.walletbust.ui.referralUser;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ajithvgiri.searchdialog.OnSearchItemSelected;
import com.ajithvgiri.searchdialog.SearchListItem;
import com.ajithvgiri.searchdialog.SearchableDialog;
import com.service.walletbust.R;
import com.service.walletbust.network.ServiceCall;
import com.service.walletbust.ui.banking.settlement.SettlementReceiptActivity;
import com.service.walletbust.ui.report.settlementReport.ISettlementReportResult;
import com.service.walletbust.ui.report.settlementReport.SettlementReportApdater;
import com.service.walletbust.ui.report.settlementReport.models.SettlementReportResponse;
import com.service.walletbust.utils.CommonMethods;
import com.service.walletbust.utils.SessionManager;

import java.util.ArrayList;
import java.util.Calendar;

public class SettlementReportActivityRefer extends AppCompatActivity implements ISettlementReportResult {

    private static final String TAG = "AllTransactionReportAct";

    private ImageView back_image;
    private TextView tv_startDate,btn_submit, tv_endDate, transaction_type, transaction_status;
    private EditText searchView;

    private LinearLayout mNoDataFound;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private SettlementReportApdater mAdapter;

    private ServiceCall mServiceCall, restServiceUrl;
    private SessionManager mSessionManager;

    /**
     * Today's year, month (0-based, as Calendar gives it) and day. They are refreshed each time a
     * picker opens and are used only as the picker's initial date.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Range ends as yyyy-MM-dd strings from the picker. Both stay null until picked, and while
     * either is null loadReport replaces both with CommonMethods.getFirstDate() values.
     */
    private String startStringDate;
    private String endStringDate;
    /**
     * Filter values sent with each request. They stay empty until a label is picked from the type
     * or status dialog, and a picked label is sent exactly as it is displayed.
     */
    private String txnType = "";
    private String AdminStatus = "";
    private String searchValue = "";
    private String mSource = "App";

    private int totalResultgot = 0;

    private SearchableDialog searchableDialog;
    /**
     * Rebuilt each time a dialog opens, so it holds only the items of the dialog most recently
     * opened.
     */
    private ArrayList<SearchListItem> searchListItems;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sttlement_report);
        mServiceCall = new ServiceCall(this);
        mSessionManager = new SessionManager(this);
        initViews();
    }

    private void initViews() {

        tv_startDate = findViewById(R.id.aeps_tvstartdate);
        tv_endDate = findViewById(R.id.aeps_tvenddate);
        back_image = findViewById(R.id.img_back);
        mNoDataFound = findViewById(R.id.layout_noData);
        mRecyclerView = findViewById(R.id.settlement_recyclerview);
        searchView = findViewById(R.id.searchView_aeps);
        transaction_type = findViewById(R.id.aeps_type);
        transaction_status = findViewById(R.id.aeps_status);
        btn_submit = findViewById(R.id.btn_submit);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));


        back_image.setVisibility(View.VISIBLE);
        back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        tv_startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCalender("SD");
            }
        });

        tv_endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCalender("ED");
            }
        });


        // Only onTextChanged acts: it keeps searchValue equal to the box's full current text after
        // every change.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchValue = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        transaction_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTranStatus();
            }
        });
        transaction_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTranType();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // First load: both range ends come from getCurrentDateAndTime() and are non-null, so
        // loadReport's getFirstDate() fallback is skipped, while type and status are still empty
        // strings.
        loadReport(CommonMethods.getCurrentDateAndTime(), CommonMethods.getCurrentDateAndTime(), txnType, AdminStatus,mSource);
    }

    /**
     * Opens a date picker preset to today. Flag "SD" stores the chosen date as the range start
     * only; any other flag stores it as the range end and reloads the report.
     */
    private void openCalender(String flag) {
        // Launch Date Picker Dialog
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        String startMonth;
                        // monthOfYear is 0-based, so 1 is added before padding: index 2 becomes
                        // "3" and then "03", while index 10 becomes "11" unchanged. The day is
                        // padded the same way, so 5 becomes "05" and 12 stays "12".
                        if (String.valueOf(monthOfYear + 1).length() == 1) {
                            startMonth = "0" + (monthOfYear + 1);
                        } else {
                            startMonth = String.valueOf(monthOfYear + 1);
                        }

                        String startDate;
                        if (String.valueOf(dayOfMonth).length() == 1) {
                            startDate = "0" + dayOfMonth;
                        } else {
                            startDate = String.valueOf(dayOfMonth);
                        }

                        // This local shadows the field of the same name, which is why the field
                        // writes below go through SettlementReportActivityRefer.this.
                        String startStringDate = year + "-" + startMonth + "-" + startDate;
                        if (flag.equals("SD")) {
                            SettlementReportActivityRefer.this.startStringDate = startStringDate;
                            tv_startDate.setText(startStringDate);

                        } else {
                            endStringDate = startStringDate;
                            tv_endDate.setText(startStringDate);

                            // The reload uses the stored start date. If no start was picked yet it
                            // is null, and loadReport swaps both ends, including the end just
                            // picked, for the getFirstDate() range.
                            loadReport(SettlementReportActivityRefer.this.startStringDate,
                                    SettlementReportActivityRefer.this.endStringDate,
                                    SettlementReportActivityRefer.this.txnType, SettlementReportActivityRefer.this.AdminStatus,mSource);

                        }
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();

    }


    /**
     * Sends one settlement report request for the current user with the given range and filters;
     * nothing is returned here. Any exception thrown while building or sending the request is
     * caught and only logged, so the list keeps whatever it showed before.
     */
    private void loadReport(String startDate, String endDate, String type, String status,String mSource) {
        try {
            // Both ends are used only when both are present. If either is null the pair is
            // replaced, with index 1 of getFirstDate() as the start and index 0 as the end.
            if (startDate != null && endDate != null) {

            } else {
                startDate = CommonMethods.getFirstDate()[1];
                endDate = CommonMethods.getFirstDate()[0];
            }
            mServiceCall.getSettlementReport(mSessionManager.getLoginData().getUserId(), mSessionManager.getLoginData().getLoginCode(), startDate, endDate, type, status);

        } catch (Exception e) {
            Log.e(TAG, "loadReport: " + e.getMessage());
        }
    }


    //SEARCH FOR SPINNERS
    private void getTranType() {
        // Builds a searchable dialog of two settlement types. Every item gets id 1, so a selection
        // is resolved by the clicked position i against mType, not by the item id.
        searchListItems = new ArrayList<>();
        final ArrayList<String> mType = new ArrayList<>();
        mType.add("Settle to Wallet");
        mType.add("Settle to Bank");

        for (int i = 0; i < mType.size(); i++) {
            searchListItems.add(new SearchListItem(1, mType.get(i)));
        }

        searchableDialog = new SearchableDialog(this, searchListItems, "Transaction Type");
        searchableDialog.setOnItemSelected(new OnSearchItemSelected() {
            @Override
            public void onClick(int i, SearchListItem searchListItem) {
                // The picked label becomes both the shown text and the txnType filter, then the
                // report reloads with the stored dates and the current status.
                transaction_type.setText(mType.get(i));
                txnType = mType.get(i);
                searchableDialog.dismiss();
                loadReport(startStringDate, endStringDate, txnType, AdminStatus,mSource);

            }
        });
        searchableDialog.show();
    }

    private void getTranStatus() {
        // Same pattern as getTranType but with three status labels. A pick sets AdminStatus and
        // reloads with the stored dates and the current type.
        searchListItems = new ArrayList<>();
        final ArrayList<String> mType = new ArrayList<>();
        mType.add("Success");
        mType.add("On process");
        mType.add("Failed");

        for (int i = 0; i < mType.size(); i++) {
            searchListItems.add(new SearchListItem(1, mType.get(i)));
        }

        searchableDialog = new SearchableDialog(this, searchListItems, "Transaction Type");
        searchableDialog.setOnItemSelected(new OnSearchItemSelected() {
            @Override
            public void onClick(int i, SearchListItem searchListItem) {
                transaction_status.setText(mType.get(i));
                AdminStatus = mType.get(i);
                searchableDialog.dismiss();
                loadReport(startStringDate, endStringDate, txnType, AdminStatus,mSource);

            }
        });
        searchableDialog.show();
    }


    /**
     * A new adapter is built for each non-empty response. A null response or an empty array drops
     * the list's adapter and shows the no-data layout.
     */
    @Override
    public void showSettlementReportResults(final SettlementReportResponse mSettlementReportResponse) {
        if (mSettlementReportResponse != null) {
            if (mSettlementReportResponse.getMainArraySettlement() != null && mSettlementReportResponse.getMainArraySettlement().size() != 0) {

                mNoDataFound.setVisibility(View.GONE);
                mAdapter = new SettlementReportApdater(mSettlementReportResponse.getMainArraySettlement(), SettlementReportActivityRefer.this
                        , new SettlementReportApdater.ItemClick() {
                    @Override
                    public void onClickItem(int pos) {
                        // The tapped row's item is read by pos from this same response array and
                        // travels as the "Data" extra, which requires its type to be Parcelable or
                        // Serializable.
                        Intent mIntent=new Intent(SettlementReportActivityRefer.this, SettlementReceiptActivity.class);
                        // "From" tells the receipt screen it was opened from the report.
                        mIntent.putExtra("Data", mSettlementReportResponse.getMainArraySettlement().get(pos));
                        mIntent.putExtra("From","Report");
                        startActivity(mIntent);
                    }
                });
                mRecyclerView.setAdapter(mAdapter);
            } else {
                mRecyclerView.setAdapter(null);
                mNoDataFound.setVisibility(View.VISIBLE);
            }
        } else {
            mRecyclerView.setAdapter(null);
            mNoDataFound.setVisibility(View.VISIBLE);
        }
    }

}
