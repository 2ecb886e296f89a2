/*
 * Binds a list of playlists into RecyclerView rows using data binding, and renders a null entry as
 * an "add playlist" row instead. A playlist row shows its name, a song count and a cover image.
 * The cover comes from the first track's picture, or else that track's artist image, or else a
 * themed default drawable. Clicks go through the ViewHolder to an OnPlaylistClickListner: the
 * playlist area reports the position read from its view tag, and the add area reports a create
 * request. The list given to the constructor is kept by reference and grown in place by adList.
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
import com.belbevan.databinding.RowMyPlaylistBinding;
import com.belbevan.retrofit.model.PlaylistFetchData;
import com.belbevan.retrofit.model.Track;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyPlaylistAdapter extends RecyclerView.Adapter<MyPlaylistAdapter.ViewHolder> {

    private Context context;
    private List<PlaylistFetchData> playlistArrayList;
    private OnPlaylistClickListner onPlaylistOneClickListerner;
    /**
     * Holds the binding from the most recent onCreateViewHolder call only; each ViewHolder keeps
     * its own binding, and that is the one onBindViewHolder uses.
     */
    private RowMyPlaylistBinding mBinding;

    public MyPlaylistAdapter(Context context,
                             OnPlaylistClickListner onPlaylistOneClickListerner,
                             List<PlaylistFetchData> playlistArrayList) {
        this.context = context;
        this.onPlaylistOneClickListerner = onPlaylistOneClickListerner;
        this.playlistArrayList = playlistArrayList;
    }

    /**
     * Appends to the same list passed to the constructor but does not notify the RecyclerView, so
     * callers must issue a notify call before the new rows appear.
     */
    public void adList(List<PlaylistFetchData> trackFetchData) {
        playlistArrayList.addAll(trackFetchData);
    }

    @Override
    public MyPlaylistAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //create view
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.row_my_playlist, parent, false);

        ViewHolder mViewHolder = new ViewHolder(mBinding, parent);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(MyPlaylistAdapter.ViewHolder holder, int position) {
        // A null element marks the add-playlist slot, so only llAdd is shown, and title and count
        // become INVISIBLE so they keep their layout space. Both branches set every visibility
        // because a recycled holder may still carry the other state.
        if (playlistArrayList.get(position) == null) {
            holder.mBinding.llAdd.setVisibility(View.VISIBLE);
            holder.mBinding.listMain.setVisibility(View.GONE);
            holder.mBinding.title.setVisibility(View.INVISIBLE);
            holder.mBinding.count.setVisibility(View.INVISIBLE);
        } else {
            holder.mBinding.llAdd.setVisibility(View.GONE);
            holder.mBinding.listMain.setVisibility(View.VISIBLE);
            holder.mBinding.title.setVisibility(View.VISIBLE);
            holder.mBinding.count.setVisibility(View.VISIBLE);
            PlaylistFetchData playlistFetchData = playlistArrayList.get(position);
            holder.mBinding.title.setText(playlistFetchData.getName());
            int defaultImage = R.drawable.default_black;

            // The count and cover come from the track list. A list of 3 tracks shows "3 Songs" and
            // uses track 0's artwork, while a null or empty list shows "0 Songs" with the default
            // drawable.
            if (playlistFetchData.getTrackList() != null && playlistFetchData.getTrackList().size() > 0) {
                holder.mBinding.count.setText(playlistFetchData.getTrackList().size() + " Songs");
                Track track = playlistFetchData.getTrackList().get(0);
                if (!track.isPictureEmpty()) {
                    // A picture value containing "http" is loaded as a full URL; any other value
                    // is treated as a file name and appended to the fixed media uploads prefix.
                    if (track.getPicture().contains("http"))
                        Picasso.with(context)
                                .load(track.getPicture())
                                .placeholder(Utility.getT(context, "iswhite") ? R.drawable.default_white : defaultImage)
                                .into(holder.mBinding.img);
                    else
                        Picasso.with(context)
                                .load("https://media-cdn.example/uploads/media/" + track.getPicture())
                                .placeholder(Utility.getT(context, "iswhite") ? R.drawable.default_white : defaultImage)
                                .into(holder.mBinding.img);
                } else if (track.getArtist() != null && track.getArtist().getImage() != null
                        ) {
                    // This branch is entered when the artist's getImage is non-null;
                    // getDirectImage then decides between loading a full URL and appending the
                    // image name to the avatars prefix.
                    if (track.getArtist().getDirectImage().contains("http"))
                        Picasso.with(context)
                                .load(track.getArtist().getDirectImage())
                                .placeholder(Utility.getT(context, "iswhite") ? R.drawable.default_white : defaultImage)
                                .into(holder.mBinding.img);
                    else
                        Picasso.with(context).load("https://media-cdn.example/uploads/avatars/" +
                                (track.getArtist() == null ? "" : track.getArtist().getImage()))
                                .placeholder(Utility.getT(context, "iswhite") ? R.drawable.default_white : defaultImage)
                                .into(holder.mBinding.img);
                } else {
                    // With neither a track picture nor an artist image, the themed placeholder
                    // drawable itself is loaded as the image.
                    Picasso.with(context).load(Utility.getT(context, "iswhite") ? R.drawable.default_white : defaultImage).into(holder.mBinding.img);
                }
            } else {
                Picasso.with(context).load(Utility.getT(context, "iswhite") ? R.drawable.default_white : defaultImage).into(holder.mBinding.img);
                holder.mBinding.count.setText(0 + " Songs");
            }
            // Stores the adapter position on the clickable view so ViewHolder.onClick can report
            // it; it is rewritten on every bind because holders are recycled.
            holder.mBinding.listMain.setTag(position);

            // Text colors follow the same "iswhite" flag as the placeholders: white-theme colors
            // when it is set, plain white otherwise.
            if (Utility.getT(context, "iswhite")) {
                holder.mBinding.title.setTextColor(ContextCompat.getColor(context, R.color.clrwtt));
                holder.mBinding.count.setTextColor(ContextCompat.getColor(context, R.color.clrwt));
            } else {
                holder.mBinding.title.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.mBinding.count.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
        }
    }


    @Override
    public int getItemCount() {
        return playlistArrayList.size();
    }

    /**
     * Declared as an inner class so onClick can reach the adapter's listener field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RowMyPlaylistBinding mBinding;

        public ViewHolder(RowMyPlaylistBinding mBinding, ViewGroup parent) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
            // Listeners are attached once per holder, not on every bind; onClick tells the two
            // views apart by their id.
            this.mBinding.listMain.setOnClickListener(this);
            this.mBinding.llAdd.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks are dropped when no listener was given. Any view other than list_main, which
            // here can only be llAdd, is reported as a create request.
            if (onPlaylistOneClickListerner != null) {
                if (v.getId() == R.id.list_main) {
                    int position = (int) v.getTag();
                    onPlaylistOneClickListerner.onPlaylistOneClick(position);
                } else
                    onPlaylistOneClickListerner.onCreateClick();

            }
        }
    }

    /**
     * Callback for the two row actions: opening the playlist at an adapter position, or starting a
     * new playlist from the add row.
     */
    public interface OnPlaylistClickListner {
        void onPlaylistOneClick(int position);

        void onCreateClick();
    }
}
