/*
 * Shows the logged-in user's team earnings by level, with overall totals, and lets the user copy
 * or share a referral code. init binds the views, then checks the network; if it is up, init shows
 * a progress dialog and posts UserId and LoginCode as a multipart form to the team-earning
 * endpoint through OkHttp. The callback parses the JSON on a network thread and moves to the UI
 * thread to fill the list and totals, or to show a message with a refresh button. Refresh repeats
 * the same check and request, and the running totals are reset before each load.
 */
package com.service.walletbust.ui.report;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.service.walletbust.OwnPayApp;
import com.service.walletbust.R;
import com.service.walletbust.network.RetrofitClient;
import com.service.walletbust.ui.auth.CustomProgressBar;
import com.service.walletbust.ui.report.adapters.EarningReportAdapter;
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

public class EarningReport extends AppCompatActivity {

    TextView tv_message, tv_refresh, tvReferralCode, tvTotalActive, tvTotalEarning;
    RecyclerView rv_earning_report;
    private SessionManager mSessionManager;
    CustomProgressBar progressDialog;
    LinearLayout ly_no_data_layout, lyCopy, lyShare, ly_back;
    /**
     * Rows for the adapter. They are cleared on the UI thread before each successful response
     * refills them.
     */
    ArrayList<EarningReportModel> earningReportModels;
    EarningReportAdapter earningReportAdapter;
    /**
     * Running sums over all levels in the latest response. They are reset when each request starts
     * and added to while rows are parsed.
     */
    double totalEarning = 0;
    int totalActive = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.earning_report);
        init();

    }

    public void init() {
        totalEarning = 0;
        totalActive = 0;
        mSessionManager = new SessionManager(this);
        earningReportModels = new ArrayList<>();
        earningReportModels.clear();
        tvTotalActive = findViewById(R.id.tvTotalActive);
        tvTotalEarning = findViewById(R.id.tvTotalEarning);
        tv_refresh = findViewById(R.id.tv_refresh);
        tvReferralCode = findViewById(R.id.tvReferralCode);
        ly_no_data_layout = findViewById(R.id.ly_no_data_layout);
        lyCopy = findViewById(R.id.lyCopy);
        lyShare = findViewById(R.id.lyShare);
        rv_earning_report = findViewById(R.id.rv_top_bat);
        tv_message = findViewById(R.id.tv_message);
        ly_back = findViewById(R.id.ly_back);
        progressDialog = new CustomProgressBar(EarningReport.this);
        progressDialog.setCancelable(true);
        // The referral code shown and copied is the login user name.
        tvReferralCode.setText("" + mSessionManager.getLoginData().getUserName());
        // When offline, prepareExecuteAsync has already shown the offline message and the refresh
        // button, so no request is sent.
        if (prepareExecuteAsync()) {
            progressDialog.show();
            MyTeam_list_process();
        }
        onclick();
    }

    public void onclick() {
        lyCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Puts the trimmed referral code text on the clipboard as plain text.
                ClipData clip = ClipData.newPlainText("label", "" + tvReferralCode.getText().toString().trim());
                clipboard.setPrimaryClip(clip);
            }
        });
        lyShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");

                // The shared text is an app store link whose referrer parameter is the login user
                // name.
                String shareBody = "https://play.google.com/store/apps/details?id=com.example.app&referrer=" + mSessionManager.getLoginData().getUserName();

                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });
        ly_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // While a refresh runs, every result view is hidden and only the progress dialog shows.
        // The callback then decides which views become visible again.
        tv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (prepareExecuteAsync()) {
                    progressDialog.show();
                    ly_no_data_layout.setVisibility(View.GONE);
                    tv_message.setVisibility(View.GONE);
                    tv_message.setText(EarningReport.this.getString(R.string.offline));
                    rv_earning_report.setVisibility(View.GONE);
                    tv_refresh.setVisibility(View.GONE);
                    MyTeam_list_process();
                }
            }
        });
    }

    /**
     * The return value only tells whether the request was built and queued. The actual result
     * arrives later in the callback. A fresh client is made on each call, so the protocol and
     * timeout settings below apply to this request alone.
     */
    public Boolean MyTeam_list_process() {
        totalEarning = 0;
        totalActive = 0;

        Log.e("userId", "" + mSessionManager.getLoginData().getUserId());

        OkHttpClient client = new OkHttpClient();
        try {
            RequestBody requestBody = new MultipartBuilder()
                    .type(MultipartBuilder.FORM)
                    .addFormDataPart("UserId", "" + mSessionManager.getLoginData().getUserId())
                    .addFormDataPart("LoginCode", "" + mSessionManager.getLoginData().getLoginCode())
                    .build();

            Request request = new Request.Builder().url(RetrofitClient.baseUrl() + "user-app-v3/my-team-earning").post(requestBody).build();
            // Limits the client to HTTP/1.1 and allows 60 seconds each to connect, read and write.
            client.setProtocols(Arrays.asList(Protocol.HTTP_1_1));
            client.setConnectTimeout(60, TimeUnit.SECONDS);
            client.setReadTimeout(60, TimeUnit.SECONDS);
            client.setWriteTimeout(60, TimeUnit.SECONDS);
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {

                    // The callback runs on an OkHttp background thread. It does nothing for a
                    // finishing activity; otherwise it posts its view changes to the UI thread.
                    if (EarningReport.this == null || EarningReport.this.isFinishing())
                        return;
                    EarningReport.this.runOnUiThread(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            tv_message.setVisibility(View.VISIBLE);
                            tv_message.setText("You are offline!");
                            rv_earning_report.setVisibility(View.GONE);
                            tv_refresh.setVisibility(View.VISIBLE);
                            ly_no_data_layout.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    // The body is read once, before the status check, so its text is logged for
                    // both successful and failed responses.
                    String jsonData = response.body().string();
                    Log.e("response", "" + jsonData);
                    Log.e("response", "" + response.code());

                    if (response.isSuccessful()) {
                        try {
                            // The JSON is parsed on the background thread. An exception from
                            // parsing is caught by the outer catch and only printed.
                            final JSONObject response_obj = new JSONObject(jsonData);

                            if (EarningReport.this == null || EarningReport.this.isFinishing())
                                return;
                            EarningReport.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    try {
                                        progressDialog.dismiss();
                                        earningReportModels.clear();
                                        tv_message.setVisibility(View.GONE);
                                        tv_message.setText("You're offline!");
                                        rv_earning_report.setVisibility(View.VISIBLE);
                                        tv_refresh.setVisibility(View.GONE);
                                        ly_no_data_layout.setVisibility(View.GONE);

                                        // Only an exact "success" status leads to the list. Any
                                        // other status shows the server's "message" text with the
                                        // refresh button.
                                        if (response_obj.optString("status").equals("success")) {

                                            JSONArray jsonArray = response_obj.optJSONArray("data");
                                            // If the first element is missing or JSON null, the
                                            // level list counts as empty; org.json's isNull
                                            // returns true for an index with no value.
                                            if (!jsonArray.isNull(0)) {
                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                    JSONObject team = jsonArray.getJSONObject(i);
                                                    EarningReportModel earningReportModel = new EarningReportModel();
                                                    // Each row keeps its fields as strings for display,
                                                    // while the totals read Earning again as a double
                                                    // and Active as an int. For example, rows with
                                                    // Earning 10.5 and 4 and Active 2 and 3 give "Total
                                                    // Earning : 14.5" and "Total Active : 5".
                                                    earningReportModel.setLevel(team.getString("Level"));
                                                    earningReportModel.setActive(team.getString("Active"));
                                                    earningReportModel.setEarning(team.getString("Earning"));
                                                    earningReportModels.add(earningReportModel);

                                                    totalEarning = totalEarning + team.getDouble("Earning");
                                                    totalActive = totalActive + team.getInt("Active");

                                                }
                                                // A new adapter is built and set on every successful
                                                // load instead of updating the old one.
                                                earningReportAdapter = new EarningReportAdapter(EarningReport.this, earningReportModels);
                                                rv_earning_report.setAdapter(earningReportAdapter);
                                                tvTotalActive.setText("Total Active : " + totalActive);
                                                tvTotalEarning.setText("Total Earning : " + totalEarning);
                                            } else {
                                                progressDialog.dismiss();
                                                tv_message.setVisibility(View.VISIBLE);
                                                tv_message.setText("Level list empty");
                                                rv_earning_report.setVisibility(View.GONE);
                                                tv_refresh.setVisibility(View.VISIBLE);
                                                ly_no_data_layout.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            progressDialog.dismiss();
                                            tv_message.setVisibility(View.VISIBLE);
                                            tv_message.setText("" + response_obj.optString("message"));
                                            rv_earning_report.setVisibility(View.GONE);
                                            tv_refresh.setVisibility(View.VISIBLE);
                                            ly_no_data_layout.setVisibility(View.VISIBLE);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A response with an HTTP status outside the success range shows the
                        // generic error string with the refresh button.
                        if (EarningReport.this == null || EarningReport.this.isFinishing())
                            return;
                        EarningReport.this.runOnUiThread(new Runnable() {
                            public void run() {
                                progressDialog.dismiss();
                                tv_message.setVisibility(View.VISIBLE);
                                tv_message.setText(EarningReport.this.getString(R.string.Something));
                                rv_earning_report.setVisibility(View.GONE);
                                tv_refresh.setVisibility(View.VISIBLE);
                                ly_no_data_layout.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            });

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns true when the app-wide connection check reports a connection. Otherwise it shows the
     * offline message with the refresh button and returns false. An exception during these steps
     * also returns false.
     */
    private boolean prepareExecuteAsync() {
        try {
            if (OwnPayApp.mNetworkConnection.isConnectingToInternet()) {
                return true;
            }
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText(EarningReport.this.getString(R.string.offline));
            rv_earning_report.setVisibility(View.GONE);
            tv_refresh.setVisibility(View.VISIBLE);
            ly_no_data_layout.setVisibility(View.VISIBLE);
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
