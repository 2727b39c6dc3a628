/*
 * Fetches the logged-in user's settlement bank details from the server and lists them, with
 * separate offline, empty and error states. init checks connectivity with prepareExecuteAsync and,
 * when online, shows the progress dialog and calls BankDetails_list_process; the refresh text and
 * swipe-to-refresh repeat that same check-then-fetch path. BankDetails_list_process posts UserId
 * and LoginCode as a multipart form with OkHttp and gets the reply on OkHttp's background thread,
 * moving its view changes onto the UI thread with runOnUiThread. Each state sets the same group of
 * views (spinners, message, list, refresh text, no-data layout), so the screen shows either the
 * list or a message with a refresh option.
 */
package com.service.walletbust.ui.referralUser;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.service.walletbust.OwnPayApp;
import com.service.walletbust.R;
import com.service.walletbust.network.RetrofitClient;
import com.service.walletbust.ui.auth.CustomProgressBar;
import com.service.walletbust.utils.SessionManager;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewBankDetails extends AppCompatActivity {
    public SwipeRefreshLayout swipeContainer;
    RecyclerView rv_bank_details;
    TextView tv_message, tv_refresh;
    /**
     * Shown only by the initial load and by the refresh text. The swipe path relies on the swipe
     * spinner instead, and the failure, error and reply handlers dismiss it.
     */
    CustomProgressBar progressDialog;
    LinearLayout  ly_no_data_layout, ly_back;
    String Level;
    /**
     * Backing list handed to each new ViewBankDetailsAdapter. It is cleared at the start of every
     * parsed successful reply, so a refresh replaces rows instead of appending to them.
     */
    ArrayList<ViewBankDetailsModel> viewBankDetailsModels;
    ViewBankDetailsAdapter viewBankDetailsAdapter;
    private SessionManager mSessionManager;
    TextView tv_name;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_bank_details);

        init();
    }



    public void init() {
        mSessionManager = new SessionManager(this);
        viewBankDetailsModels = new ArrayList<>();
        viewBankDetailsModels.clear();
        tv_name = findViewById(R.id.tv_name);
        tv_refresh = findViewById(R.id.tv_refresh);
        swipeContainer = findViewById(R.id.swipeContainer);
        ly_no_data_layout = findViewById(R.id.ly_no_data_layout);
        rv_bank_details = findViewById(R.id.rv_top_bat);
        tv_message = findViewById(R.id.tv_message);
        ly_back = findViewById(R.id.ly_back);
        progressDialog = new CustomProgressBar(this);
        progressDialog.setCancelable(true);
        // When offline the request is skipped, because prepareExecuteAsync has already shown the
        // offline state.
        if (prepareExecuteAsync()) {
            progressDialog.show();
            BankDetails_list_process();
        }
        // Listeners are attached whether or not the first fetch started, so an offline start can
        // still be retried from the refresh text or with a swipe.
        onclick();

    }

    public void onclick() {

        ly_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        // Retry from an error state: it hides the message, the no-data layout and the list while
        // the progress dialog shows, and the reply then decides what becomes visible.
        tv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prepareExecuteAsync()) {
                    progressDialog.show();
                    ly_no_data_layout.setVisibility(View.GONE);
                    tv_message.setVisibility(View.GONE);
                    tv_message.setText(getString(R.string.offline));
                    rv_bank_details.setVisibility(View.GONE);
                    tv_refresh.setVisibility(View.GONE);
                    BankDetails_list_process();
                }


            }
        });


        // Unlike the refresh text, a swipe keeps the list visible during the fetch and shows no
        // progress dialog. The SwipeRefreshLayout spinner is stopped by the failure, error and
        // reply handlers, or by prepareExecuteAsync when offline.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (prepareExecuteAsync()) {
                    ly_no_data_layout.setVisibility(View.GONE);
                    tv_message.setVisibility(View.GONE);
                    tv_message.setText(getString(R.string.offline));
                    rv_bank_details.setVisibility(View.VISIBLE);
                    tv_refresh.setVisibility(View.GONE);
                    BankDetails_list_process();
                }
            }
        });

    }


    /**
     * Builds and enqueues the request asynchronously. It returns true as soon as the request is
     * queued and false if building it throws; the real outcome arrives later in the callback.
     */
    public Boolean BankDetails_list_process() {

        Log.e("userId", "" + mSessionManager.getLoginData().getUserId());
        Log.e("url", "https://payments.example/dashboard/api/user-app-v3/view-settlement-bank-detail-pan");
        OkHttpClient client = new OkHttpClient();

        try {
            // Both fields are prefixed with an empty string, so a numeric value is posted in its
            // string form and a null one as "null".
            RequestBody requestBody = new MultipartBuilder()
                    .type(MultipartBuilder.FORM)
                    .addFormDataPart("UserId", "" + mSessionManager.getLoginData().getUserId())
                    .addFormDataPart("LoginCode", "" + mSessionManager.getLoginData().getLoginCode())
                    .build();
            Request request = new Request.Builder()
                    .url(RetrofitClient.baseUrl() + "user-app-v3/view-settlement-bank-details-view-pan")
                    .post(requestBody)
                    .build();
            // A new client is created for each call, with the protocol pinned to HTTP/1.1. A
            // connect, read or write that stalls for 60 seconds ends with an IOException in
            // onFailure.
            client.setProtocols(Arrays.asList(Protocol.HTTP_1_1));
            client.setConnectTimeout(60, TimeUnit.SECONDS);
            client.setReadTimeout(60, TimeUnit.SECONDS);
            client.setWriteTimeout(60, TimeUnit.SECONDS);
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {

                    // The isFinishing check keeps a late callback from touching the views of an
                    // activity that is closing.
                    if (ViewBankDetails.this != null && !ViewBankDetails.this.isFinishing()) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                progressDialog.dismiss();
                                swipeContainer.setRefreshing(false);
                                tv_message.setVisibility(View.VISIBLE);
                                tv_message.setText("You are offline!");
                                rv_bank_details.setVisibility(View.GONE);
                                tv_refresh.setVisibility(View.VISIBLE);
                                ly_no_data_layout.setVisibility(View.VISIBLE);


                            }
                        });
                    }
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    // The body can be read only once, so it is read here as a string before any
                    // check. An error reply's body is read too, and only its length is logged.
                    String jsonData = response.body().string();
                    Log.e("response team", "" + jsonData.length());
                    Log.e("response code", "" + response.code());

                    // Only HTTP codes 200–299 reach parsing; any other code shows the
                    // R.string.Something message with the refresh option.
                    if (response.isSuccessful()) {
                        try {
                            // Parsing runs on the callback thread. A body that is not valid JSON
                            // throws here and is caught by the outer handler, where it is only
                            // printed and no view changes.
                            JSONObject response_obj = new JSONObject(jsonData);
                            if (ViewBankDetails.this != null && !ViewBankDetails.this.isFinishing()) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        try {

                                            // Each parsed reply first resets to the list-visible
                                            // state and clears the old rows. The branches below
                                            // then either fill the list or switch to the empty
                                            // state.
                                            progressDialog.dismiss();
                                            viewBankDetailsModels.clear();
                                            swipeContainer.setRefreshing(false);
                                            tv_message.setVisibility(View.GONE);
                                            tv_message.setText("You're offline!");
                                            rv_bank_details.setVisibility(View.VISIBLE);
                                            tv_refresh.setVisibility(View.GONE);
                                            ly_no_data_layout.setVisibility(View.GONE);
                                            // optString reads a missing status as empty, so
                                            // anything other than the exact string "success" takes
                                            // the empty-list branch.
                                            if (response_obj.optString("status").equals("success")) {
                                                JSONArray jsonArray = response_obj.optJSONArray("main_array");
                                                // Only index 0 is tested. An empty array, or one
                                                // whose first entry is JSON null, is treated as
                                                // empty because isNull is true for a missing or null
                                                // value; otherwise every element is parsed.
                                                if (!jsonArray.isNull(0)) {
                                                    for (int i = 0; i < jsonArray.length(); i++) {
                                                        // getString is strict: a missing key in any element
                                                        // throws, which skips the rest of the loop and the
                                                        // adapter update. The inner catch only prints the
                                                        // exception.
                                                        JSONObject bankDetail = jsonArray.getJSONObject(i);
                                                        ViewBankDetailsModel viewBankDetailsModel = new ViewBankDetailsModel();
                                                        viewBankDetailsModel.setAccountHolder(bankDetail.getString("account_holder"));
                                                        viewBankDetailsModel.setAccountNo(bankDetail.getString("account_no"));
                                                        viewBankDetailsModel.setBankName(bankDetail.getString("bank_name"));
                                                        viewBankDetailsModel.setBranchName(bankDetail.getString("branch_name"));
                                                        viewBankDetailsModel.setIfsc(bankDetail.getString("ifsc"));
                                                        viewBankDetailsModel.setTnxDateTime(bankDetail.getString("txnDateTime"));
                                                        viewBankDetailsModel.setMobile(bankDetail.getString("Mobile"));
                                                        viewBankDetailsModel.setEmail(bankDetail.getString("Email"));
                                                        viewBankDetailsModel.setAccountStatus(bankDetail.getString("accountStatus"));
                                                        viewBankDetailsModel.setPanNo(bankDetail.getString("panno"));
                                                        viewBankDetailsModel.setId(bankDetail.getString("id"));
                                                        viewBankDetailsModels.add(viewBankDetailsModel);
                                                        Log.e("id", "" + bankDetail.getString("id"));

                                                    }
                                                    // A fresh adapter is set on each fill rather than
                                                    // notifying the old one, so the list always reflects
                                                    // the newly rebuilt backing list.
                                                    viewBankDetailsAdapter = new ViewBankDetailsAdapter(ViewBankDetails.this, viewBankDetailsModels);
                                                    rv_bank_details.setAdapter(viewBankDetailsAdapter);
                                                } else {
                                                    progressDialog.dismiss();
                                                    swipeContainer.setRefreshing(false);
                                                    tv_message.setVisibility(View.VISIBLE);
                                                    tv_message.setText("Bank list empty");
                                                    rv_bank_details.setVisibility(View.GONE);
                                                    tv_refresh.setVisibility(View.VISIBLE);
                                                    ly_no_data_layout.setVisibility(View.VISIBLE);

                                                }


                                            } else {
                                                progressDialog.dismiss();
                                                swipeContainer.setRefreshing(false);
                                                tv_message.setVisibility(View.VISIBLE);
                                                tv_message.setText("Bank list empty");
                                                rv_bank_details.setVisibility(View.GONE);
                                                tv_refresh.setVisibility(View.VISIBLE);
                                                ly_no_data_layout.setVisibility(View.VISIBLE);

                                            }
                                        } catch (
                                                Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (
                                Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (ViewBankDetails.this!= null && !ViewBankDetails.this.isFinishing()) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    progressDialog.dismiss();
                                    swipeContainer.setRefreshing(false);
                                    tv_message.setVisibility(View.VISIBLE);
                                    tv_message.setText(getString(R.string.Something));
                                    rv_bank_details.setVisibility(View.GONE);
                                    tv_refresh.setVisibility(View.VISIBLE);
                                    ly_no_data_layout.setVisibility(View.VISIBLE);


                                }
                            });
                        }
                    }
                }

            });
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Returns true only when OwnPayApp's network check reports a connection. Otherwise it shows
     * the offline state itself and returns false, so callers just skip the fetch. An exception is
     * swallowed and also gives false.
     */
    private boolean prepareExecuteAsync() {
        try {
            if (OwnPayApp.mNetworkConnection.isConnectingToInternet()) {
                return true;
            } else {
                // This also stops a swipe spinner, because a swipe that finds no connection never
                // reaches a reply handler.
                swipeContainer.setRefreshing(false);
                tv_message.setVisibility(View.VISIBLE);
                tv_message.setText(getString(R.string.offline));
                rv_bank_details.setVisibility(View.GONE);
                tv_refresh.setVisibility(View.VISIBLE);
                ly_no_data_layout.setVisibility(View.VISIBLE);


            }
        } catch (Exception e) {
        }
        return false;
    }


}
