/*
 * Lists the features of one premium plan as rows of an icon and a text, read from a
 * PremiumPlan.PremiumPlanList array. The owner passes the array in through setItems, and each bind
 * reads it by index.
 */
package com.belbevan.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.belbevan.R;
import com.belbevan.databinding.RowPremiumPlanListBinding;
import com.belbevan.retrofit.model.PremiumPlan;

public class PremiumPlanListAdapter extends RecyclerView.Adapter<PremiumPlanListAdapter.ViewHolder> {


    private final Context context;
    private PremiumPlan.PremiumPlanList[] items;

    public PremiumPlanListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the reference and sends no notify call, so it must run before RecyclerView first
     * asks for a count; getItemCount reads items.length and has no null guard.
     */
    public void setItems(PremiumPlan.PremiumPlanList[] items) {
        this.items = items;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewHolder holder;
        RowPremiumPlanListBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_premium_plan_list, viewGroup, false);
        holder = new ViewHolder(mBinding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // The value from getIcon is used as a drawable resource id.
        viewHolder.mBinding.ivIcon.setImageResource(items[position].getIcon());
        viewHolder.mBinding.tvText.setText(items[position].getText());
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final RowPremiumPlanListBinding mBinding;

        ViewHolder(@NonNull RowPremiumPlanListBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }
    }


}
