/*
 * Collects a new payee's details, lets the user pick a bank from a server-filtered list, posts the
 * payee to the server, and shows the saved payees beneath. onCreate reads the session's user id
 * and login code, starts the first payee load, and wires the bank picker and the submit button.
 * After a submit, the OK button on the server's reply dialog sends a local broadcast whether the
 * reply says success or not. That broadcast reaches this screen's own receiver, which calls
 * getBeneficiary again. The bank search dialogs share bankList with the row-tap handler, and payee
 * loads replace cashDepositBenelistmodels and the adapter together.
 */
package com.service.walletbust.ui.banking.InstantPay;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.service.walletbust.R;
import com.service.walletbust.network.RetrofitClient;
import com.service.walletbust.utils.RecyclerTouchListener;
import com.service.walletbust.utils.SessionManager;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for adding a beneficiary by name, email, mobile, IFSC, account number and address, with a
 * list of saved beneficiaries below the form. The list reloads whenever a "message_bene_intent"
 * local broadcast arrives, until the screen is destroyed.
 */
public class RozerCashzdeposit extends AppCompatActivity {

    private Button submit_btn;
    private EditText name, email_cashd, mob_number, ifsc_number, ac_number, bank_name, address;
    Dialog searchdialog;
    private RecyclerView rv_search;
    private EditText search_edttext;
    /**
     * Filled only by bank-search responses and read by the row-tap handler, so row positions and
     * list indexes must stay in the same order.
     */
    ArrayList<AepsBankModel> bankList;
    /**
     * Always holds the latest text typed in the search box. Responses compare against it to tell
     * whether they are still current.
     */
    String textBank;
    String amt;
    SearchCashDropAdapter searchAdapter;
    /**
     * Set together with selectedBank when a search row is tapped. Both stay null until the user
     * picks a bank.
     */
    String selectedBankName;
    String selectedBank;
    String selectedBankwithdrawal;
    /**
     * The initial empty values are overwritten in onCreate by getStringExtra, which returns null
     * when the extra is absent.
     */
    private String bankname = "";
    private String acbank = "", ifscbank = "";

