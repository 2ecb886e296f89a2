/*
 * Shows a list of AlbumData as rows with an image and a name, and passes row taps to a listener
 * the caller supplies. The listener is attached once, when each holder is created. Each bind
 * writes the adapter position into the tag of the row's clickable container, so the shared
 * listener can read the tag to find which album was tapped.
 */
package com.belbevan.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belbevan.R;
import com.belbevan.databinding.RowHomePlaylistBinding;
import com.belbevan.retrofit.model.explore.AlbumData;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AlbumSingleSongAdapter extends RecyclerView.Adapter<AlbumSingleSongAdapter.Viewholder> {

    /**
     * Holds the caller's list by reference and is indexed by adapter position, so edits to it
     * appear once the adapter is notified.
     */
    private List<AlbumData> moreAlbumDataList;
    private LayoutInflater inflater;
    private Context context;
    private View.OnClickListener onClickListener;
    private RowHomePlaylistBinding mBinding;

    public AlbumSingleSongAdapter(Context context, List<AlbumData> moreAlbumDataList, View.OnClickListener onClickListener) {
        this.context = context;
        this.moreAlbumDataList = moreAlbumDataList;
        this.onClickListener = onClickListener;
    }

    public AlbumSingleSongAdapter(Context context) {

    this.context=context;

    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The field keeps only the binding inflated last; each holder stores its own binding, and
        // that is the one binding reads.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_home_playlist, parent, false);
        return new Viewholder(mBinding, parent);
    }

    @Override
    public void onBindViewHolder(Viewholder holder, int position) {

        // The placeholder is default_white when Utility.getT(context, "iswhite") returns true and
        // default_black otherwise; it stays until Picasso has loaded the image.
        Picasso.with(context)
                .load(moreAlbumDataList.get(position).getImage())
                .placeholder(Utility.getT(context, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                .into(holder.mBinding.ivAlbumImage);

        holder.mBinding.tvArtistName.setText(moreAlbumDataList.get(position).getName());
        // The second text line is always hidden, so each row shows only the album name.
        holder.mBinding.tvSongName.setVisibility(View.GONE);
        holder.mBinding.listAlbumLlHomealbum.setTag(position);
    }

    @Override
    public int getItemCount() {
        return moreAlbumDataList.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        private RowHomePlaylistBinding mBinding;

        public Viewholder(RowHomePlaylistBinding mBinding, ViewGroup parent) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
            mBinding.listAlbumLlHomealbum.setOnClickListener(onClickListener);
        }
    }
}
