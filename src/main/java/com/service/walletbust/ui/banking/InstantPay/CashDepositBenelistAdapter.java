/*
 * Shows a list of beneficiaries, one row each, and runs the network calls a row can start. A row's
 * verify button is shown only while the entry reads "Not Verified". It posts the beneficiary id to
 * a bank check and reports the reply in an alert. The transfer button opens a dialog where an
 * amount is first quoted through getCharge and then sent as a payout. The dialog's views, the
 * session ids and the progress dialog are adapter fields, so they belong to whichever row or
 * dialog set them last. Outcomes go out as local broadcasts that the host screen can listen for.
 */
package com.service.walletbust.ui.banking.InstantPay;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.service.walletbust.R;
import com.service.walletbust.network.RetrofitClient;
import com.service.walletbust.utils.SessionManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves every row, so any field below written during a bind or click is shared
 * across rows rather than kept per row.
 */
public class CashDepositBenelistAdapter extends RecyclerView.Adapter<CashDepositBenelistAdapter.MyViewHolder>  {

    /**
     * Replaced by the parent's context in each onCreateViewHolder, so alerts, progress dialogs and
     * broadcasts use the context of the hosting view hierarchy.
     */
    Context context;
    /**
     * The list reference is stored as given, and the item count and each bind read it directly. A
     * caller that changes it must notify the adapter before rows match again.
     */
    private List<CashDepositBenelistmodel> cashDepositBenelistmodels;
    /**
     * Holds only the latest transfer dialog. Each transfer click builds a new one, and the payout
     * callbacks and back arrow dismiss whichever is stored here.
     */
    Dialog dialogMoneyTransfer;
    /**
     * These view fields are looked up again each time a transfer dialog opens, so getCharge and
     * the listeners always act on the newest dialog's views.
     */
    private Button confm_btn,submit_btn,btn_submit_tr_money;
    private EditText b_name,b_amount_num,dmt_charge,dmt_total,b_remark,ac_holder_fname,ac_holder_lname,b_account_num,act_number,mobile_number_beni,from_date,to_date;

    String cuurentdate;
    String amt;
    /**
     * Session user id and login code, reloaded on every bind and sent with both the charge quote
     * and the payout request.
     */
    String log_code,u_id;
    String pref;
    SharedPreferences prefs_register;

    /**
     * Id of the beneficiary whose transfer dialog was opened last. The quote and payout requests
     * both send it as UserProfileId.
     */
    String beneficiary_userpfId;

    /**
     * Section holding charge and total. It is shown when a quote is requested and hidden again
     * when the amount is empty or the quote request errors.
     */
    private LinearLayout total_section;

    /**
     * Shared by the verify and payout calls. Each start stores a new dialog here, so a callback
     * dismisses the most recent one.
     */
    ProgressDialog progressDialog;

    private SessionManager mSessionManager;

    public CashDepositBenelistAdapter(List<CashDepositBenelistmodel> cashDepositBenelistmodels, Context context) {

        this.cashDepositBenelistmodels = cashDepositBenelistmodels;
        this.context=context;
    }

    @NonNull
    @Override
    public CashDepositBenelistAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing false for attachToRoot lets RecyclerView add the row itself, while the parent
        // still supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.casdeposit_beneficiar_list, parent, false);
        context = parent.getContext();