    String u_id, log_code;
    private SessionManager mSessionManager;
    SharedPreferences prefs_register;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rozer_cashzdeposit);


        // Registered before any submit can broadcast, so every reload request sent later reaches
        // getBeneficiary. onDestroy removes it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,new IntentFilter("message_bene_intent"));

        mSessionManager = new SessionManager(this);
        // These two session values go into every request on this screen as UserId and LoginCode.
        u_id = mSessionManager.getLoginData().getUserId();
        log_code = mSessionManager.getLoginData().getLoginCode();



        // The request is asynchronous. Its callback uses cashDepositBenelistmodels and
        // rv_cashdeposit_benelist, which are only assigned further down in this method, so it
        // relies on the reply arriving after onCreate has finished.
        getBeneficiary(u_id,log_code);


        bankList = new ArrayList<>();
        cashDepositBenelistmodels=new ArrayList<>();
        Intent mainIntent = getIntent();
        try {
            // Each extra is null when the screen is started without it, and the check below then
            // leaves both fields editable.
            acbank = mainIntent.getStringExtra("bankac");
            ifscbank = mainIntent.getStringExtra("bankifsc");

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        name = findViewById(R.id.name);
        email_cashd = findViewById(R.id.email_cashd);
        mob_number = findViewById(R.id.mob_number);
        ifsc_number = findViewById(R.id.ifsc_number);
        ac_number = findViewById(R.id.ac_number);
        bank_name = findViewById(R.id.bank_name);
        address = findViewById(R.id.address);
        submit_btn = findViewById(R.id.submit_btn);
        rv_cashdeposit_benelist=findViewById(R.id.rv_cashdeposit_benelist);

             /* account number and IFSC passed in the intent are shown and locked */
        if(acbank!= null && ifscbank!=null)
        {

            // The lock needs both extras. If only one is passed, neither field is filled and both
            // stay editable.
            ifsc_number.setEnabled(false);
            ac_number.setEnabled(false);
            ifsc_number.setText(ifscbank);
            ac_number.setText(acbank);
        }
        else
        {
            ifsc_number.setEnabled(true);
            ac_number.setEnabled(true);
        }

        // The bank field is filled only by tapping a search row. Its own text is never read by the
        // validation or the submit request.
        bank_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog and touch listener are built on every tap. All of them share
                // bankList, so the row positions always index the most recently loaded results.
                searchdialog = new Dialog(RozerCashzdeposit.this, R.style.AppBaseTheme);
                searchdialog.setContentView(R.layout.search_dialog);
                rv_search = searchdialog.findViewById(R.id.rv_search);
                search_edttext = searchdialog.findViewById(R.id.search_edttext);
                ImageView back_button = searchdialog.findViewById(R.id.back_button);

                rv_search.addOnItemTouchListener(new RecyclerTouchListener(RozerCashzdeposit.this, rv_search, new RecyclerTouchListener.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        // The position indexes bankList directly, because the adapter is built
                        // from that same list in the same order.
                        selectedBankName = bankList.get(position).getNAME();
                        selectedBank = bankList.get(position).getIIN();
                        bank_name.setText(selectedBankName);
                        searchdialog.dismiss();
                    }

                    @Override
                    public void onLongClick(View view, int position) {
                    }
                }));

                // Closing the dialog here leaves any earlier bank choice in place.
                back_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        searchdialog.dismiss();
                    }
                });
                search_edttext.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        textBank = s.toString();
                        // term is fixed for this keystroke, while textBank keeps changing. For
                        // example, typing "s" then "sb" sends two requests, and a reply for "s"
                        // that arrives after "sb" was typed is dropped by the check in onResponse.
                        final String term = textBank;
                        // Emptied before the request, and the adapter told, so until a response
                        // arrives the list holds nothing and no row can be tapped.
                        bankList.clear();
                        if (searchAdapter != null) searchAdapter.notifyDataSetChanged();
                        // No delay or batching is applied: each change of the text sends one GET,
                        // with the whole current text as the term.
                        AndroidNetworking.get(RetrofitClient.baseUrl() + "user-app-v5/aeps-bank-list-filter")
                                .addQueryParameter("term", textBank)
                                .setPriority(Priority.HIGH)
                                .build()
                                .getAsJSONArray(new JSONArrayRequestListener() {
                                    @Override
                                    public void onResponse(JSONArray response) {
                                        try {
                                            // Only the reply for the term now typed fills the list,
                                            // and it replaces what is there.
                                            if (!term.equals(textBank)) return;
                                            bankList.clear();
                                            for (int i = 0; i < response.length(); i++) {
                                                AepsBankModel aepsBankModel = new AepsBankModel();
                                                JSONObject jsonobject = response.getJSONObject(i);

                                                // getString throws if "IIN" or "NAME" is missing.
                                                // The loop then stops: entries parsed so far remain
                                                // in bankList, but the adapter is not rebuilt for
                                                // this response.
                                                aepsBankModel.setIIN(jsonobject.getString("IIN"));
                                                aepsBankModel.setNAME(jsonobject.getString("NAME"));
                                                bankList.add(aepsBankModel);

                                            }

                                            // A fresh adapter is built over the same bankList
                                            // object, so the clear() on the next keystroke empties
                                            // what this adapter shows.
                                            searchAdapter = new SearchCashDropAdapter(bankList, RozerCashzdeposit.this);
                                            rv_search.setAdapter(searchAdapter);
                                            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(RozerCashzdeposit.this,RecyclerView.VERTICAL,false);
                                            rv_search.setLayoutManager(linearLayoutManager);
                                            rv_search.setItemAnimator(new DefaultItemAnimator());
                                            rv_search.setNestedScrollingEnabled(true);
                                            searchAdapter.notifyDataSetChanged();

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // On a failed request nothing is restored, so the list stays
                                    // as it was cleared on the last keystroke.
                                    @Override
                                    public void onError(ANError anError) {

                                    }
                                });

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                searchdialog.show();
            }
        });

        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in order and stop at the first empty field, so only one error
                // shows per tap. For example, with both name and email empty, only name is
                // flagged.
                if(name.getText().toString().isEmpty())
                {
                    name.setError("Field is Required");
                }
                else if(email_cashd.getText().toString().isEmpty())
                {
                    email_cashd.setError("Field is Required");
                }
                else if(mob_number.getText().toString().isEmpty())
                {
                    mob_number.setError("Field is Required");
                }
                else if(ifsc_number.getText().toString().isEmpty())
                {
                    ifsc_number.setError("Field is Required");
                }
                else if(ac_number.getText().toString().isEmpty())
                {
                    ac_number.setError("Field is Required");
                }
                else if(address.getText().toString().isEmpty())
                {
                    address.setError("Field is Required");
                }
                else if (!TextUtils.isEmpty(email_cashd.getText().toString())
                        && Patterns.EMAIL_ADDRESS.matcher(email_cashd.getText().toString()).matches()) {

                    // Disabled for the duration of the request, so repeated taps cannot post the
                    // same payee twice. It is re-enabled by either dialog's OK button or by
                    // onError. If status or message is missing from the reply, the JSONException
                    // path leaves it disabled.
                    submit_btn.setEnabled(false);

                    String cdName = name.getText().toString();
                    String cdEmail = email_cashd.getText().toString();
                    String cdMobile = mob_number.getText().toString();
                    String cdIfsc = ifsc_number.getText().toString();
                    String cdAcount = ac_number.getText().toString();
                    String cdAddress = address.getText().toString();

                    // The body carries the six form values plus the session id and code. The
                    // picked bank and the bank field's text are not part of it.
                    AndroidNetworking.post(RetrofitClient.baseUrl() + "user-app-v5/add-cashfree-beneficiary")
                            .addBodyParameter("UserId",u_id)
                            .addBodyParameter("LoginCode",log_code)
                            .addBodyParameter("YourName",cdName)
                            .addBodyParameter("Mobile",cdMobile)
                            .addBodyParameter("Email",cdEmail)
                            .addBodyParameter("Address",cdAddress)
                            .addBodyParameter("account_no",cdAcount)
                            .addBodyParameter("ifsc",cdIfsc)
                            .setPriority(Priority.HIGH)
                            .build().getAsJSONObject(new JSONObjectRequestListener() {

                        @Override
                        public void onResponse(JSONObject response) {

                            try {
                                String sStatus = response.getString("status");
                                // Any status other than exactly "success" takes the else branch,
                                // which shows the server's message but keeps the form filled.
                                if(sStatus.equals("success"))
                                {

                                    String sMessage=response.getString("message");

                                    final AlertDialog alertDialog = new AlertDialog.Builder(RozerCashzdeposit.this).create();
                                    alertDialog.setMessage(sMessage);
                                    alertDialog.setCancelable(false);
                                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
                                            "Ok",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    alertDialog.dismiss();
                                                    // The fields are cleared only after OK is pressed.
                                                    // Account number and IFSC are cleared too, even when
                                                    // they were locked from the intent, and they stay
                                                    // disabled afterwards.
                                                    name.getText().clear();
                                                    email_cashd.getText().clear();
                                                    mob_number.getText().clear();
                                                    ifsc_number.getText().clear();
                                                    ac_number.getText().clear();
                                                    address.getText().clear();
                                                    submit_btn.setEnabled(true);
                                                    // This broadcast comes back to mMessageReceiver in
                                                    // this same activity, so the payee list below
                                                    // reloads with the new entry.
                                                    Intent local_broadcast_intent = new Intent("message_bene_intent");
                                                    local_broadcast_intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                                    LocalBroadcastManager.getInstance(RozerCashzdeposit.this).sendBroadcast(local_broadcast_intent);

                                                }
                                            });

                                    alertDialog.show();

                                }
                                else
                                {
                                    String sMessage=response.getString("message");



                                    final AlertDialog alertDialog = new AlertDialog.Builder(RozerCashzdeposit.this).create();
                                    alertDialog.setMessage(sMessage);
                                    alertDialog.setCancelable(false);
                                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
                                            "Ok",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    alertDialog.dismiss();

                                                    submit_btn.setEnabled(true);


                                                    // The failure path broadcasts as well, so the payee
                                                    // list is reloaded after either outcome.
                                                    Intent local_broadcast_intent = new Intent("message_bene_intent");
                                                    local_broadcast_intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                                    LocalBroadcastManager.getInstance(RozerCashzdeposit.this).sendBroadcast(local_broadcast_intent);

                                                }
                                            });

                                    alertDialog.show();


                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Network or HTTP failures only re-enable the button. No message is shown
                        // and the form keeps its contents.
                        @Override
                        public void onError(ANError anError) {

                            submit_btn.setEnabled(true);

                        }
                    });

                }
                else
                {
                    email_cashd.setError("Proper Email");
                }

            }
        });

    }


    /**
     * The body is built from the fields u_id and log_code, not from the parameters. Every call in
     * this file passes those same fields, so the two always match.
     */
    private void getBeneficiary(String user_id,String LoginCode) {


        AndroidNetworking.post(RetrofitClient.baseUrl() + "user-app-v5/view-cashfree-beneficiary")
                .addBodyParameter("UserId",u_id)
                .addBodyParameter("LoginCode",log_code)
                .setPriority(Priority.HIGH)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {

                try {

                    String status=response.getString("status");
                    // A status other than "success" leaves the previous list and adapter on screen
                    // unchanged.
                    if(status.equals("success"))
                    {

                        // Cleared and then replaced by the new list that Gson returns, so the
                        // adapter built below never shares a list with the one it replaces.
                        cashDepositBenelistmodels.clear();


                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<CashDepositBenelistmodel>>(){}.getType();
                        // main_array is taken as a JSON string and parsed as an array of
                        // CashDepositBenelistmodel. A value that is not such an array throws
                        // Gson's own exception, which the JSONException catch does not handle.
                        cashDepositBenelistmodels = gson.fromJson(response.getString("main_array") , listType);

                        cashDepositBenelistAdapter=new CashDepositBenelistAdapter(cashDepositBenelistmodels,RozerCashzdeposit.this);
                        rv_cashdeposit_benelist.setAdapter(cashDepositBenelistAdapter);
                        cashDepositBenelistAdapter.notifyDataSetChanged();
                        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(RozerCashzdeposit.this,RecyclerView.VERTICAL,false);
                        rv_cashdeposit_benelist.setLayoutManager(linearLayoutManager);
                        rv_cashdeposit_benelist.setItemAnimator(new DefaultItemAnimator());
                        rv_cashdeposit_benelist.setNestedScrollingEnabled(true);

                        // Each successful load adds one more touch listener to the same
                        // RecyclerView. After three reloads, three listeners are attached, all
                        // with empty handlers.
                        rv_cashdeposit_benelist.addOnItemTouchListener(new RecyclerTouchListener(RozerCashzdeposit.this, rv_cashdeposit_benelist, new RecyclerTouchListener.ClickListener() {
                            @Override
                            public void onClick(View view, int position) {

                            }

                            @Override
                            public void onLongClick(View view, int position) {

                            }

                        }));

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // A failed load keeps whatever list was shown before.
            @Override
            public void onError(ANError anError) {

            }
        });


    }

    /**
     * Any local broadcast with action "message_bene_intent" triggers a reload, whatever sent it,
     * for as long as the receiver is registered.
     */
    public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            getBeneficiary(u_id,log_code);
        }
    };

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate, so broadcasts sent after this point no longer
        // start reloads for this instance.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    Dialog dialogMoneyTransfer;
    /**
     * Replaced by a new adapter on every successful payee load.
     */
    CashDepositBenelistAdapter cashDepositBenelistAdapter;
    private EditText to_date, from_date, b_name, b_account_num, b_remark, b_amount_num, dmt_charge, dmt_total;
    private EditText beni_id;
    String beneficiary_userpfId;
    String aadhar_balanceinfo,mob_no_balnceinfo;
    String aadhar_ministatement,mob_no_ministatement;
    String aadhar_balanceinfowithdrawal,mob_no_balnceinfowithdrawal;

    String getaddress;
    private EditText act_number, mobile_number_beni, ac_holder_fname, ac_holder_lname;
    private Button btn_submit_tr_money, confm_btn;
    String withdrawalbalance;
    private LinearLayout total_section;
    private RelativeLayout beni_list_layout;
    String txnAmt;
    /**
     * Assigned in onCreate after the first load has been started. It gets its adapter and layout
     * manager only in getBeneficiary's success path.
     */
    private RecyclerView rv_cashdeposit_benelist;
    /**
     * Starts empty in onCreate, and each successful load swaps it for the list parsed from
     * main_array.
     */
    ArrayList<CashDepositBenelistmodel> cashDepositBenelistmodels;
    ProgressDialog progressDialog;
    private TextView txt_title_beni;

    String user_type ;



}
