/*
 * Lists playlists in a dialog using row_dialog_playlist, showing each playlist's name and a cover
 * image taken from its first track. Each row's listMain carries its position as a tag, and
 * ViewHolder.onClick passes that position to OnPlaylistClickListner.onPlaylistOneClick. The
 * "iswhite" flag from Utility.getT picks both the placeholder drawables and the title colour.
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
import com.belbevan.databinding.RowDialogPlaylistBinding;
import com.belbevan.retrofit.model.PlaylistFetchData;
import com.belbevan.retrofit.model.Track;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PlaylistDialogAdapter extends RecyclerView.Adapter<PlaylistDialogAdapter.ViewHolder> {

    private OnPlaylistClickListner onPlaylistOneClickListerner;
    private Context context;

    private List<PlaylistFetchData> playlistArrayList;


    public PlaylistDialogAdapter(Context contextt, OnPlaylistClickListner adapterClickListner, List<PlaylistFetchData> Popularsongdata) {
        this.context = contextt;
        this.onPlaylistOneClickListerner = adapterClickListner;
        this.playlistArrayList = Popularsongdata;
    }

    private RowDialogPlaylistBinding mBinding;


    @Override
    public PlaylistDialogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_dialog_playlist, parent, false);
        return new PlaylistDialogAdapter.ViewHolder(mBinding, parent);


    }

    @Override
    public void onBindViewHolder(PlaylistDialogAdapter.ViewHolder holder, int position) {

        // Both views are made visible on every bind, whatever state the layout or a recycled
        // holder left them in.
        holder.mBinding.listMain.setVisibility(View.VISIBLE);
        holder.mBinding.title.setVisibility(View.VISIBLE);

        PlaylistFetchData playlistFetchData = playlistArrayList.get(position);
        holder.mBinding.title.setText(playlistFetchData.getName());

        // A null or empty track list falls through to the themed default image; otherwise only the
        // first track supplies the cover.
        if (playlistFetchData.getTrackList() != null && playlistFetchData.getTrackList().size() > 0) {
            Track track = playlistFetchData.getTrackList().get(0);

            // Same order as the track rows but with no thumb step and no round crop: picture, then
            // artist image, then default.
            if (!track.isPictureEmpty()) {

                // Absolute URLs are loaded as they are; a bare file name is appended to the fixed
                // media upload path.
                if (track.getPicture().contains("http")) {
                    Picasso.with(context).load(track.getPicture())
                            .placeholder(Utility.getT(context, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                            .into(holder.mBinding.img);
                } else {
                    Picasso.with(context).load("https://content.songstore.example/uploads/media/" + track.getPicture())
                            .placeholder(Utility.getT(context, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                            .into(holder.mBinding.img);
                }


            } else if ((track.getArtist() != null && track.getArtist().getImage() != null)) {
                // getImage being non-null decides this branch, but the URL test uses
                // getDirectImage; a relative value is built from getImage under the avatars path.
                if (track.getArtist().getDirectImage().contains("http")) {
                    Picasso.with(context).load(track.getArtist().getDirectImage())
                            .placeholder(Utility.getT(context, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                            .into(holder.mBinding.img);
                } else if ((track.getArtist() != null)) {
                    Picasso.with(context).load("https://content.songstore.example/uploads/avatars/" + track.getArtist().getImage())
                            .placeholder(Utility.getT(context, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                            .into(holder.mBinding.img);
                }
            } else {
                // A first track with neither a picture nor an artist image gets the themed default
                // drawable.
                Picasso.with(context).load(Utility.getT(context, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                        .into(holder.mBinding.img);
            }

        } else {
            Picasso.with(context).load(Utility.getT(context, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                    .into(holder.mBinding.img);
        }


        // The position is set on each bind so onClick reports the playlist currently shown in this
        // recycled row.
        holder.mBinding.listMain.setTag(position);

        // Light theme uses clrwtt for the title, dark theme uses white.
        if (Utility.getT(context, "iswhite")) {
            holder.mBinding.title.setTextColor(ContextCompat.getColor(context, R.color.clrwtt));
        } else {
            holder.mBinding.title.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

    }


    @Override
    public int getItemCount() {
        return playlistArrayList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RowDialogPlaylistBinding mBinding;

        public ViewHolder(RowDialogPlaylistBinding mBinding, ViewGroup parent) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
            this.mBinding.listMain.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            if (onPlaylistOneClickListerner != null) {
                // A null tag, meaning the view has not been bound yet, makes the click do nothing.
                if (v.getTag() != null) {
                    int pos = (int) v.getTag();
                    onPlaylistOneClickListerner.onPlaylistOneClick(pos);
                }
            }

        }
    }


    /**
     * The position passed in is an index into the list given to the constructor.
     */
    public interface OnPlaylistClickListner {
        void onPlaylistOneClick(int pos);

    }


}
