/*
 * Shows a list of OtherRowData songs in row_recent_play rows with title, artist, a circular cover
 * image, a download-state icon and a "more" button. Cover images fall back from thumb to picture
 * to artist image to a themed default, and all of them pass through CircleTransform. Each bind
 * writes the position into the tags of the clickable views; ViewHolder.onClick reads them and
 * calls one of the two listener methods depending on which view was tapped. The two
 * updateIfRequired overloads change the like flag or the download status of one song found by id,
 * then rebind only that row.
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
import com.belbevan.retrofit.model.home.OtherRowData;
import com.belbevan.utility.CircleTransform;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TrendingSongAdapter extends RecyclerView.Adapter<TrendingSongAdapter.ViewHolder> {

    /**
     * Null is allowed; both click paths check it before calling.
     */
    private OnSongClickListerner onSongClickListerner;
    private Context context;
    private List<OtherRowData> songArrayList;
    private LayoutInflater inflater;
    private RowRecentPlayBinding mBinding;
    /**
     * Passed as the first argument of both listener calls; its value starts at -1.
     */
    int posr = -1;


    /**
     * The list is held by reference; updateIfRequired writes into its items directly.
     */
    public TrendingSongAdapter(Context context, OnSongClickListerner onSongClickListerner, List<OtherRowData> songArrayList) {
        this.context = context;
        this.onSongClickListerner = onSongClickListerner;
        this.songArrayList = songArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_recent_play, parent, false);
        return new ViewHolder(mBinding, parent);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Read once and reused, so every field below comes from the same item.
        OtherRowData song = songArrayList.get(position);
        holder.mBinding.rowPopularSongTvTitle.setText(song.getTitle());
        if (song.getArtist() != null)
            holder.mBinding.rowPopularSongTvArtist.setText(song.getArtist().getRealname());
        else
            holder.mBinding.rowPopularSongTvArtist.setText("");

        // The "iswhite" flag picks the colour set for both texts and the tint of the more icon.
        if (Utility.getT(context, "iswhite")) {

            holder.mBinding.rowPopularSongTvTitle.setTextColor(ContextCompat.getColor(context,R.color.clrwtt));
            holder.mBinding.rowPopularSongTvArtist.setTextColor(ContextCompat.getColor(context,R.color.clrwt));
            holder.mBinding.ivMore.setColorFilter(ContextCompat.getColor(context,R.color.clrwtt));

        } else {
            holder.mBinding.rowPopularSongTvTitle.setTextColor(ContextCompat.getColor(context,R.color.white));
            holder.mBinding.rowPopularSongTvArtist.setTextColor(ContextCompat.getColor(context,R.color.white));
            holder.mBinding.rowPopularSongTvArtist.setAlpha(.85f);
            holder.mBinding.ivMore.setColorFilter(ContextCompat.getColor(context,R.color.white));

        }
        // Only the first available source is loaded, each with the themed placeholder and a
        // circular crop.
        if (!song.isThumbEmpty()) {
            Picasso.with(context)
                    .load(song.getThumb())
                    .placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b)
                    .transform(new CircleTransform())
                    .into(holder.mBinding.rowPopularSongTvImage);

        }else
        if (!song.isPictureEmpty()) {
            Picasso.with(context)
                    .load(song.getPicture())
                    .placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b)
                    .transform(new CircleTransform())
                    .into(holder.mBinding.rowPopularSongTvImage);


        } else if (song.getArtist() != null && song.getArtist().getImage() != null) {
            Picasso.with(context)
                    .load(song.getArtist().getImage())
                    .placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b)
                    .transform(new CircleTransform())
                    .into(holder.mBinding.rowPopularSongTvImage);

        } else {
            // The default drawable is still loaded through Picasso so that CircleTransform crops
            // it the same way as remote images.
            Picasso.with(context)
                    .load(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b)
                    .placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b)
                    .transform(new CircleTransform())
                    .into(holder.mBinding.rowPopularSongTvImage);
        }
        // The views that receive clicks carry the position in their tag, since onClick reads it
        // with an int cast.
        holder.mBinding.ivMore.setTag(position);
        holder.mBinding.rowPopularSongTvArtist.setTag(position);
        holder.mBinding.listSongMain.setTag(position);


        // Status 1 shows the downloaded icon, 0 or 2 show the progress icon, and any other value
        // hides the icon, which also clears it on a recycled row.
        if (song.getStatus() == 1) {
            holder.mBinding.imgD.setVisibility(View.VISIBLE);
            holder.mBinding.imgD.setImageResource(R.drawable.ic_downloaded);
        } else if (song.getStatus() == 0 || song.getStatus() == 2) {
            holder.mBinding.imgD.setVisibility(View.VISIBLE);
            holder.mBinding.imgD.setImageResource(R.drawable.download_progress);
        } else {
            holder.mBinding.imgD.setVisibility(View.GONE);
        }
    }

    /**
     * Linear scan for the first song whose id equals mSongId; only that item's like flag changes
     * and only its row is rebound. With no match nothing happens, and strViewType plays no part in
     * the result.
     */
    public void updateIfRequired(int mSongId, boolean liked, String strViewType) {

        for (int i = 0; i < songArrayList.size(); i++) {

            if (songArrayList.get(i).getId() == mSongId) {

                songArrayList.get(i).setLiked(liked);
                notifyItemChanged(i);
                // Stops at the first match, so duplicate ids after it keep their old value.
                break;
            }
        }
    }

    /**
     * Same search as the other overload, but it stores i as the song's status, which
     * onBindViewHolder maps to the download icon: for example i = 1 shows the downloaded icon.
     */
    public void updateIfRequired(int mSongId, int i) {

        for (int j = 0; j < songArrayList.size(); j++) {

            if (songArrayList.get(j).getId() == mSongId) {

                songArrayList.get(j).setStatus(i);

                notifyItemChanged(j);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return songArrayList.size();
    }


    /**
     * Both methods receive posr first and the tapped view's stored position second.
     */
    public interface OnSongClickListerner {
        void onSongClick(int position, int isAd);

        void onSongMoreClickRp(int position, int viewId);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RowRecentPlayBinding mBinding;

        public ViewHolder(RowRecentPlayBinding mBinding, ViewGroup viewgroup) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
            mBinding.ivMore.setOnClickListener(this);
            mBinding.listSongMain.setOnClickListener(this);
            // Taps on llr are forwarded to the more button, so they reach onClick with ivMore as
            // the view and take the more-menu path.
            mBinding.llr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mBinding.ivMore.performClick();
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Any view other than ivMore takes the song-click path; in this holder that is
            // listSongMain.
            if (v == mBinding.ivMore) {
                if (onSongClickListerner != null) {
                    int position = (int) v.getTag();
                    onSongClickListerner.onSongMoreClickRp(posr, position);
                }
            } else {
                if (onSongClickListerner != null) {
                    int position = (int) v.getTag();
                    onSongClickListerner.onSongClick(posr, position);
                }
            }
        }


    }
}
