/*
 * Shows the liked songs in row_recent_play rows and reports taps to the listener by adapter
 * position. The caller's list is updated in place by updateIfRequired, which redraws just the
 * changed row. Drawing and click wiring go through TrackRow, as in the other track adapters.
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
import com.belbevan.retrofit.model.LikeData;

import java.util.ArrayList;

/**
 * The liked songs (Favourites).
 */
public class LikeSongAdapter extends RecyclerView.Adapter<LikeSongAdapter.ViewHolder> {
    private Context context;
    private OnLikeSongClickListerner listener;
    /**
     * Held by reference from the caller, so the updates below change the caller's list as well.
     */
    private ArrayList<LikeData> songArrayList;

    public LikeSongAdapter(Context context, OnLikeSongClickListerner listener, ArrayList<LikeData> songArrayList) {
        this.context = context;
        this.listener = listener;
        this.songArrayList = songArrayList;
    }

    /**
     * Every callback gets the adapter position of the tapped row.
     */
    public interface OnLikeSongClickListerner {
        void onLikeMoreClick(int position);

        void onSongClick(int position);

        void onArtistClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder((RowRecentPlayBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_recent_play, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LikeData song = songArrayList.get(position);
        // Image precedence is the song thumbnail, then its simple picture, then the artist image
        // when the artist has a thumbnail or a non-blank image; otherwise bind gets null.
        String url = null;
        if (!song.isThumbEmpty()) {
            url = song.getThumb();
        } else if (!song.isPictureEmpty()) {
            url = song.getSimplePicture();
        } else if (song.getArtist() != null && (!song.getArtist().isThumbEmpty() || !TrackRow.blank(song.getArtist().image))) {
            url = song.getArtist().getImage();
        }
        // The artist name falls back to an empty string and a null download status to -1.
        TrackRow.bind(context, holder.mBinding, position, song.getTitle(),
                song.getArtist() != null ? song.getArtist().getRealname() : "", url,
                song.getStatus() != null ? song.getStatus() : -1);
    }

    @Override
    public int getItemCount() {
        return songArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RowRecentPlayBinding mBinding;

        public ViewHolder(RowRecentPlayBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            TrackRow.listen(binding, this);
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored without a listener. The position is read from the view's tag, which
            // must hold an Integer.
            if (listener == null) return;
            int position = (Integer) view.getTag();
            // ivMore maps to onLikeMoreClick and every other tapped view to onSongClick.
            if (view == mBinding.ivMore) {
                listener.onLikeMoreClick(position);
            } else {
                listener.onSongClick(position);
            }
        }
    }

    /** Changes and redraws the first song with this id only. */
    public void updateIfRequired(int trackId, boolean like, String totalLikes) {
        // Scans in list order and stops at the first id match; an id not in the list changes
        // nothing.
        for (int i = 0; i < songArrayList.size(); i++) {
            if (songArrayList.get(i).getId() == trackId) {
                songArrayList.get(i).setLiked(like);
                songArrayList.get(i).setTotallikes(totalLikes);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Sets the download status of the first song with this id and redraws only that row; no match
     * leaves the list untouched.
     */
    public void updateIfRequired(int trackId, int downloadStatus) {
        for (int i = 0; i < songArrayList.size(); i++) {
            if (songArrayList.get(i).getId() == trackId) {
                songArrayList.get(i).setStatus(downloadStatus);
                notifyItemChanged(i);
                break;
            }
        }
    }
}
