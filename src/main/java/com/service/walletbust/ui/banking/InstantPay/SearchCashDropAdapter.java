/*
 * Shows each AepsBankModel in the given list as one row inflated from item_search_bank, with its
 * getNAME() text in tv_bank_name. The rows hold no click handling.
 */
package com.service.walletbust.ui.banking.InstantPay;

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
 * The bank search results: one bank name per row. Taps are read by the caller's
 * RecyclerTouchListener.
 */
public class SearchCashDropAdapter extends RecyclerView.Adapter<SearchCashDropAdapter.MyViewHolder> {

    private final ArrayList<AepsBankModel> aepsBankModels;
    private final Context context;

    public SearchCashDropAdapter(ArrayList<AepsBankModel> aepsBankModels, Context context) {
        // Keeps the caller's list itself, so notifyDataSetChanged shows its current contents.
        this.aepsBankModels = aepsBankModels;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; passing
        // the parent lets the row's layout parameters apply.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_search_bank, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // RecyclerView only passes a position below getItemCount(), and a null name shows as empty
        // text.
        holder.tv_bank_name.setText(aepsBankModels.get(position).getNAME());
    }

    @Override
    public int getItemCount() {
        return aepsBankModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_bank_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The view is looked up once per holder rather than on every bind.
            tv_bank_name = itemView.findViewById(R.id.tv_bank_name);
        }
    }
}
