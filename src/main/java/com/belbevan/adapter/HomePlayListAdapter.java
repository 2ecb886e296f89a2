/*
 * Shows each album as a row with its title above a nested horizontal list of that album's items.
 * Binding a row builds a new PlayListHomeAdapter over the album's data, with the row's Viewholder
 * as its click listener, and the Viewholder forwards each click to the listener given to this
 * adapter. The title color is fixed when a row is created, from the "iswhite" flag read through
 * Utility.getT. The "more" control gets the outer listener and a position tag but is set GONE on
 * every bind.
 */
package com.belbevan.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belbevan.R;
import com.belbevan.databinding.RowHomeSongsBinding;
import com.belbevan.retrofit.model.home.Albums;
import com.belbevan.utility.Utility;

import java.util.List;

public class HomePlayListAdapter extends RecyclerView.Adapter<HomePlayListAdapter.Viewholder> {

    private LayoutInflater inflater;
    private Context context;
    private List<Albums> albumDatas;
    private View.OnClickListener onClickListener;
    /**
     * Holds only the most recently inflated binding; each Viewholder keeps its own.
     */
    private RowHomeSongsBinding mBinding;
    private String type = "";

    public HomePlayListAdapter(String type, @NonNull Context context, List<Albums> albumDatas, View.OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
        this.albumDatas = albumDatas;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return albumDatas.size();
    }

    @Override
    public void onBindViewHolder(Viewholder holder, int position) {
        holder.bindData(position);
        // Runs after bindData, so the "more" control stays hidden even though bindData tagged it.
        holder.mBinding.rowHomeSongLlMore.setVisibility(View.GONE);
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_home_songs, parent, false);

        // Checked once per created row, so rows that are already built and recycled keep their
        // earlier color.
        if (Utility.getT(context, "iswhite")) {
            mBinding.rowHomeSongTv.setTextColor(ContextCompat.getColor(context, R.color.clrwt));
        } else {
            mBinding.rowHomeSongTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        return new Viewholder(mBinding, parent);
    }

    public class Viewholder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RowHomeSongsBinding mBinding;
        private PlayListHomeAdapter adapter;

        public Viewholder(RowHomeSongsBinding mBinding, ViewGroup parent) {
            super(mBinding.getRoot());

            this.mBinding = mBinding;
            // Goes straight to the outer listener, not through this holder's onClick.
            this.mBinding.rowHomeSongLlMore.setOnClickListener(onClickListener);
        }

        public RowHomeSongsBinding getmBinding() {
            return mBinding;
        }

        public void bindData(final int position) {
            mBinding.rowHomeSongTv.setText(albumDatas.get(position).getTitle());

            mBinding.rowHomeSongRv.setHasFixedSize(true);
            mBinding.rowHomeSongRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

            // A fresh nested adapter is made on every bind, so a recycled row never shows the
            // previous album's items.
            adapter = new PlayListHomeAdapter("playlist", context, albumDatas.get(position).getData(), this);
            mBinding.rowHomeSongRv.setAdapter(adapter);

            mBinding.rowHomeSongLlMore.setTag(position);
        }

        @Override
        public void onClick(View v) {

            // A null outer listener makes clicks from the nested list do nothing.
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        }
    }
}
