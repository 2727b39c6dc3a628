/*
 * Shows settlement report rows in a RecyclerView and reports taps by position. onCreateViewHolder
 * inflates item_settlement_report, MyViewHolder finds its five labels once, and onBindViewHolder
 * fills them from the MainArraySettlementItem at that position and sets a click listener on the
 * row. The listener hands the row's current adapter position to ItemClick, so the receiver looks
 * the item up in the same list it passed in.
 */
package com.service.walletbust.ui.report.settlementReport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.service.walletbust.R;
import com.service.walletbust.ui.report.settlementReport.models.MainArraySettlementItem;

import java.util.List;

/**
 * One row per settlement: date, amount, status, settlement type and account. A tap reports the
 * row's position to ItemClick.
 */
public class SettlementReportApdater extends RecyclerView.Adapter<SettlementReportApdater.MyViewHolder> {

    private final List<MainArraySettlementItem> settlementItems;
    private final Context context;
    /**
     * May be null; taps are then ignored.
     */
    private final ItemClick itemClick;

    public SettlementReportApdater(List<MainArraySettlementItem> settlementItems, Context context, ItemClick itemClick) {
        this.settlementItems = settlementItems;
        this.context = context;
        this.itemClick = itemClick;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_settlement_report, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        MainArraySettlementItem item = settlementItems.get(position);
        holder.tv_date.setText("Date : " + item.getTxnDateTime());
        holder.tv_amount.setText("Amount : " + item.getAmount());
        holder.tv_status.setText("Status : " + item.getAdminStatus());
        holder.tv_type.setText("Type : " + item.getSettlementType());
        holder.tv_account.setText("A/C : " + item.getAccountNo());
        // A new listener replaces the old one on every bind, since the same row view is reused for
        // other positions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time rather than using the bound position, because rows can shift
                // after binding; NO_POSITION means the row is being removed or layout is pending,
                // and such a tap is dropped.
                int pos = holder.getAdapterPosition();
                if (itemClick != null && pos != RecyclerView.NO_POSITION) {
                    itemClick.onClickItem(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return settlementItems.size();
    }

    /**
     * Implemented by the screen that owns the list; the position indexes the list given to this
     * adapter.
     */
    public interface ItemClick {
        void onClickItem(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_date, tv_amount, tv_status, tv_type, tv_account;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_settlement_date);
            tv_amount = itemView.findViewById(R.id.tv_settlement_amount);
            tv_status = itemView.findViewById(R.id.tv_settlement_status);
            tv_type = itemView.findViewById(R.id.tv_settlement_type);
            tv_account = itemView.findViewById(R.id.tv_settlement_account);
        }
    }
}
