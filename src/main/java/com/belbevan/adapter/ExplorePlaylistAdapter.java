package com.belbevan.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belbevan.R;
import com.belbevan.databinding.RowExplorePlaylistBinding;
import com.belbevan.retrofit.model.home.AlbumsData;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * <h1>ExplorePlaylistAdapter</h1>
 * Adapter that shows the explore playlists
 */

public class ExplorePlaylistAdapter extends RecyclerView.Adapter<ExplorePlaylistAdapter.ViewHolder> {
    private RowExplorePlaylistBinding mBinding;
    private int position;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference, so adList appends to the caller's list as well.
     */
    private List<AlbumsData> albumData;

    private View.OnClickListener onClickListener;


    /**
     * this method used to get Constructor
     */
    public ExplorePlaylistAdapter(Context context, List<AlbumsData> albumData, View.OnClickListener onClickListener) {
        this.context = context;
        this.albumData = albumData;
        this.onClickListener = onClickListener;
        this.inflater = LayoutInflater.from(context);
    }


    /**
     * Appends the given playlists to the shown ones
     *
     * @param albumData playlists to add
     */
    public void adList(List<AlbumsData> albumData) {
        // No change notification is sent here; the caller has to refresh the view after appending.
        this.albumData.addAll(albumData);
    }

    /**
     * {@link RecyclerView.Adapter} method used to get ViewHolder instance
     *
     * @param parent   ViewGroup
     * @param viewType int
     * @return ViewHolder class instance
     */
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_explore_playlist, parent,
                false);
        return new ViewHolder(mBinding, parent);
    }


    /**
     * {@link RecyclerView.Adapter} method that binds ViewHolder at position
     *
     * @param holder   ViewHolder to bind
     * @param position int
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The row tag carries the playlist itself while the name view's tag carries its position,
        // so the shared click listener can tell them apart by the tapped view.
        holder.mBinding.listAlbumLlHomealbum.setTag(albumData.get(position));
        // The description goes in the song-name view and the name in the artist view.
        holder.mBinding.tvSongName.setText(albumData.get(position).getDescription());
        holder.mBinding.tvArtistName.setText(albumData.get(position).getName());

        // The placeholder follows the "iswhite" flag and shows until the playlist image loads.
        Picasso.with(context).load(albumData.get(position).getPlayListImage())
                .placeholder(Utility.getT(context, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                .into(holder.mBinding.ivAlbumImage);
        holder.mBinding.tvSongName.setTag(position);

        // Colours are reset on every bind because recycled rows keep the last row's colours.
        if (Utility.getT(context, "iswhite")) {
            holder.mBinding.tvSongName.setTextColor(ContextCompat.getColor(context, R.color.clrwt));
            holder.mBinding.tvArtistName.setTextColor(ContextCompat.getColor(context, R.color.clrwt));
        } else {
            holder.mBinding.tvSongName.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.mBinding.tvArtistName.setTextColor(ContextCompat.getColor(context, R.color.white));

        }

    }

    /**
     * {@link RecyclerView.Adapter} method return count of items
     *
     * @return number of playlists
     */
    @Override
    public int getItemCount() {
        return albumData.size();
    }

    /**
     * View holder class used to handel click event
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RowExplorePlaylistBinding mBinding;

        public ViewHolder(RowExplorePlaylistBinding mBinding, View view) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
            mBinding.listAlbumLlHomealbum.setOnClickListener(this);
            mBinding.tvSongName.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps on either view go to the one listener passed in; with none, taps are ignored.
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
        }
    }
}