        return new CashDepositBenelistAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final CashDepositBenelistAdapter.MyViewHolder holder, int position) {

        // Session data is read again on each bind, so u_id and log_code reflect the login as it
        // stood at the most recent bind.
        prefs_register=context.getSharedPreferences("Register Details",Context.MODE_PRIVATE);
        mSessionManager=new SessionManager(context);
        u_id = mSessionManager.getLoginData().getUserId();
        log_code = mSessionManager.getLoginData().getLoginCode();

        // Final so the click listeners below capture this position's model, not whatever the
        // holder is later rebound to.
        final CashDepositBenelistmodel cashDepositBenelistmodel=cashDepositBenelistmodels.get(position);

        // Each value gets a fixed label prefix. A null field would show as the text "null" after
        // the label through string concatenation.
        holder.beni_name.setText("Beneficiary:"+cashDepositBenelistmodel.getName());
        holder.beni_email.setText("Email:"+cashDepositBenelistmodel.getEmail());
        holder.beni_mobile.setText("Mobile:"+cashDepositBenelistmodel.getMobile());
        holder.beni_bank_ifsc.setText("IFSC:"+cashDepositBenelistmodel.getIfsc());
        holder.beni_bank_account.setText("Bank A/C:"+cashDepositBenelistmodel.getBankAccount());
        holder.beni_date.setText("Date&Time:"+cashDepositBenelistmodel.getDate());

         // Only the exact text "Not Verified" shows the button, and any other value hides it. Both
         // branches set visibility because holders are reused, so a state left from an earlier row
         // would otherwise carry over.
         if (cashDepositBenelistmodel.getVerified().equals("Not Verified")){

             holder.bankverify_btn.setVisibility(View.VISIBLE);

         }else {

             holder.bankverify_btn.setVisibility(View.GONE);

         }

        // The listener is set anew on each bind. It posts this row's beneficiary id under the key
        // fa.
        holder.bankverify_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A non-cancelable spinner blocks input until a reply or an error dismisses it.
                progressDialog = new ProgressDialog(context);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please wait .....we are connecting your Bank");
                progressDialog.show();

                AndroidNetworking.post(RetrofitClient.baseUrl() + "user-app-v1/check_bank_ver")
                        .addBodyParameter("fa",cashDepositBenelistmodel.getBeneId())
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {

                                    // Here a good status is the string "1", unlike the payout and
                                    // charge replies, which use "success".
                                    if (response.getString("status").equals("1")){

                                        progressDialog.dismiss();

                                        String sMessage = response.getString("message");
                                        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                                        dialog.setTitleText(sMessage).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {

                                                // The broadcast is sent only when the user confirms
                                                // the alert, so a listener refreshes the list after
                                                // the result has been seen.
                                                Intent intent = new Intent("message_bene_intent");
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
// Broadcast the intent
                                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                                                // Hides the button on this holder at once, without
                                                // waiting for any list refresh.
                                                holder.bankverify_btn.setVisibility(View.GONE);
                                                sweetAlertDialog.dismiss();

                                            }
                                        });
                                        dialog.show();
                                    }

                                    else {

                                        // A non-"1" status still shows the server's message and
                                        // sends the same broadcast on confirm.
                                        progressDialog.dismiss();
                                        String sMessage = response.getString("message");
                                        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                                        dialog.setTitleText(sMessage).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {

                                                Intent intent = new Intent("message_bene_intent");
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
// Broadcast the intent
                                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                                                sweetAlertDialog.dismiss();
                                                // The button stays visible so the check can be run
                                                // again.
                                                holder.bankverify_btn.setVisibility(View.VISIBLE);

                                            }
                                        });
                                        dialog.show();

                                    }
                                } catch (JSONException e) {
                                    // A reply without the expected keys is only logged, and no
                                    // alert appears.
                                    e.printStackTrace();
                                }
                            }
                            @Override
                            public void onError(ANError error) {
                                // the dialog is not cancelable, so it must be closed on failure
                                progressDialog.dismiss();
                            }
                        });

            }
        });


        // Opens a fresh transfer dialog bound to this row's beneficiary.
        holder.transfer_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stored before the dialog is built, because the quote and payout requests read
                // this field, not the row's model.
                beneficiary_userpfId=cashDepositBenelistmodel.getBeneId();

                // A new dialog is created per click and styled with the app theme, and its layout
                // supplies every view looked up below.
                dialogMoneyTransfer = new Dialog(context,R.style.AppBaseTheme);
                dialogMoneyTransfer.setContentView(R.layout.transection_cashdrop);

                // These lookups repoint the shared fields at this dialog's views. An older
                // dialog's callbacks would therefore write into the newest one.
                b_name = dialogMoneyTransfer.findViewById(R.id.b_name);
                b_amount_num = dialogMoneyTransfer.findViewById(R.id.b_amount_num);
                dmt_charge = dialogMoneyTransfer.findViewById(R.id.dmt_charge);
                dmt_total=dialogMoneyTransfer.findViewById(R.id.dmt_total);
                b_remark = dialogMoneyTransfer.findViewById(R.id.b_remark);
                confm_btn= dialogMoneyTransfer.findViewById(R.id.confm_btn);
                total_section=dialogMoneyTransfer.findViewById(R.id.total_section);
                btn_submit_tr_money = dialogMoneyTransfer.findViewById(R.id.btn_submit_tr_money);
                ImageView backpress=dialogMoneyTransfer.findViewById(R.id.backpress);

                // A changed amount drops the quote and brings confirm back, so the amount sent is
                // always the one quoted.
                b_amount_num.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        dmt_charge.getText().clear();
                        dmt_total.getText().clear();
                        confm_btn.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                confm_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The amount text is sent exactly as typed. No numeric check happens
                        // before quoting.
                        String getOrgAmt = b_amount_num.getText().toString();

                        // An empty amount only hides the totals, and no request is made.
                        if (b_amount_num.getText().toString().isEmpty())
                        {
                            total_section.setVisibility(View.GONE);
                        }
                        else
                        {
                            // Blocks repeat quote requests. getCharge enables the button again once
                            // a reply or an error arrives, and a success also hides it. The total
                            // section is shown right away, before the charge arrives.
                            confm_btn.setEnabled(false);
                            getCharge(beneficiary_userpfId, getOrgAmt);
                            total_section.setVisibility(View.VISIBLE);

                        }
                    }


                });


                // Submit validates the form and, if it passes, sends the payout.
                btn_submit_tr_money.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Checks run in order and stop at the first empty field, marking it with
                        // an error. Charge and total stay empty until a quote succeeds, so a
                        // submit needs a current quote.
                        if (b_amount_num.getText().toString().isEmpty()) {

                            b_amount_num.setError("Field is Empty");

                        }

                        else  if (dmt_charge.getText().toString().isEmpty())
                        {

                            dmt_charge.setError("Field is Empty");

                        }

                        else if (dmt_total.getText().toString().isEmpty())
                        {

                            dmt_total.setError("Field is Empty");

                        }
                        else if (Integer.parseInt(b_amount_num.getText().toString()) >= 100) {

                            // Amounts of 100 or more are sent: 100 goes through, while 99 gets the
                            // minimum alert. Disabling submit stops a second payout while this one
                            // is in flight. Both reply branches and onError enable it again.
                            btn_submit_tr_money.setEnabled(false);

                            progressDialog = new ProgressDialog(context);
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Please wait .....we are connecting your Bank");
                            progressDialog.show();

                            // The payout carries the typed amount and remark plus the session ids
                            // and stored beneficiary id. The quoted charge and total themselves
                            // are not sent.
                            AndroidNetworking.post(RetrofitClient.baseUrl() + "user-app-v1/send-balance-payout")
                                    .addBodyParameter("UserId",u_id)
                                    .addBodyParameter("LoginCode", log_code)
                                    .addBodyParameter("UserProfileId", beneficiary_userpfId)
                                    .addBodyParameter("AddBalance", b_amount_num.getText().toString())
                                    .addBodyParameter("Remarks", b_remark.getText().toString())
                                    .setPriority(Priority.HIGH)
                                    .build()
                                    .getAsJSONObject(new JSONObjectRequestListener() {
                                        @Override
                                        public void onResponse(JSONObject response) {
                                            try {

                                                // Only the string "success" counts as accepted. Any
                                                // other status takes the error branch with the
                                                // server's message.
                                                if (response.getString("status").equals("success")){

                                                    btn_submit_tr_money.setEnabled(true);
                                                    progressDialog.dismiss();

                                                    response.getString("RESP_MSG");

                                                    // Clearing the quote means a further submit from
                                                    // this dialog is rejected until a new quote arrives.
                                                    dmt_charge.getText().clear();
                                                    dmt_total.getText().clear();

                                                    SweetAlertDialog dialog=new SweetAlertDialog(context,SweetAlertDialog.SUCCESS_TYPE);
                                                    dialog.setTitleText("Request Accepted")
                                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                                @Override
                                                                public void onClick(SweetAlertDialog sweetAlertDialog) {

                                                                    // The host hears message_subject_intent after the
                                                                    // alert is confirmed, on success and failure alike,
                                                                    // and then the transfer dialog closes.
                                                                    Intent intent = new Intent("message_subject_intent");
                                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
// Broadcast the intent
                                                                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                                                                    sweetAlertDialog.dismiss();

                                                                    dialogMoneyTransfer.dismiss();

                                                                }
                                                            }).show();

                                                }

                                                else {

                                                    btn_submit_tr_money.setEnabled(true);
                                                    progressDialog.dismiss();
                                                    // The failure text is read from the message key.
                                                    String sMessage=response.getString("message");

                                                    SweetAlertDialog dialog=new SweetAlertDialog(context,SweetAlertDialog.ERROR_TYPE);
                                                    dialog.setTitleText(sMessage)
                                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                                @Override
                                                                public void onClick(SweetAlertDialog sweetAlertDialog) {

                                                                    Intent intent = new Intent("message_subject_intent");
                                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
// Broadcast the intent
                                                                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                                                                    sweetAlertDialog.dismiss();

                                                                    // On failure the transfer dialog also closes, so a
                                                                    // retry starts again from the row with a new quote.
                                                                    dialogMoneyTransfer.dismiss();

                                                                }
                                                            }).show();

                                                }

                                            } catch (JSONException e){
                                                // A reply without the expected keys is only logged,
                                                // with no alert.
                                                e.printStackTrace();
                                            }

                                        }
                                        @Override
                                        public void onError(ANError error) {
                                            // the dialog is not cancelable, so it must be closed on failure
                                            btn_submit_tr_money.setEnabled(true);
                                            progressDialog.dismiss();
                                        }
                                    });




                        } else {

                            // Amounts under 100, including zero or negative ones, show this alert
                            // and send nothing.
                            final AlertDialog alertDialog = new AlertDialog.Builder(context).create();

                            alertDialog.setMessage("Minimum Amount Required 100 and above");
                            // The alert cannot be cancelled, so the user must press Ok to close
                            // it.
                            alertDialog.setCancelable(false);
                            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    alertDialog.dismiss();
                                } });

                            alertDialog.show();

                        }

                    }
                });

                backpress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the dialog without sending anything. The view fields keep
                        // pointing at it until the next dialog opens.
                        dialogMoneyTransfer.dismiss();
                    }
                });


                // Shown only after every listener is attached, so no input can arrive before the
                // handlers exist.
                dialogMoneyTransfer.show();
            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size.
        return cashDepositBenelistmodels.size();
    }

    /**
     * Clears charge and total before asking, so an old quote can't be submitted while a new one is
     * pending. The submit checks need both fields filled, and only a "success" reply here fills
     * them. Any other status leaves them empty, so submit keeps rejecting until a new quote.
     */
    private void getCharge(String beneficiary_userpfId, String getOrgAmt) {

        dmt_charge.getText().clear();
        dmt_total.getText().clear();

        // The quote request sends the same ids and amount fields as the payout.
        AndroidNetworking.post(RetrofitClient.baseUrl() + "user-app-v1/check_payout_charge")
                .addBodyParameter("UserId",u_id)
                .addBodyParameter("LoginCode", log_code)
                .addBodyParameter("AddBalance", getOrgAmt)
                .addBodyParameter("UserProfileId", beneficiary_userpfId)
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            if (response.getString("status").equals("success")){

                                // A good quote enables submit, whatever state an earlier payout
                                // left it in.
                                btn_submit_tr_money.setEnabled(true);
                                // The charge is read as an int and the total as a string. A reply
                                // with charge 10 and total "1010" fills the fields with "10" and
                                // "1010".
                                int charge=response.getInt("charge");
                                String chargewithtotal=response.getString("total");

                                dmt_charge.setText(String.valueOf(charge));
                                dmt_total.setText(chargewithtotal);

                                confm_btn.setEnabled(true);
                                // Hiding confirm leaves submit as the next step. Editing the
                                // amount clears the quote and brings confirm back.
                                confm_btn.setVisibility(View.GONE);

                                // Shown again here because it may have been hidden after an empty
                                // amount.
                                total_section.setVisibility(View.VISIBLE);


                            } else {
                                // Any other status shows the server's message, and confirm can ask again.
                                confm_btn.setEnabled(true);
                                new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE).setTitleText(response.getString("message")).show();
                            }

                        } catch (JSONException e){
                            e.printStackTrace();
                        }


                    }
                    @Override
                    public void onError(ANError error) {
                        // No quote: the empty total section goes, and confirm can ask again.
                        confm_btn.setEnabled(true);
                        total_section.setVisibility(View.GONE);
                    }
                });

    }

    /**
     * Holds one row's views, looked up once when the row is inflated so that each bind reuses
     * them.
     */
    public class MyViewHolder extends  RecyclerView.ViewHolder {

        TextView beni_name,beni_email,beni_mobile,beni_bank_account,beni_bank_ifsc,beni_date,verify_txt;
        Button bankverify_btn,vre_btn,transfer_btn;

        public MyViewHolder(View itemView) {

            super(itemView);

            // Each id must exist in the row layout that onCreateViewHolder inflates.
            beni_name=itemView.findViewById(R.id.beni_name);
            beni_email=itemView.findViewById(R.id.beni_email);
            beni_mobile=itemView.findViewById(R.id.beni_mobile);
            beni_bank_account=itemView.findViewById(R.id.beni_bank_account);
            beni_bank_ifsc=itemView.findViewById(R.id.beni_bank_ifsc);
            beni_date=itemView.findViewById(R.id.beni_date);

            // These are the two row buttons whose listeners onBindViewHolder sets on each bind.
            bankverify_btn = itemView.findViewById(R.id.bankverify_btn);
            transfer_btn = itemView.findViewById(R.id.transfer_btn);

        }
    }


}
