/*
 * Shows a list of EarningReportModel levels in a RecyclerView, one item_earning_report row each
 * with level, active count and earning. onCreateViewHolder inflates a row and MyViewHolder finds
 * its three labels once. onBindViewHolder fills them from the entry at the row's position, and
 * getItemCount returns the size of the caller's list, which is held by reference.
 */
package com.service.walletbust.ui.report.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.service.walletbust.R;
import com.service.walletbust.ui.report.EarningReportModel;

import java.util.ArrayList;

/**
 * One row per team level: level, active members and earning.
 */
public class EarningReportAdapter extends RecyclerView.Adapter<EarningReportAdapter.MyViewHolder> {

    private final Context context;
    private final ArrayList<EarningReportModel> earningReportModels;

    public EarningReportAdapter(Context context, ArrayList<EarningReportModel> earningReportModels) {
        this.context = context;
        this.earningReportModels = earningReportModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives correct layout params while leaving the
        // adding of the row to RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_earning_report, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        EarningReportModel earningReportModel = earningReportModels.get(position);
        // Values are shown exactly as the server strings, e.g. level "1", active "5" and earning
        // "250" give "Level : 1", "Active : 5" and "Earning : 250".
        holder.tv_level.setText("Level : " + earningReportModel.getLevel());
        holder.tv_active.setText("Active : " + earningReportModel.getActive());
        holder.tv_earning.setText("Earning : " + earningReportModel.getEarning());
    }

    @Override
    public int getItemCount() {
        return earningReportModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_level, tv_active, tv_earning;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_level = itemView.findViewById(R.id.tv_level);
            tv_active = itemView.findViewById(R.id.tv_active);
            tv_earning = itemView.findViewById(R.id.tv_earning);
        }
    }
}
