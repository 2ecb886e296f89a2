/*
 * Supplies ten fixed shimmer_list placeholder rows to a RecyclerView; the rows hold no data, so
 * binding does nothing.
 */
package com.belbevan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belbevan.R;

public class ShimmerListAdapter extends RecyclerView.Adapter<ShimmerListAdapter.Viewholder> {

    private LayoutInflater inflater;

    public ShimmerListAdapter(@NonNull Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.shimmer_list, parent, false);
        return new Viewholder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The count is constant and tied to no data, so the list always shows ten placeholder
        // rows.
        return 10;
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        public Viewholder(View view) {
            super(view);
        }
    }
}
