/*
 * Lists track search results in row_recent_play rows, each with a title, an artist name, a
 * circular Picasso image and a download marker. onBindViewHolder fills a row from the item at its
 * position and stores that position in the tags of the more button, the artist line and the row.
 * The ViewHolder turns taps on those views into OnSongClickListerner calls carrying that position.
 * The updateIfRequired methods update the first item whose id matches and redraw only that row.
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
import com.belbevan.retrofit.model.SearchData;
import com.belbevan.utility.CircleTransform;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SearchSongListAdapter extends RecyclerView.Adapter<SearchSongListAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<SearchData> data;
    private OnSongClickListerner onSongClickListerner;
    /**
     * Binding from the latest onCreateViewHolder call only; binding code uses each holder's own
     * copy instead.
     */
    private RowRecentPlayBinding mBinding;

    /**
     * Each callback gets the adapter position read from the tapped view's tag.
     */
    public interface OnSongClickListerner {
        void onSongClick(int pos);

        void onMoreClick(int pos);

        void onArtistclick(int pos);
    }

    /**
     * The ArrayList is kept by reference as a List, so updates through updateIfRequired change the
     * caller's items.
     */
    public SearchSongListAdapter(Context context, ArrayList<SearchData> data, OnSongClickListerner onSongClickListerner) {
        this.context = context;
        this.data = data;
        this.onSongClickListerner = onSongClickListerner;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_recent_play, parent, false);
        return new ViewHolder(mBinding, parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SearchData searchData = data.get(position);
        // The title is set even when null, while the artist line is set to empty when the item has
        // no artist.
        holder.mBinding.rowPopularSongTvTitle.setText(data.get(position).getTitle());
        if (data.get(position).getArtist() != null)
            holder.mBinding.rowPopularSongTvArtist.setText(data.get(position).getArtist().getRealname());
        else
            holder.mBinding.rowPopularSongTvArtist.setText("");
        // Same fallback order as the top-search rows: thumb, then picture, then the artist image,
        // then the placeholder. Values containing "http" are loaded as they are, and any other
        // value is appended to the upload path.
        if (!searchData.isThumbEmpty()) {
            Picasso.with(context).load(searchData.getThumb()).placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b)
                    .transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
        } else {
            if (!searchData.isPictureEmpty()) {
                if (searchData.getPicture().contains("http")) {
                    Picasso.with(context).load(searchData.getPicture()).placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b)
                            .transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
                } else {
                    Picasso.with(context).load("https://content.songstore.example/" + "uploads/media/" + searchData.getPicture())
                            .placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b)
                            .transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
                }
            } else {
                if (searchData.getArtist() != null && searchData.getArtist().getImage() != null) {
                    // The http test reads getDirectImage, while the relative path below is built
                    // from getImage.
                    if (searchData.getArtist().getDirectImage().contains("http")) {
                        Picasso.with(context).load(searchData.getArtist().getDirectImage()).placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b)
                                .transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
                    } else {
                        if (searchData.getArtist() != null) {
                            Picasso.with(context).load("https://content.songstore.example/" + "uploads/avatars/" + searchData.getArtist().getImage())
                                    .placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b)
                                    .transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
                        }
                    }
                } else {
                    Picasso.with(context).load(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b)
                            .transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
                }
            }
        }


        // Colors are applied after the image request is started; the 0.85 alpha on the artist line
        // is set only in the non-white branch.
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

        // Status 1 shows the downloaded icon, 0 or 2 the progress drawable, and any other value
        // hides the marker.
        if (searchData.getStatus() == 1) {
            holder.mBinding.imgD.setImageResource(R.drawable.ic_downloaded);
            holder.mBinding.imgD.setVisibility(View.VISIBLE);
        } else if (searchData.getStatus() == 0 || searchData.getStatus() == 2) {
            holder.mBinding.imgD.setVisibility(View.VISIBLE);
            holder.mBinding.imgD.setImageResource(R.drawable.download_progress);
        } else {
            holder.mBinding.imgD.setVisibility(View.GONE);
        }

        // The artist line also gets the position, because onClick reads it to look up the item's
        // artist.
        holder.mBinding.ivMore.setTag(position);
        holder.mBinding.rowPopularSongTvArtist.setTag(position);
        holder.mBinding.listSongMain.setTag(position);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RowRecentPlayBinding mBinding;

        /**
         * itemView is not used; the row root comes from the binding.
         */
        public ViewHolder(RowRecentPlayBinding mBinding, View itemView) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
            this.mBinding.ivMore.setOnClickListener(this);
            this.mBinding.listSongMain.setOnClickListener(this);
            this.mBinding.rowPopularSongTvArtist.setOnClickListener(this);
            // Taps on llr are sent through ivMore, so they reach onMoreClick.
            this.mBinding.llr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mBinding.ivMore.performClick();
                }
            });
        }

        /**
         * ivMore goes to onMoreClick, the artist line of a row with an artist goes to
         * onArtistclick, and any other view goes to onSongClick. Nothing is reported without a
         * listener.
         */
        @Override
        public void onClick(View view) {
            if (view == mBinding.ivMore) {
                if (onSongClickListerner != null) {
                    // Any exception from the tag cast or from onMoreClick is caught and dropped
                    // here; the other two paths have no such catch.
                    try {
                        int pos = (int) view.getTag();
                        onSongClickListerner.onMoreClick(pos);
                    } catch (Exception e) {
                    }
                }
            } else if (view == mBinding.rowPopularSongTvArtist && data.get((int) view.getTag()).getArtist() != null) {
                if (onSongClickListerner != null) {
                    int pos = (int) view.getTag();
                    onSongClickListerner.onArtistclick(pos);
                }
            } else {
                if (onSongClickListerner != null) {
                    int pos = (int) view.getTag();
                    onSongClickListerner.onSongClick(pos);
                }
            }
        }
    }

    /**
     * Stops at the first item whose id equals songId, stores the liked state and like total on it,
     * and redraws only that row; no match changes nothing.
     */
    public void updateIfRequired(int songId, boolean isLiked, String totalLikes) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == songId) {
                data.get(i).setLiked(isLiked);
                data.get(i).setTotallikes(totalLikes);
                notifyItemChanged(i);
                break;
            }
        }

    }

    /**
     * Same search, but it sets only the status that selects the row's download marker.
     */
    public void updateIfRequired(int songId, int status) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == songId) {
                data.get(i).setStatus(status);
                notifyItemChanged(i);
                break;
            }
        }

    }


}
