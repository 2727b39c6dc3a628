/*
 * Shows a list of ViewBankDetailsModel entries in a RecyclerView, one item_view_bank_details row
 * per entry. RecyclerView calls getItemCount for the row count, onCreateViewHolder when it needs a
 * new row view, and onBindViewHolder to fill a row for a position. MyViewHolder finds the ten
 * labels once, so each bind only sets text. The list is held by reference, so a caller that
 * changes it must then notify the adapter.
 */
package com.service.walletbust.ui.referralUser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.service.walletbust.R;

import java.util.ArrayList;

/**
 * One row per settlement bank: holder, account, bank, branch, IFSC, mobile, email, status, PAN and
 * date.
 */
public class ViewBankDetailsAdapter extends RecyclerView.Adapter<ViewBankDetailsAdapter.MyViewHolder> {

    private final Context context;
    /**
     * The caller's own list, not a copy; the row count and each row's text are read from it when
     * rows are bound.
     */
    private final ArrayList<ViewBankDetailsModel> viewBankDetailsModels;

    public ViewBankDetailsAdapter(Context context, ArrayList<ViewBankDetailsModel> viewBankDetailsModels) {
        this.context = context;
        this.viewBankDetailsModels = viewBankDetailsModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_view_bank_details, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // position lies in 0..getItemCount()-1, so get() returns this row's entry.
        ViewBankDetailsModel model = viewBankDetailsModels.get(position);
        // Each label is a fixed prefix plus the field; a null field prints as text, e.g. a missing
        // holder shows "Account Holder : null".
        holder.tv_account_holder.setText("Account Holder : " + model.getAccountHolder());
        holder.tv_account_no.setText("Account No : " + model.getAccountNo());
        holder.tv_bank_name.setText("Bank : " + model.getBankName());
        holder.tv_branch_name.setText("Branch : " + model.getBranchName());
        holder.tv_ifsc.setText("IFSC : " + model.getIfsc());
        holder.tv_mobile.setText("Mobile : " + model.getMobile());
        holder.tv_email.setText("Email : " + model.getEmail());
        holder.tv_account_status.setText("Status : " + model.getAccountStatus());
        holder.tv_pan_no.setText("PAN : " + model.getPanNo());
        holder.tv_date.setText("Date : " + model.getTnxDateTime());
    }

    @Override
    public int getItemCount() {
        return viewBankDetailsModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Found once per row view and reused whenever that view is rebound to another entry.
         */
        TextView tv_account_holder, tv_account_no, tv_bank_name, tv_branch_name, tv_ifsc, tv_mobile,
                tv_email, tv_account_status, tv_pan_no, tv_date;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_account_holder = itemView.findViewById(R.id.tv_account_holder);
            tv_account_no = itemView.findViewById(R.id.tv_account_no);
            tv_bank_name = itemView.findViewById(R.id.tv_bank_name);
            tv_branch_name = itemView.findViewById(R.id.tv_branch_name);
            tv_ifsc = itemView.findViewById(R.id.tv_ifsc);
            tv_mobile = itemView.findViewById(R.id.tv_mobile);
            tv_email = itemView.findViewById(R.id.tv_email);
            tv_account_status = itemView.findViewById(R.id.tv_account_status);
            tv_pan_no = itemView.findViewById(R.id.tv_pan_no);
            tv_date = itemView.findViewById(R.id.tv_date);
        }
    }
}
