/*
 * Shows mixed search results, tracks and artists, in one RecyclerView list. Every row uses the
 * row_top_search layout, and the item's type decides whether its track section or its artist
 * section is shown. onBindViewHolder picks text and tint colors from the "iswhite" setting, fills
 * the visible section, loads a circular image with Picasso through a chain of fallbacks, and marks
 * at most one row with a background line. Each bind stores the row position in view tags, and the
 * ViewHolder reads those tags on click to report positions to OnSongClickListerner. The two
 * updateIfRequired methods change the first item whose id matches and redraw only that row.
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
import com.belbevan.databinding.RowTopSearchBinding;
import com.belbevan.retrofit.model.SearchData;
import com.belbevan.utility.CircleTransform;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RowSearchSongAdapter extends RecyclerView.Adapter<RowSearchSongAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<SearchData> dataList;
    private OnSongClickListerner onSongClickListerner;
    /**
     * Binding from the latest onCreateViewHolder call only; each ViewHolder keeps its own binding,
     * and bind code reads holder.mBinding, not this field.
     */
    private RowTopSearchBinding mBinding;
    /**
     * While true, the next Track row that is bound claims the ivBg line. It is cleared as soon as
     * that row is drawn, so only one row gets the line.
     */
    private boolean isLine = false;
    /**
     * Position of the row that shows ivBg; -1 means no row, since it never equals an adapter
     * position.
     */
    private int showPos = -1;

    /**
     * Both callbacks receive the position saved in the clicked view's tag at its last bind.
     */
    public interface OnSongClickListerner {
        void onSongClick(int pos);

        void onMoreClick(int pos);
    }

    /**
     * The list is stored by reference, so the updateIfRequired methods change the caller's own
     * items.
     */
    public RowSearchSongAdapter(boolean isLine, Context context, List<SearchData> dataList, OnSongClickListerner onSongClickListerner) {
        this.isLine = isLine;
        this.context = context;
        this.dataList = dataList;
        this.onSongClickListerner = onSongClickListerner;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_top_search, parent, false);
        return new ViewHolder(mBinding, parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SearchData obj = dataList.get(position);
        // Each branch sets the same text and tint colors, so a recycled row takes the current
        // theme's colors; the 0.85 alpha on the secondary texts is set only in the non-white
        // branch.
        if (Utility.getT(context, "iswhite")) {
            holder.mBinding.rowPopularSongTvTitle.setTextColor(ContextCompat.getColor(context, R.color.clrwtt));
            holder.mBinding.rowPopularArtistTvTitle.setTextColor(ContextCompat.getColor(context, R.color.clrwtt));
            holder.mBinding.rowPopularSongTvArtist.setTextColor(ContextCompat.getColor(context, R.color.clrwt));
            holder.mBinding.rowFollower.setTextColor(ContextCompat.getColor(context, R.color.clrwt));
            holder.mBinding.rowType.setTextColor(ContextCompat.getColor(context, R.color.clrwt));
            holder.mBinding.ivMore.setColorFilter(ContextCompat.getColor(context, R.color.clrwtt));
            holder.mBinding.ivBg.setBackgroundColor(ContextCompat.getColor(context, R.color.clrwt));
        } else {
            holder.mBinding.rowPopularSongTvTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.mBinding.rowPopularArtistTvTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.mBinding.rowPopularSongTvArtist.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.mBinding.rowFollower.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.mBinding.rowType.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.mBinding.rowPopularSongTvArtist.setAlpha(0.85f);
            holder.mBinding.rowFollower.setAlpha(0.85f);
            holder.mBinding.ivMore.setColorFilter(ContextCompat.getColor(context, R.color.white));
            holder.mBinding.ivBg.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        // getType() must not be null, because equals is called on it. A type other than "Track" or
        // "Artist" leaves both sections as the recycled view had them.
        if (dataList.get(position).getType().equals("Track")) {
            // While isLine is still set, each Track row records its position here. The check after
            // the branches then clears isLine, so the first Track row bound keeps the line.
            if (isLine)
                showPos = position;
            holder.mBinding.rlArtist.setVisibility(View.GONE);
            holder.mBinding.rlTrack.setVisibility(View.VISIBLE);
            // A null title leaves whatever text the recycled view last showed.
            if (dataList.get(position).getTitle() != null)
                holder.mBinding.rowPopularSongTvTitle.setText(dataList.get(position).getTitle());
            // The artist line is set to empty when there is no artist, so a recycled row does not
            // show an old name.
            if (dataList.get(position).getArtist() != null)
                holder.mBinding.rowPopularSongTvArtist.setText(dataList.get(position).getArtist()
                        .getRealname());
            else
                holder.mBinding.rowPopularSongTvArtist.setText("");
            // Image order is the item's thumb, then its picture, then the artist's image, then the
            // placeholder drawable itself. A value containing "http" is loaded as it is; any other
            // value is appended to the content host's upload path.
            if (!obj.isThumbEmpty()) {
                Picasso.with(context).load(obj.getThumb()).placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b)
                        .transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
            } else {
                if (!obj.isPictureEmpty()) {
                    // For example, a picture value "a.jpg" is loaded from the uploads/media/ path
                    // plus "a.jpg", while a value holding a full http address is loaded unchanged.
                    if (obj.getPicture().contains("http")) {
                        Picasso.with(context).load(obj.getPicture()).placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b)
                                .transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
                    } else {
                        Picasso.with(context).load("https://content.songstore.example/" + "uploads/media/" + obj.getPicture())
                                .placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b)
                                .transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
                    }
                } else {
                    // The presence test uses getImage, but the http test and the direct load use
                    // getDirectImage; the relative case builds the uploads/avatars/ path from
                    // getImage.
                    if (obj.getArtist() != null && obj.getArtist().getImage() != null) {
                        if (obj.getArtist().getDirectImage().contains("http")) {
                            Picasso.with(context).load(obj.getArtist().getDirectImage()).placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b)
                                    .transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
                        } else {
                            if (obj.getArtist() != null) {
                                Picasso.with(context).load("https://content.songstore.example/" + "uploads/avatars/" + obj.getArtist().getImage())
                                        .placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b)
                                        .transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
                            }
                        }
                    } else {
                        // Loading the drawable resource through Picasso keeps the circle transform
                        // on the fallback image too.
                        Picasso.with(context).load(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b)
                                .transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
                    }
                }
            }
            // Status 1 shows the downloaded icon, 0 or 2 shows the progress drawable, and any
            // other value hides the marker.
            if (obj.getStatus() == 1) {
                holder.mBinding.imgD.setImageResource(R.drawable.ic_downloaded);
                holder.mBinding.imgD.setVisibility(View.VISIBLE);
            } else if (obj.getStatus() == 0 || obj.getStatus() == 2) {
                holder.mBinding.imgD.setVisibility(View.VISIBLE);
                holder.mBinding.imgD.setImageResource(R.drawable.download_progress);
            } else {
                holder.mBinding.imgD.setVisibility(View.GONE);
            }
        } else if (dataList.get(position).getType().equals("Artist")) {
            holder.mBinding.rlArtist.setVisibility(View.VISIBLE);
            holder.mBinding.rlTrack.setVisibility(View.GONE);
            if (dataList.get(position).getRealname() != null)
                holder.mBinding.rowPopularArtistTvTitle.setText(dataList.get(position).getRealname());
            holder.mBinding.rowType.setText("ARTIST");
            // Joining the count with "" makes it text; passing a bare number to setText would be
            // read as a string resource id.
            holder.mBinding.rowFollower.setText("" + dataList.get(position).getFollowerCount());
            // Artist images follow the same rule: full http values are used as they are, others go
            // under uploads/avatars/, and a null image falls back to the default avatar drawable.
            if (obj.getImage() != null) {
                if (obj.getImage().contains("http")) {
                    Picasso.with(context).load(obj.getImage()).placeholder(Utility.getT(context, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                            .transform(new CircleTransform()).into(holder.mBinding.rowPopularArtistTvImage);
                } else {
                    Picasso.with(context).load("https://content.songstore.example/" + "uploads/avatars/" + obj.getImage())
                            .placeholder(Utility.getT(context, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                            .transform(new CircleTransform()).into(holder.mBinding.rowPopularArtistTvImage);
                }
            } else {
                Picasso.with(context).load(Utility.getT(context, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                        .transform(new CircleTransform()).into(holder.mBinding.rowPopularArtistTvImage);
            }
        }

        // Only the row at showPos shows ivBg. Reaching it clears isLine, so later Track binds no
        // longer move showPos.
        if (showPos == position) {
            isLine = false;
            holder.mBinding.ivBg.setVisibility(View.VISIBLE);
        } else
            holder.mBinding.ivBg.setVisibility(View.GONE);

        // The tags hold the position as of this bind; the ViewHolder's onClick casts them back to
        // int.
        holder.mBinding.ivMore.setTag(position);
        holder.mBinding.listSongMain.setTag(position);
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Inner class, so its click handling reaches the adapter's listener field directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RowTopSearchBinding mBinding;

        public ViewHolder(RowTopSearchBinding mBinding, ViewGroup parent) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;

            this.mBinding.listSongMain.setOnClickListener(this);
            this.mBinding.ivMore.setOnClickListener(this);

            // Taps on llr are passed to ivMore, so they follow the same onMoreClick path,
            // including its listener check.
            this.mBinding.llr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mBinding.ivMore.performClick();
                }
            });
        }

        @Override
        public void onClick(View view) {
            // Views are told apart by identity against this holder's own binding, so each tap
            // reports only its own row's tag.
            if (view == mBinding.listSongMain) {
                if (onSongClickListerner != null) {
                    int pos = (int) view.getTag();
                    onSongClickListerner.onSongClick(pos);
                }
            } else if (view == mBinding.ivMore) {
                if (onSongClickListerner != null) {
                    int pos = (int) view.getTag();
                    onSongClickListerner.onMoreClick(pos);
                }
            }
        }
    }

    /**
     * Linear search for the first item with this id. Items with a null id are skipped, because the
     * Integer is unboxed for the comparison. The loop stops at the first match, so only one row is
     * redrawn, and a missing id changes nothing.
     */
    public void updateIfRequired(int songid, boolean isLiked, String totalLikes) {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getId() != null && dataList.get(i).getId() == songid) {
                dataList.get(i).setLiked(isLiked);
                dataList.get(i).setTotallikes(totalLikes);
                notifyItemChanged(i);
                break;
            }
        }
    }


    /**
     * Same search as the like update, but it sets only the status that drives the download marker
     * for the matched row.
     */
    public void updateIfRequired(int songId, int status) {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getId() != null && dataList.get(i).getId() == songId) {
                dataList.get(i).setStatus(status);
                notifyItemChanged(i);
                break;
            }
        }
    }
}
