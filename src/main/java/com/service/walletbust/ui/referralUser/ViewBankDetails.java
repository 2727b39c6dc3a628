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

/**
 * Shows the user's settlement bank details, fetched by a multipart POST that sends UserId and
 * LoginCode.
 */
public class ViewBankDetails extends AppCompatActivity {
    public SwipeRefreshLayout swipeContainer;
    RecyclerView horizontal_recycler_view;
    TextView tv_message, tv_refresh;
    CustomProgressBar progressDialog;
    LinearLayout  ly_no_data_layout, ly_back;
    String Level;
    ArrayList<ViewBankDetailsModel> Category_bean1;
    ViewBankDetailsAdapter My_bid_category_adapter1;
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
        Category_bean1 = new ArrayList<>();
        Category_bean1.clear();
        tv_name=(TextView) findViewById(R.id.tv_name);
        tv_refresh = (TextView) findViewById(R.id.tv_refresh);
        swipeContainer = (SwipeRefreshLayout) findViewById(R.id.swipeContainer);
        ly_no_data_layout = (LinearLayout) findViewById(R.id.ly_no_data_layout);
        horizontal_recycler_view = (RecyclerView) findViewById(R.id.rv_top_bat);
        tv_message = (TextView) findViewById(R.id.tv_message);
        ly_back = (LinearLayout) findViewById(R.id.ly_back);
        progressDialog = new CustomProgressBar(this);
        // The progress dialog can be cancelled by the user, but it is dismissed again when any
        // response or failure arrives.
        progressDialog.setCancelable(true);
        // The fetch runs only if the connectivity check passes. Otherwise prepareExecuteAsync()
        // has already switched the screen to its offline state.
        if (prepareExecuteAsync()) {
            progressDialog.show();
            MyTeam_list_process();
        }
        onclick();

    }

    public void onclick() {

        ly_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        tv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap shows the blocking progress dialog and hides the list while loading.
                if (prepareExecuteAsync()) {
                    progressDialog.show();
                    ly_no_data_layout.setVisibility(View.GONE);
                    tv_message.setVisibility(View.GONE);
                    tv_message.setText(getString(R.string.offline));
                    horizontal_recycler_view.setVisibility(View.GONE);
                    tv_refresh.setVisibility(View.GONE);
                    MyTeam_list_process();
                }


            }
        });


        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe relies on the swipe indicator instead of the dialog and keeps the list
                // visible while reloading.
                if (prepareExecuteAsync()) {
                    ly_no_data_layout.setVisibility(View.GONE);
                    tv_message.setVisibility(View.GONE);
                    tv_message.setText(getString(R.string.offline));
                    horizontal_recycler_view.setVisibility(View.VISIBLE);
                    tv_refresh.setVisibility(View.GONE);
                    MyTeam_list_process();
                }
            }
        });

    }


    /**
     * Returns true once the call is enqueued, not when it succeeds. It returns false only if
     * building the request throws. All UI updates happen in the callbacks.
     */
    public Boolean MyTeam_list_process() {

        Log.e("userId", "" + mSessionManager.getLoginData().getUserId());
        Log.e("url", "https://payments.example/dashboard/api/user-app-v3/view-settlement-bank-detail-pan");
        OkHttpClient client = new OkHttpClient();

        try {
            RequestBody requestBody = new MultipartBuilder()
                    .type(MultipartBuilder.FORM)
                    .addFormDataPart("UserId", "" + mSessionManager.getLoginData().getUserId())
                    .addFormDataPart("LoginCode", "" + mSessionManager.getLoginData().getLoginCode())
                    .build();
            Request request = new Request.Builder()
                    .url(RetrofitClient.baseUrl() + "user-app-v3/view-settlement-bank-details-view-pan")
                    .post(requestBody)
                    .build();
            // Restricts the client to HTTP/1.1 and allows up to 60 seconds each for connect, read
            // and write.
            client.setProtocols(Arrays.asList(Protocol.HTTP_1_1));
            client.setConnectTimeout(60, TimeUnit.SECONDS);
            client.setReadTimeout(60, TimeUnit.SECONDS);
            client.setWriteTimeout(60, TimeUnit.SECONDS);
            // OkHttp runs these callbacks on a background thread, so every view change is posted
            // with runOnUiThread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {

                    // The finishing check keeps updates from reaching the views of an activity
                    // that is closing.
                    if (ViewBankDetails.this != null && !ViewBankDetails.this.isFinishing()) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                progressDialog.dismiss();
                                swipeContainer.setRefreshing(false);
                                tv_message.setVisibility(View.VISIBLE);
                                tv_message.setText("You are offline!");
                                horizontal_recycler_view.setVisibility(View.GONE);
                                tv_refresh.setVisibility(View.VISIBLE);
                                ly_no_data_layout.setVisibility(View.VISIBLE);


                            }
                        });
                    }
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    // The body can be read only once, so it is read before the status check and
                    // reused below.
                    String jsonData = response.body().string();
                    Log.e("response team", "" + jsonData.length());
                    Log.e("response code", "" + response.code());

                    if (response.isSuccessful()) {
                        try {
                            // The JSON is parsed off the UI thread. A body that is not a JSON
                            // object is caught by the outer catch, and no UI update is posted.
                            JSONObject response_obj = new JSONObject(jsonData);
                            if (ViewBankDetails.this != null && !ViewBankDetails.this.isFinishing()) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        try {

                                            progressDialog.dismiss();
                                            // Clearing first keeps a refresh from appending
                                            // duplicate rows to the earlier result.
                                            Category_bean1.clear();
                                            swipeContainer.setRefreshing(false);
                                            tv_message.setVisibility(View.GONE);
                                            tv_message.setText("You're offline!");
                                            horizontal_recycler_view.setVisibility(View.VISIBLE);
                                            tv_refresh.setVisibility(View.GONE);
                                            ly_no_data_layout.setVisibility(View.GONE);
                                            // Only the status value "success" leads to parsing.
                                            // Any other status is shown the same way as an empty
                                            // list.
                                            if (response_obj.optString("status").equals("success")) {
                                                JSONArray jsonArray = response_obj.optJSONArray("main_array");
                                                // In org.json, isNull() also returns true for an
                                                // index past the end, so an empty main_array takes
                                                // the "Bank list empty" branch.
                                                if (!jsonArray.isNull(0)) {
                                                    for (int i = 0; i < jsonArray.length(); i++) {
                                                        // Each entry must hold all eleven keys, because
                                                        // getString() throws on a missing key. The catch
                                                        // below then stops parsing, and no adapter is set
                                                        // for this response.
                                                        JSONObject team = jsonArray.getJSONObject(i);
                                                        ViewBankDetailsModel Category_bean2 = new ViewBankDetailsModel();
                                                        Category_bean2.setAccountHolder(team.getString("account_holder"));
                                                        Category_bean2.setAccountNo(team.getString("account_no"));
                                                        Category_bean2.setBankName(team.getString("bank_name"));
                                                        Category_bean2.setBranchName(team.getString("branch_name"));
                                                        Category_bean2.setIfsc(team.getString("ifsc"));
                                                        Category_bean2.setTnxDateTime(team.getString("txnDateTime"));
                                                        Category_bean2.setMobile(team.getString("Mobile"));
                                                        Category_bean2.setEmail(team.getString("Email"));
                                                        Category_bean2.setAccountStatus(team.getString("accountStatus"));
                                                        Category_bean2.setPanNo(team.getString("panno"));
                                                        Category_bean2.setId(team.getString("id"));
                                                        Category_bean1.add(Category_bean2);
                                                        Log.e("id", "" + team.getString("id"));

                                                    }
                                                    // The adapter is built once, after the loop has
                                                    // finished, so it holds the complete list.
                                                    My_bid_category_adapter1 = new ViewBankDetailsAdapter(ViewBankDetails.this, Category_bean1);
                                                    horizontal_recycler_view.setAdapter(My_bid_category_adapter1);
                                                } else {
                                                    progressDialog.dismiss();
                                                    swipeContainer.setRefreshing(false);
                                                    tv_message.setVisibility(View.VISIBLE);
                                                    tv_message.setText("Bank list empty");
                                                    horizontal_recycler_view.setVisibility(View.GONE);
                                                    tv_refresh.setVisibility(View.VISIBLE);
                                                    ly_no_data_layout.setVisibility(View.VISIBLE);

                                                }


                                            } else {
                                                progressDialog.dismiss();
                                                swipeContainer.setRefreshing(false);
                                                tv_message.setVisibility(View.VISIBLE);
                                                tv_message.setText("Bank list empty");
                                                horizontal_recycler_view.setVisibility(View.GONE);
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
                        // A non-2xx response shows the generic message and the refresh option.
                        if (ViewBankDetails.this!= null && !ViewBankDetails.this.isFinishing()) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    progressDialog.dismiss();
                                    swipeContainer.setRefreshing(false);
                                    tv_message.setVisibility(View.VISIBLE);
                                    tv_message.setText(getString(R.string.Something));
                                    horizontal_recycler_view.setVisibility(View.GONE);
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
     * Returns true only when OwnPayApp reports a connection. When offline, it stops the swipe
     * indicator and shows the offline message with the refresh option.
     */
    private boolean prepareExecuteAsync() {
        try {
            if (OwnPayApp.mNetworkConnection.isConnectingToInternet()) {
                return true;
            } else {
                swipeContainer.setRefreshing(false);
                tv_message.setVisibility(View.VISIBLE);
                tv_message.setText(getString(R.string.offline));
                horizontal_recycler_view.setVisibility(View.GONE);
                tv_refresh.setVisibility(View.VISIBLE);
                ly_no_data_layout.setVisibility(View.VISIBLE);


            }
        } catch (Exception e) {
        }
        return false;
    }


}
