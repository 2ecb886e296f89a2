/*
 * Shows Track rows in row_recent_play_ad: a title, the artist's real name, a round thumbnail, a
 * download-state icon and, on every Const.Ad_Row-th row, a banner ad placed in llAd. The image
 * source falls through thumb, picture, artist image and then a themed default drawable. The three
 * clickable views carry the row position as their tag, and ViewHolder.onClick maps them to the
 * three OnSongClickListerner callbacks. Both updateIfRequired overloads find the first track with
 * a given id in the shared list, change its like or download state, and call notifyItemChanged so
 * that onBindViewHolder redraws only that row.
 */
package com.belbevan.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.belbevan.R;
import com.belbevan.databinding.RowRecentPlayAdBinding;
import com.belbevan.retrofit.model.Track;
import com.belbevan.util.Const;
import com.belbevan.utility.CircleTransform;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PlayListTrackAdapter extends RecyclerView.Adapter<PlayListTrackAdapter.ViewHolder> {

    private List<Track> allTrack;
    private LayoutInflater inflater;
    private OnSongClickListerner onSongClickListerner;
    private Context context;
    private String artistname;

    public PlayListTrackAdapter(Context contextt, List<Track> recentlyplayedsongData, OnSongClickListerner onSongClickListerner, String artistname) {
        this.context = contextt;
        this.allTrack = recentlyplayedsongData;
        this.onSongClickListerner = onSongClickListerner;
        this.artistname = artistname;
    }

    private RowRecentPlayAdBinding mBinding;

    @Override
    public PlayListTrackAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_recent_play_ad, parent, false);
        return new PlayListTrackAdapter.ViewHolder(mBinding, parent);
    }

    @Override
    public void onBindViewHolder(PlayListTrackAdapter.ViewHolder holder, int position) {
        // track and allTrack.get(position) are the same element; both forms are used below.
        Track track = allTrack.get(position);

        holder.mBinding.rowPopularSongTvTitle.setText(allTrack.get(position).getTitle());

        // A track with no artist gets an empty artist line, and onClick then treats taps on that
        // line as song clicks.
        if (allTrack.get(position).getArtist() != null) {
            holder.mBinding.rowPopularSongTvArtist.setText(allTrack.get(position).getArtist().getRealname());
        } else {
            holder.mBinding.rowPopularSongTvArtist.setText("");
        }

        // The positions are set on every bind because holders are recycled, and onClick casts
        // these tags back to int.
        holder.mBinding.ivMore.setTag(position);
        holder.mBinding.rowPopularSongTvArtist.setTag(position);
        holder.mBinding.llSong.setTag(position);


        // The light theme uses clrwtt for the title and the more icon and clrwt for the artist
        // line; the dark theme uses white throughout, with the artist line faded to 0.85 alpha.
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

        // Priority order is thumb, then picture, then artist image, then default; every branch
        // applies CircleTransform so the image is drawn round.
        if (!track.isThumbEmpty()) {
            Picasso.with(context).load(track.getThumb())
                    .placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b)
                    .transform(new CircleTransform())
                    .into(holder.mBinding.rowPopularSongTvImage);
        } else if (!track.isPictureEmpty()) {

            // A value containing "http" is loaded as it is; any other value is taken as a file
            // name and appended to the fixed media upload path, so "a.jpg" becomes that path
            // followed by "a.jpg".
            if (track.getPicture().contains("http")) {
                Picasso.with(context).load(track.getPicture())
                        .placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b)
                        .transform(new CircleTransform())
                        .into(holder.mBinding.rowPopularSongTvImage);
            } else {
                Picasso.with(context).load("https://content.songstore.example/uploads/media/" + track.getPicture())
                        .placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b)
                        .transform(new CircleTransform())
                        .into(holder.mBinding.rowPopularSongTvImage);
            }


        } else if ((track.getArtist() != null && track.getArtist().getImage() != null)) {
            // Entry to this branch depends on getImage being non-null, but the absolute-URL test
            // and load use getDirectImage; a relative value is built from getImage under the
            // avatars upload path.
            if (track.getArtist().getDirectImage().contains("http")) {
                Picasso.with(context).load(track.getArtist().getDirectImage())
                        .placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b)
                        .transform(new CircleTransform())
                        .into(holder.mBinding.rowPopularSongTvImage);
            } else if ((track.getArtist() != null)) {
                Picasso.with(context).load("https://content.songstore.example/uploads/avatars/" + track.getArtist().getImage())
                        .placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b)
                        .transform(new CircleTransform())
                        .into(holder.mBinding.rowPopularSongTvImage);
            }
        } else {
            // With no image source at all, the themed drawable is loaded through Picasso so it
            // gets the same round crop as remote images.
            Picasso.with(context).load(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b)
                    .transform(new CircleTransform())
                    .into(holder.mBinding.rowPopularSongTvImage);
        }


        // Status 1 shows the downloaded icon, 0 or 2 show the progress icon, and any other value
        // hides it; both visible branches set VISIBLE again so a recycled row that was hidden
        // shows the icon.
        if (allTrack.get(position).getStatus() == 1) {
            holder.mBinding.imgD.setImageResource(R.drawable.ic_downloaded);
            holder.mBinding.imgD.setVisibility(View.VISIBLE);
        } else if (track.getStatus() == 0 || track.getStatus() == 2) {
            holder.mBinding.imgD.setVisibility(View.VISIBLE);
            holder.mBinding.imgD.setImageResource(R.drawable.download_progress);
        } else {
            holder.mBinding.imgD.setVisibility(View.GONE);
        }


        // Counting rows from one, every Ad_Row-th row gets an ad; for example, if Const.Ad_Row is
        // 5, positions 4, 9 and 14 qualify.
        if ((position + 1) % Const.Ad_Row == 0) {
            // The GONE check stops a rebind of a holder that already shows an ad from stacking a
            // second AdView into llAd.
            if (holder.mBinding.llAd.getVisibility() == View.GONE) {
                holder.mBinding.llAd.setVisibility(View.VISIBLE);
                AdView adView = new AdView(context);
                adView.setAdSize(AdSize.SMART_BANNER);
                adView.setAdUnitId(context.getResources().getString(R.string.banner_ad_id3));
                holder.mBinding.llAd.addView(adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        } else {
            // Non-ad rows drop any AdView left from a previous binding and hide the container, so
            // the check above builds a new one when the holder next lands on an ad row.
            holder.mBinding.llAd.removeAllViews();
            holder.mBinding.llAd.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        return allTrack.size();
    }

    /**
     * Linear search by id that stops at the first match; an unknown id changes nothing and
     * triggers no redraw.
     */
    public void updateIfRequired(int id, boolean isliked, String totallikes) {
        for (int i = 0; i < allTrack.size(); i++) {
            if (allTrack.get(i).getId() == id) {
                allTrack.get(i).setLiked(isliked);
                allTrack.get(i).setTotallikes(totallikes);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * The new status feeds the icon choice in onBindViewHolder once notifyItemChanged rebinds the
     * row.
     */
    public void updateIfRequired(int id, int status) {
        for (int i = 0; i < allTrack.size(); i++) {
            if (allTrack.get(i).getId() == id) {

                Log.e("ptit", "status" + status);
                allTrack.get(i).setStatus(status);
                notifyItemChanged(i);
                break;
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RowRecentPlayAdBinding mBinding;

        public ViewHolder(RowRecentPlayAdBinding mBinding, ViewGroup parent) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;

            this.mBinding.ivMore.setOnClickListener(this);
            this.mBinding.llSong.setOnClickListener(this);
            this.mBinding.rowPopularSongTvArtist.setOnClickListener(this);
            // Tapping the wider llr area behaves like tapping the more button and ends in
            // onSongMoreClick.
            this.mBinding.llr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBinding.ivMore.performClick();
                }
            });

        }

        @Override
        public void onClick(View v) {


            // Views are told apart by identity; llSong, the artist line of a row without an
            // artist and any other view fall through to onSongClick.
            if (v == mBinding.ivMore) {
                if (onSongClickListerner != null) {
                    // The cast relies on the Integer tag set in onBindViewHolder; the position is
                    // the one captured at the last bind.
                    int pos = (int) v.getTag();
                    onSongClickListerner.onSongMoreClick(pos);
                }

            } else if (v == mBinding.rowPopularSongTvArtist && allTrack.get((int) v.getTag()).getArtist() != null) {
                if (onSongClickListerner != null) {
                    int pos = (int) v.getTag();
                    onSongClickListerner.onArtistclick(pos);
                }
            } else {
                if (onSongClickListerner != null) {
                    int pos = (int) v.getTag();
                    onSongClickListerner.onSongClick(pos);
                }
            }


        }
    }


    /**
     * Each callback receives the bound row position as an index into the adapter's track list.
     */
    public interface OnSongClickListerner {
        void onSongClick(int pos);

        void onArtistclick(int pos);

        void onSongMoreClick(int pos);
    }


}
