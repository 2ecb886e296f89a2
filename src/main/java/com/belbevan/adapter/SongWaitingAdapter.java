/*
 * Binds Download items to list_song_waiting rows, each showing a title, an artist, an image and a
 * progress bar driven by the item's status and progress. Remote images are fetched only when the
 * item has an artist. The sources are tried in turn (thumb, picture, direct artist image, artist
 * image) and none is cropped. As in the row_recent_play adapters, bind writes positions into view
 * tags, which ViewHolder.onClick reports through OnSongClickListerner. Three mutators change the
 * shared list in place: the status/progress and like updates rebind one row, while deletion
 * removes the item and rebinds every row.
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
import com.belbevan.databinding.ListSongWaitingBinding;
import com.belbevan.retrofit.model.Download;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SongWaitingAdapter extends RecyclerView.Adapter<SongWaitingAdapter.ViewHolder> {
    private Context context;
    private ListSongWaitingBinding mBinding;
    private LayoutInflater inflater;
    private OnSongClickListerner onClickListener;
    private List<Download> downloadList;


    public SongWaitingAdapter(Context context, OnSongClickListerner onClickListener, List<Download> downloadList) {
        this.context = context;
        this.onClickListener = onClickListener;
        this.downloadList = downloadList;

    }

    @Override
    public SongWaitingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.list_song_waiting, parent, false);
        return new ViewHolder(mBinding, parent);
    }

    @Override
    public void onBindViewHolder(SongWaitingAdapter.ViewHolder holder, int position) {
        // These tags are the only link from a click back to the list, so every bind rewrites them.
        holder.mBinding.ivMore.setTag(position);
        holder.mBinding.listSongMain.setTag(position);
        // Theme colours are reapplied on each bind so that recycled rows follow
        // Utility.getT(context, "iswhite"). The else branch dims the artist name to 85% opacity.
        if (Utility.getT(context, "iswhite")) {
            holder.mBinding.tvSongName.setTextColor(ContextCompat.getColor(context, R.color.clrwtt));
            holder.mBinding.tvArtistName.setTextColor(ContextCompat.getColor(context, R.color.clrwt));
            holder.mBinding.ivMore.setColorFilter(ContextCompat.getColor(context, R.color.clrwtt));
        } else {
            holder.mBinding.tvSongName.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.mBinding.tvArtistName.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.mBinding.tvArtistName.setAlpha(0.85f);
            holder.mBinding.ivMore.setColorFilter(ContextCompat.getColor(context, R.color.white));
        }
        holder.mBinding.tvSongName.setText(downloadList.get(position).getTitle());


        if (downloadList.get(position).getArtist() != null) {
            holder.mBinding.tvArtistName.setText(downloadList.get(position).getArtist().getRealname());
            // The theme drawable goes first, so that an image Picasso has in memory replaces it.
            holder.mBinding.rowPopularSongTvImage.setImageResource(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b);
            // Each source is tried only when the one before it is empty or null. getPicture(),
            // getDirectImage() and getImage() go to Picasso unchanged, with no base URL added. If
            // all of them are null, the theme drawable set just above stays.
            if (!downloadList.get(position).isThumbEmpty()) {
                Picasso.with(context).load(downloadList.get(position).getThumb2()).placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b).into(holder.mBinding.rowPopularSongTvImage);

            } else {
                if (!downloadList.get(position).isPictureEmpty()) {
                    Picasso.with(context).load(downloadList.get(position).getPicture()).placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b).into(holder.mBinding.rowPopularSongTvImage);

                } else {
                    if (downloadList.get(position).getArtist().getDirectImage() != null) {

                        Picasso.with(context).load(downloadList.get(position).getArtist().getDirectImage()).placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b).into(holder.mBinding.rowPopularSongTvImage);
                    } else {
                        if (downloadList.get(position).getArtist().getImage() != null) {
                            Picasso.with(context).load(downloadList.get(position).getArtist().getImage()).placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b).into(holder.mBinding.rowPopularSongTvImage);
                        }
                    }
                }
            }
        } else {
            // Without an artist, no remote image is tried even if the item has a thumb or picture,
            // so the row shows only the theme drawable.
            holder.mBinding.tvArtistName.setText("");
            holder.mBinding.rowPopularSongTvImage.setImageResource(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b);
        }

        // Status 1: downloaded, 0: none, 2: downloading
        if (downloadList.get(position).getStatus() == 1) {
            // For example, status 2 with progress 40 shows the bar at 40, status 1 fills it to
            // 100, and status 0 or any other value hides it.
            holder.mBinding.progressBar.setVisibility(View.VISIBLE);
            holder.mBinding.progressBar.setProgress(100);

        } else if (downloadList.get(position).getStatus() == 0) {
            holder.mBinding.progressBar.setVisibility(View.GONE);

        } else if (downloadList.get(position).getStatus() == 2) {
            holder.mBinding.progressBar.setVisibility(View.VISIBLE);
            holder.mBinding.progressBar.setProgress(downloadList.get(position).getProgress());

        } else {
            holder.mBinding.progressBar.setVisibility(View.GONE);

        }
        // The artist name carries a position tag because the holder listens to it and reports it
        // through onArtistClick.
        holder.mBinding.tvArtistName.setTag(position);


    }


    @Override
    public int getItemCount() {
        return downloadList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ListSongWaitingBinding mBinding;

        /**
         * The artist name is clickable here, and no other view forwards its clicks to the more
         * icon.
         */
        public ViewHolder(ListSongWaitingBinding binding, View parent) {
            super(binding.getRoot());
            mBinding = binding;
            mBinding.ivMore.setOnClickListener(this);
            mBinding.tvArtistName.setOnClickListener(this);
            mBinding.listSongMain.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            // Each branch casts the clicked view's tag back to int. Without a listener, clicks do
            // nothing.
            if (view == mBinding.ivMore) {
                if (onClickListener != null) {
                    int position = (int) view.getTag();
                    onClickListener.onSongMoreClick(position);
                }
            } else if (view == mBinding.tvArtistName) {
                if (onClickListener != null) {
                    int position = (int) view.getTag();
                    onClickListener.onArtistClick(position);
                }
            } else if (view == mBinding.listSongMain) {
                if (onClickListener != null) {
                    int position = (int) view.getTag();
                    onClickListener.onSongClick(position);
                }

            }
        }
    }

    public interface OnSongClickListerner {

        void onSongClick(int position);

        void onSongMoreClick(int position);

        void onArtistClick(int position);
    }

    /**
     * Updates the first item whose id matches and rebinds only that row. The rebind runs
     * onBindViewHolder again and so moves the progress bar. An unknown id changes nothing.
     */
    public void updateIfRequired(int id, int status, int progress) {
        for (int i = 0; i < downloadList.size(); i++) {
            if (downloadList.get(i).getId() == id) {
                downloadList.get(i).setStatus(status);
                downloadList.get(i).setProgress(progress);

                notifyItemChanged(i);
                break;
            }
        }


    }

    /**
     * Removes the first matching item. notifyDataSetChanged rebinds every visible row, which also
     * rewrites the position tags of the rows that shifted up after the removal.
     */
    public void updateIDeleted(int idEffected) {
        for (int i = 0; i < downloadList.size(); i++) {
            if (downloadList.get(i).getId() == idEffected) {
                downloadList.remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * The first item with id sid gets the new liked flag and like count, and only that row is
     * rebound. With no match, id stays -1 and nothing is notified.
     */
    public void updateIfRequired(int sid, boolean like, String totallike) {
        int id = -1;
        for (int i = 0; i < downloadList.size(); i++) {
            if (downloadList.get(i).getId() == sid) {
                id = i;
                downloadList.get(id).setLiked(like);
                downloadList.get(id).setTotallikes(totallike);
                break;
            }
        }
        if (id != -1)
            notifyItemChanged(id);
    }

}
