/*
 * Shows an album's tracks in row_recent_play rows and reports taps to the listener by adapter
 * position. The list belongs to the caller and is changed in place by the updateIfRequired
 * methods, which redraw only the changed row. The artist name on every row comes from the single
 * Artist given to setArtist, not from each track. Row drawing and click wiring go through
 * TrackRow.
 */
package com.belbevan.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belbevan.R;
import com.belbevan.databinding.RowRecentPlayBinding;
import com.belbevan.retrofit.model.Track;
import com.belbevan.retrofit.model.explore.Artist;

import java.util.ArrayList;

/**
 * An album's tracks; every row shows the album artist set with setArtist.
 */
public class AlbumListDataAdapter extends RecyclerView.Adapter<AlbumListDataAdapter.ViewHolder> {
    private Context context;
    private ArrayList<Track> allTrack;
    private OnAlbumListClickListerner listener;
    /**
     * Album artist shared by all rows; while it is null, the artist name is empty.
     */
    private Artist artist;

    public AlbumListDataAdapter(Context context, ArrayList<Track> allTrack, OnAlbumListClickListerner listener) {
        this.context = context;
        this.allTrack = allTrack;
        this.listener = listener;
    }

    /**
     * Every callback gets the adapter position of the tapped row.
     */
    public interface OnAlbumListClickListerner {
        void onAlbumListClick(int position);

        void onArtistListClick(int position);

        void onSongClick(int position);
    }

    public void setArtist(Artist artist) {
        this.artist = artist;
        // A full redraw is needed because every row shows this artist.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder((RowRecentPlayBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_recent_play, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Track track = allTrack.get(position);
        // Image precedence is the track thumbnail, then its picture passed through TrackRow.media,
        // then the track artist's direct image; if none applies, a null URL goes to bind.
        String url = null;
        if (!track.isThumbEmpty()) {
            url = track.getThumb();
        } else if (!track.isPictureEmpty()) {
            url = TrackRow.media(track.getPicture());
        } else if (track.getArtist() != null && track.getArtist().getImage() != null) {
            url = track.getArtist().getDirectImage();
        }
        TrackRow.bind(context, holder.mBinding, position, track.getTitle(), artist != null ? artist.getRealname() : "", url, track.getStatus());
    }

    @Override
    public int getItemCount() {
        return allTrack.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RowRecentPlayBinding mBinding;

        public ViewHolder(RowRecentPlayBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            TrackRow.listen(binding, this);
            // The album artist's name opens that artist.
            binding.rowPopularSongTvArtist.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener, taps are ignored. The position comes from the tapped view's tag,
            // so the tag must hold an Integer.
            if (listener == null) return;
            int position = (Integer) view.getTag();
            // ivMore maps to onAlbumListClick, the artist text to onArtistListClick, and every
            // other tapped view to onSongClick.
            if (view == mBinding.ivMore) {
                listener.onAlbumListClick(position);
            } else if (view == mBinding.rowPopularSongTvArtist) {
                listener.onArtistListClick(position);
            } else {
                listener.onSongClick(position);
            }
        }
    }

    /** Changes and redraws the first track with this id only. */
    public void updateIfRequired(int trackId, boolean like, String totalLikes) {
        // This is a linear scan by id; with no match, nothing changes or redraws.
        for (int i = 0; i < allTrack.size(); i++) {
            if (allTrack.get(i).getId() == trackId) {
                allTrack.get(i).setLiked(like);
                allTrack.get(i).setTotallikes(totalLikes);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Same scan for the download status: only the first track with this id is updated and redrawn,
     * and an unknown id does nothing.
     */
    public void updateIfRequired(int trackId, int downloadStatus) {
        for (int i = 0; i < allTrack.size(); i++) {
            if (allTrack.get(i).getId() == trackId) {
                allTrack.get(i).setStatus(downloadStatus);
                notifyItemChanged(i);
                break;
            }
        }
    }
}
