/*
 * Binds a list of Track objects into rows that show the title, one artist name shared by all rows,
 * a circular cover image and a download-state icon. Taps on a row, on the artist view or on the
 * "more" control are reported to an OnSongClickListerner, using the position stored in the tapped
 * view's tag. Colors and image placeholders follow the "iswhite" flag from Utility.getT, which is
 * checked again on every bind. Each updateIfRequired method changes a matching Track in place and
 * has RecyclerView re-bind only that row.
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
import com.belbevan.databinding.RowRecentPlayBinding;
import com.belbevan.retrofit.model.Track;
import com.belbevan.utility.CircleTransform;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LatestSongAdapter extends RecyclerView.Adapter<LatestSongAdapter.ViewHolder> {
    private Context context;
    private List<Track> allTrack;
    private RowRecentPlayBinding mBinding;
    private LayoutInflater inflater;
    private OnSongClickListerner onSongClickListerner;
    /**
     * Shown as the artist text of every row, whatever the track's own artist is.
     */
    private String artistname;

    public LatestSongAdapter(Context context, List<Track> allTrack, OnSongClickListerner onSongClickListerner,String artistname) {
        this.context = context;
        this.allTrack= allTrack;
        this.onSongClickListerner=onSongClickListerner;
        this.artistname=artistname;

    }

    /**
     * Each callback receives the adapter position that was stored as a view tag during the last
     * bind.
     */
    public interface OnSongClickListerner {
        void onlatestSongClick(int position);

        void onlatestArtistclick(int position);

        void onlatestSongMoreClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwritten on each inflate; every ViewHolder keeps its own binding.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_recent_play, parent, false);
        return new ViewHolder(mBinding, parent);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Track track=allTrack.get(position);

        holder.mBinding.rowPopularSongTvTitle.setText(allTrack.get(position).getTitle());
        holder.mBinding.rowPopularSongTvArtist.setText(artistname
        );
        // Tags are reset on every bind, so a recycled view reports the row it currently shows;
        // ViewHolder.onClick casts them back to Integer.
        holder.mBinding.ivMore.setTag(position);
        holder.mBinding.rowPopularSongTvArtist.setTag(position);
        holder.mBinding.listSongMain.setTag(position);
        if (Utility.getT(context, "iswhite")) {
            holder.mBinding.rowPopularSongTvTitle.setTextColor(ContextCompat.getColor(context, R.color.clrwtt));
            holder.mBinding.rowPopularSongTvArtist.setTextColor(ContextCompat.getColor(context, R.color.clrwt));
            holder.mBinding.ivMore.setColorFilter(ContextCompat.getColor(context, R.color.clrwtt));
        } else {
            holder.mBinding.rowPopularSongTvTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.mBinding.rowPopularSongTvArtist.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.mBinding.rowPopularSongTvArtist.setAlpha(0.85f);
            holder.mBinding.ivMore.setColorFilter(ContextCompat.getColor(context, R.color.white));
        }
        // Image fallback order: thumb, song picture, artist image, placeholder
        if (!track.isThumbEmpty()) {
            // A thumb, when present, is loaded as given, with no URL prefix added.
            Picasso.with(context).load(track.getThumb()).placeholder((Utility.getT(context, "iswhite")) ?
                    R.drawable.song_thumb_w : R.drawable.song_thumb_b).transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);

        } else {
            if (!track.isPictureEmpty()) {
                // A picture that contains "http" is treated as a full URL; otherwise it is a file
                // name appended to the media uploads prefix.
                if (track.getPicture().contains("http")) {

                    Picasso.with(context)
                            .load(track.getPicture())
                            .placeholder((Utility.getT(context, "iswhite")) ?
                                    R.drawable.song_thumb_w : R.drawable.song_thumb_b).transform(new CircleTransform())
                            .into(holder.mBinding.rowPopularSongTvImage);
                } else {
                    Picasso.with(context)
                            .load("https://s3.eu-central-1.amazonaws.com/content.example/uploads/media/" + track.getPicture())
                            .placeholder((Utility.getT(context, "iswhite")) ?
                                    R.drawable.song_thumb_w : R.drawable.song_thumb_b).transform(new CircleTransform())
                            .into(holder.mBinding.rowPopularSongTvImage);

                }

            } else {
                // With no picture, the artist image is tried: the direct image if it contains
                // "http", otherwise the artist image name appended to the avatars prefix.
                if( track.getArtist()!=null && track.getArtist().getImage()!=null) {
                    if (track.getArtist().getDirectImage().contains("http")) {
                        Picasso.with(context)
                                .load(track.getArtist().getDirectImage())
                                .placeholder((Utility.getT(context, "iswhite")) ?
                                        R.drawable.song_thumb_w : R.drawable.song_thumb_b) .transform(new CircleTransform())
                                .into(holder.mBinding.rowPopularSongTvImage);
                    } else {
                        if (track.getArtist() != null) {
                            Picasso.with(context)
                                    .load("https://s3.eu-central-1.amazonaws.com/content.example/uploads/avatars/" + track.getArtist().getImage())
                                    .placeholder((Utility.getT(context, "iswhite")) ?
                                            R.drawable.song_thumb_w : R.drawable.song_thumb_b)
                                    .transform(new CircleTransform())
                                    .into(holder.mBinding.rowPopularSongTvImage);
                        }
                    }
                }else{
                    // With no image source at all, the theme's placeholder drawable is loaded
                    // itself, still cropped to a circle.
                    Picasso.with(context)
                            .load((Utility.getT(context, "iswhite")) ?
                                    R.drawable.song_thumb_w : R.drawable.song_thumb_b).transform(new CircleTransform())
                            .into(holder.mBinding.rowPopularSongTvImage);

                }

            }
        }

        // Status 1 shows the downloaded icon, and 0 or 2 show the progress icon; any other value,
        // for example 3, hides the icon.
        if (allTrack.get(position).getStatus() == 1) {
            holder.mBinding.imgD.setImageResource(R.drawable.ic_downloaded);
            holder.mBinding.imgD.setVisibility(View.VISIBLE);
        } else if (track.getStatus() == 0 || track.getStatus() == 2) {
            holder.mBinding.imgD.setVisibility(View.VISIBLE);
            holder.mBinding.imgD.setImageResource(R.drawable.download_progress);
        } else {
            holder.mBinding.imgD.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return allTrack.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RowRecentPlayBinding mBinding;

        public ViewHolder(RowRecentPlayBinding mBinding, ViewGroup parent) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
            // Both views share this holder as listener, and onClick tells them apart by identity.
            this.mBinding.ivMore.setOnClickListener(this);
            this.mBinding.listSongMain.setOnClickListener(this);
            // A tap on llr is routed through ivMore.performClick, so it reports
            // onlatestSongMoreClick with ivMore's position tag.
            this.mBinding.llr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mBinding.ivMore.performClick();
                }
            });
        }

        @Override
        public void onClick(View view) {
            if (view == mBinding.ivMore) {
                if (onSongClickListerner != null) {
                    // Assumes onBindViewHolder has already tagged the view; an untagged view would
                    // fail on the unboxing cast.
                    int position = (Integer) view.getTag();
                    onSongClickListerner.onlatestSongMoreClick(position);
                }
            }

            else if (view == mBinding.rowPopularSongTvArtist) {
                if (onSongClickListerner != null) {
                    int position = (Integer) view.getTag();
                    onSongClickListerner.onlatestArtistclick(position);
                }
            } else {
                // Any other view, here listSongMain, reports a plain song click.
                if (onSongClickListerner != null) {
                    int position = (Integer) view.getTag();
                    onSongClickListerner.onlatestSongClick(position);
                }
            }
        }
    }

    /**
     * Scans the list for the first track whose id matches and updates only that one; if no id
     * matches, nothing changes and no row is refreshed.
     */
    public void updateIfRequired(int trackId, boolean status, String totalLikes) {
        for (int i = 0; i < allTrack.size(); i++) {
            if (allTrack.get(i).getId() == trackId) {
                allTrack.get(i).setLiked(status);
                allTrack.get(i).setTotallikes(totalLikes);
                // Makes RecyclerView re-run onBindViewHolder for row i only.
                notifyItemChanged(i);
                break;
            }
        }
    }


    /**
     * Uses the same first-match scan; the new status is read by onBindViewHolder, so, for example,
     * setting 1 switches that row to the downloaded icon.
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
