/*
 * Shows the tracks of a user playlist as RecyclerView rows, each with a title, an artist name, a
 * circular image, a download status icon and a cancel button. onBindViewHolder fills a row from
 * songArrayList and stores the row position as a tag on the clickable views. The ViewHolder's
 * onClick reads that tag back and forwards it to OnSongClickListerner, while the cancel button
 * calls deleteFromPlayList on the hosting PlaylistSongsActivity. Both updateIfRequired overloads
 * change a track in the shared list by id and ask RecyclerView to rebind just that row.
 */
package com.belbevan.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belbevan.PlaylistSongsActivity;
import com.belbevan.R;
import com.belbevan.databinding.RowSongsUserPlaylistBinding;
import com.belbevan.retrofit.model.Track;
import com.belbevan.utility.CircleTransform;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PlaylistSongAdapter extends RecyclerView.Adapter<PlaylistSongAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so updates made by updateIfRequired also change the list the
     * caller passed in.
     */
    private final List<Track> songArrayList;
    private Context context;
    private OnSongClickListerner onSongClickListerner;
    private RowSongsUserPlaylistBinding mBinding;


    public PlaylistSongAdapter(Context context, OnSongClickListerner onSongClickListerner, List<Track> songArrayList) {
        this.context = context;
        this.onSongClickListerner = onSongClickListerner;
        this.songArrayList = songArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_songs_user_playlist, parent, false);
        return new ViewHolder(mBinding, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.mBinding.rowPopularSongTvTitle.setText(songArrayList.get(position).getTitle());

        // The empty-string branch matters because holders are recycled: without it, a track with
        // no artist would keep the name of the track the row showed before.
        if (songArrayList.get(position).getArtist() != null)
            holder.mBinding.rowPopularSongTvArtist.setText(songArrayList.get(position).getArtist().getRealname());
        else
            holder.mBinding.rowPopularSongTvArtist.setText("");

        // These tags carry the bound position to ViewHolder.onClick, which casts them back to int.
        holder.mBinding.ivMore.setTag(position);
        holder.mBinding.rowPopularSongTvArtist.setTag(position);
        holder.mBinding.listSongMain.setTag(position);

        holder.mBinding.ivCancel.setVisibility(View.VISIBLE);

        // Colours are chosen per row from Utility.getT(context, "iswhite"): when true, the title
        // and both icons use clrwtt and the artist uses clrwt; otherwise all four use white and
        // the artist line is dimmed to 85% opacity.
        if (Utility.getT(context, "iswhite")) {
            holder.mBinding.rowPopularSongTvTitle.setTextColor(ContextCompat.getColor(context, R.color.clrwtt));
            holder.mBinding.rowPopularSongTvArtist.setTextColor(ContextCompat.getColor(context, R.color.clrwt));
            holder.mBinding.ivMore.setColorFilter(ContextCompat.getColor(context, R.color.clrwtt));
            holder.mBinding.ivCancel.setColorFilter(ContextCompat.getColor(context, R.color.clrwtt));
        } else {
            holder.mBinding.rowPopularSongTvTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.mBinding.rowPopularSongTvArtist.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.mBinding.rowPopularSongTvArtist.setAlpha(0.85f);
            holder.mBinding.ivMore.setColorFilter(ContextCompat.getColor(context, R.color.white));
            holder.mBinding.ivCancel.setColorFilter(ContextCompat.getColor(context, R.color.white));
        }


        // The context must be a PlaylistSongsActivity, or the cast throws ClassCastException on
        // tap; the id and position passed belong to the position this row was bound with.
        holder.mBinding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((PlaylistSongsActivity) context).deleteFromPlayList(songArrayList.get(position).getId(), position);
            }
        });


        // The image source falls through in order: thumb, then picture, then artist image. For
        // example, an empty thumb with picture "cover.jpg" takes the second branch, and because
        // the name has no "http" it is appended to the media upload path; a picture that already
        // contains "http" is loaded as given.
        Track track = songArrayList.get(position);
        if (!track.isThumbEmpty()) {
            Picasso.with(context).load(track.getThumb()).placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b).transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
        } else if (!track.isPictureEmpty()) {
            if (track.getPicture().contains("http")) {
                Picasso.with(context).load(track.getPicture()).placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b).transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
            } else {
                Picasso.with(context).load("https://assets.example/uploads/media/" + track.getPicture()).placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b).transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
            }
        } else if (track.getArtist() == null || track.getArtist().getImage() == null) {
            Picasso.with(context).load(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b).transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
        } else if (track.getArtist() != null && track.getArtist().getDirectImage().contains("http")) {
            Picasso.with(context).load(track.getArtist().getDirectImage()).placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b).transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
        } else if (track.getArtist() != null) {
            Picasso.with(context).load("https://assets.example/uploads/avatars/" + track.getArtist().getImage()).placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b).transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
        }
        // Status 1 shows the downloaded icon, 0 and 2 show the progress drawable, and any other
        // value, such as 3, hides the icon with GONE so it takes no space.
        if (track.getStatus() == 1) {
            holder.mBinding.imgD.setImageResource(R.drawable.ic_downloaded);
            holder.mBinding.imgD.setVisibility(View.VISIBLE);
        } else if (track.getStatus() == 0 || track.getStatus() == 2) {
            holder.mBinding.imgD.setVisibility(View.VISIBLE);
            holder.mBinding.imgD.setImageResource(R.drawable.download_progress);
        } else {
            holder.mBinding.imgD.setVisibility(View.GONE);
        }

    }

    /**
     * The position argument is compared with each track's id. The scan stops at the first match,
     * updates the liked state and like count in place, and rebinds only that row; if no id
     * matches, nothing changes.
     */
    public void updateIfRequired(int position, boolean isLiked, String totalLikes) {
        for (int i = 0; i < songArrayList.size(); i++) {
            if (songArrayList.get(i).getId() == position) {
                songArrayList.get(i).setLiked(isLiked);
                songArrayList.get(i).setTotallikes(totalLikes);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Uses the same id lookup as the like overload but stores a new download status, which
     * onBindViewHolder then maps to the icon shown.
     */
    public void updateIfRequired(int position, int status) {
        for (int i = 0; i < songArrayList.size(); i++) {
            if (songArrayList.get(i).getId() == position) {
                songArrayList.get(i).setStatus(status);
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return songArrayList.size();
    }

    public interface OnSongClickListerner {
        void onSongClick(int position);

        void onArtistClick(int position);

        void onMoreClick(int position);
    }

    /**
     * Listeners are attached once per holder rather than on every bind, so the holder takes its
     * position from the view tags instead.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RowSongsUserPlaylistBinding mBinding;


        public ViewHolder(RowSongsUserPlaylistBinding mBinding, ViewGroup parent) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;

            this.mBinding.ivMore.setOnClickListener(this);
            this.mBinding.listSongMain.setOnClickListener(this);
            // Taps on llm and llc are forwarded with performClick, so they run the same handlers
            // as ivMore and ivCancel, including the cancel listener set during binding.
            this.mBinding.llm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mBinding.ivMore.performClick();
                }
            });
            this.mBinding.llc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mBinding.ivCancel.performClick();
                }
            });


        }

        /**
         * Dispatch is by view identity: the artist text goes to onArtistClick, ivMore to
         * onMoreClick, and any other view registered here, i.e. listSongMain, to onSongClick.
         * Nothing is called when no listener was given.
         */
        @Override
        public void onClick(View v) {
            int position;
            if (v == mBinding.rowPopularSongTvArtist) {
                if (onSongClickListerner != null) {
                    position = (int) v.getTag();
                    onSongClickListerner.onArtistClick(position);
                }
            } else if (v == mBinding.ivMore) {
                if (onSongClickListerner != null) {
                    position = (int) v.getTag();
                    onSongClickListerner.onMoreClick(position);
                }
            } else {
                if (onSongClickListerner != null) {
                    position = (int) v.getTag();
                    onSongClickListerner.onSongClick(position);
                }
            }
        }
    }

}
