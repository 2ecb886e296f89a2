/*
 * Binds a list of AlbumsData into rows of the row_home_playlist layout, showing each item's
 * description and name with text colours picked by the "iswhite" flag from Utility.getT, plus a
 * cover image loaded by Picasso. The type string given to the constructor decides which image each
 * row loads: "album", in any letter case, uses getImage, and any other value uses
 * getPlayListImage. Clicks on the row container or the description text reach the ViewHolder,
 * which passes them on to the listener given to the constructor. The container carries the
 * AlbumsData as its tag and the text view carries the row position, so the listener can tell which
 * item was hit.
 */
package com.belbevan.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belbevan.R;
import com.belbevan.databinding.RowHomePlaylistBinding;
import com.belbevan.retrofit.model.home.AlbumsData;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PlayListHomeAdapter extends RecyclerView.Adapter<PlayListHomeAdapter.ViewHolder> {

    private List<AlbumsData> albumData;
    private LayoutInflater inflater;
    private RowHomePlaylistBinding mBinding;
    private View.OnClickListener onClickListener;
    private int position;
    private Context context;
    private String type;


    /**
     * The list reference is stored as passed, and getItemCount reads its size on each call, so the
     * caller must notify the adapter after changing it.
     */
    public PlayListHomeAdapter(String type, Context context, List<AlbumsData>
            albumData, View.OnClickListener onClickListener) {
        this.type = type;
        this.context = context;
        this.albumData = albumData;
        this.onClickListener = onClickListener;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public PlayListHomeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_home_playlist, parent, false);
        return new PlayListHomeAdapter.ViewHolder(mBinding, parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The two clickable views carry different kinds of tag: the container holds the AlbumsData
        // object, while tvSongName holds an Integer position, set at the end of this method.
        holder.mBinding.listAlbumLlHomealbum.setTag(albumData.get(position));
        holder.mBinding.tvSongName.setText(albumData.get(position).getDescription());
        holder.mBinding.tvArtistName.setText(albumData.get(position).getName());

        // Both branches set both colours, so a recycled row never keeps the other theme's colour.
        if (Utility.getT(context, "iswhite")) {
            holder.mBinding.tvSongName.setTextColor(ContextCompat.getColor(context, R.color.clrwt));
            holder.mBinding.tvArtistName.setTextColor(ContextCompat.getColor(context, R.color.clrwt));
        } else {
            holder.mBinding.tvSongName.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.mBinding.tvArtistName.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        // type must be non-null or this call throws; the placeholder drawable follows the same
        // theme flag as the text.
        if (type.equalsIgnoreCase("album")) {
            Picasso.with(context).load(albumData.get(position).getImage())
                    .placeholder(Utility.getT(context, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                    .into(holder.mBinding.ivAlbumImage);
        } else {
            Picasso.with(context).load(albumData.get(position).getPlayListImage())
                    .placeholder(Utility.getT(context, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                    .into(holder.mBinding.ivAlbumImage);
        }

        // Reset on every bind because holders are reused for other positions.
        holder.mBinding.tvSongName.setTag(position);

    }

    @Override
    public int getItemCount() {
        return albumData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RowHomePlaylistBinding mBinding;

        public ViewHolder(RowHomePlaylistBinding mBinding, View view) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
            mBinding.listAlbumLlHomealbum.setOnClickListener(this);
            mBinding.tvSongName.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With a null listener, clicks on either view do nothing.
            if (onClickListener != null)
                onClickListener.onClick(v);


        }
    }
}
