/*
 * Shows a genre's tracks in row_recent_play rows and reports taps to the listener by adapter
 * position. Like the other track adapters, it draws through TrackRow. Its updateIfRequired methods
 * change the caller's list in place and redraw only the changed row.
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
import com.belbevan.retrofit.model.genrictracks.GenresDataBean;

import java.util.ArrayList;

/**
 * A genre's tracks.
 */
public class MoreTrackAdapter extends RecyclerView.Adapter<MoreTrackAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference from the caller, so the updates below change the caller's list too.
     */
    private ArrayList<GenresDataBean> songArrayList;
    private OnSongClickListerner listener;

    public MoreTrackAdapter(Context context, ArrayList<GenresDataBean> songArrayList, OnSongClickListerner listener) {
        this.context = context;
        this.songArrayList = songArrayList;
        this.listener = listener;
    }

    /**
     * Every callback gets the adapter position of the tapped row.
     */
    public interface OnSongClickListerner {
        void onSongClick(int position);

        void onSongMoreClick(int position);

        void onArtistClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder((RowRecentPlayBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_recent_play, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GenresDataBean track = songArrayList.get(position);
        // Image precedence is a non-blank thumb field, then the picture passed through
        // TrackRow.media, then the artist's direct image when the artist has a non-blank thumbnail
        // or image; otherwise bind gets null.
        String url = null;
        if (!TrackRow.blank(track.thumb)) {
            url = track.getThumb();
        } else if (!TrackRow.blank(track.getPicture())) {
            url = TrackRow.media(track.getPicture());
        } else if (track.getArtist() != null && (!TrackRow.blank(track.getArtist().image_thumb) || !TrackRow.blank(track.getArtist().image))) {
            url = track.getArtist().getDirectImage();
        }
        // Without an artist, the name shown is an empty string.
        TrackRow.bind(context, holder.mBinding, position, track.getTitle(),
                track.getArtist() != null ? track.getArtist().getRealname() : "", url, track.getStatus());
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
            // ivMore maps to onSongMoreClick and every other tapped view to onSongClick.
            if (view == mBinding.ivMore) {
                listener.onSongMoreClick(position);
            } else {
                listener.onSongClick(position);
            }
        }
    }

    /** Changes and redraws the first track with this id only. */
    public void updateIfRequired(int trackId, boolean like, String totalLikes) {
        // Stops at the first track with this id, sets its like flag and count, and redraws just
        // that row; an unknown id does nothing.
        for (int i = 0; i < songArrayList.size(); i++) {
            if (songArrayList.get(i).getId() == trackId) {
                songArrayList.get(i).setLiked(like);
                songArrayList.get(i).setTotallikes(totalLikes);
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void updateIfRequired(int trackId, int downloadStatus) {
        // Same first-match scan for the download status; only the matching row is redrawn.
        for (int i = 0; i < songArrayList.size(); i++) {
            if (songArrayList.get(i).getId() == trackId) {
                songArrayList.get(i).setStatus(downloadStatus);
                notifyItemChanged(i);
                break;
            }
        }
    }
}
