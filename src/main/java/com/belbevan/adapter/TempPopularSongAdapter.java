/*
 * Binds RecentPlayData items to row_recent_play rows, each showing a title, an artist, a
 * circle-cropped image, theme colours and a small status icon. The image is chosen in this order:
 * a saved "<id>.jpg" in "smubu" (only if that directory existed when the adapter was built), then
 * the thumb, the picture, the artist image and finally a theme drawable. Thumbs come from
 * getThumb(), and pictures that contain "http" come from getDirectPicture(). Positions are written
 * into view tags on bind and read back by ViewHolder.onClick to call OnSongClickListerner. Two
 * updateIfRequired overloads change an item's like data or status in the shared list and rebind
 * only that row.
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
import com.belbevan.retrofit.model.RecentPlayData;
import com.belbevan.utility.CircleTransform;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class TempPopularSongAdapter extends RecyclerView.Adapter<TempPopularSongAdapter.ViewHolder> {
    File dir;
    boolean dirExists = false;
    private Context context;
    private ArrayList<RecentPlayData> songArrayList;
    private OnSongClickListerner onSongClickListerner;
    private LayoutInflater inflater;
    private RowRecentPlayBinding mBinding;

    public TempPopularSongAdapter(Context context, OnSongClickListerner onSongClickListerner, ArrayList<RecentPlayData> songArrayList) {
        this.context = context;
        this.onSongClickListerner = onSongClickListerner;
        this.songArrayList = songArrayList;

        dir = new File(context.getFilesDir().getAbsolutePath(), "smubu");

        // The existence check runs only here, so dirExists stays false for the adapter's lifetime
        // if "smubu" is created later.
        if (dir.exists()) {
            dirExists = true;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without attaching it to the parent, since RecyclerView attaches it.
        // The mBinding field is replaced on each call, so binds go through each holder's own
        // binding.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_recent_play, parent, false);
        return new ViewHolder(mBinding, parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RecentPlayData playData = songArrayList.get(position);
        holder.mBinding.rowPopularSongTvTitle.setText(songArrayList.get(position).getTitle());
        // Without an artist, the line is set to an empty string, which also clears a name left in
        // a recycled row.
        if (playData.getArtist() != null) {
            holder.mBinding.rowPopularSongTvArtist.setText(playData.getArtist().getRealname());
        } else {
            holder.mBinding.rowPopularSongTvArtist.setText("");
        }
        String extension = ".jpg";
        // For example, an item with id 7 is looked up as "7.jpg". When the directory was missing,
        // myFile stays null and imgExist stays 0, so the remote chain is used instead.
        String fileName = playData.getId() + extension;
        File myFile = null;
        int imgExist = 0;
        if (dirExists) {
            myFile = new File(dir, fileName);
            if (myFile.exists()) {
                imgExist = 1;
            } else {
                imgExist = 0;
            }
        }
        int resId = R.drawable.song_thumb_b;
        // Prefer a locally saved thumbnail, then the remote thumb, the picture and finally the artist image
        if (imgExist != 0)

        {
            Picasso.with(context)
                    .load(myFile)
                    .placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : resId)
                    .transform(new CircleTransform())
                    .into(holder.mBinding.rowPopularSongTvImage);
        } else

        {
            // The remote thumb is read from getThumb() here, and it keeps the same placeholder and
            // circle crop as the local file.
            if (!playData.isThumbEmpty()) {
                Picasso.with(context)
                        .load(playData.getThumb())
                        .placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : resId)
                        .transform(new CircleTransform())
                        .into(holder.mBinding.rowPopularSongTvImage);
            } else {
                if (!playData.isPictureEmpty()) {
                    // When the picture contains "http", getDirectPicture() is what gets loaded.
                    // Otherwise the raw picture name is appended to the fixed media uploads base
                    // URL.
                    if (playData.getPicture().contains("http")) {
                        Picasso.with(context)
                                .load(playData.getDirectPicture())
                                .placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : resId)
                                .transform(new CircleTransform())
                                .into(holder.mBinding.rowPopularSongTvImage);
                    } else {
                        Picasso.with(context)
                                .load("https://content.songstore.example/uploads/media/" + playData.getPicture())
                                .placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : resId)
                                .transform(new CircleTransform())
                                .into(holder.mBinding.rowPopularSongTvImage);
                    }
                } else if (playData.getArtist() != null && playData.getArtist().getImage() != null) {
                    // This branch is entered only when getImage() is non-null, but the "http" test
                    // and the direct load use getDirectImage(). Otherwise getImage() is appended
                    // to the avatars base URL.
                    if (playData.getArtist().getDirectImage().contains("http")) {
                        Picasso.with(context)
                                .load(playData.getArtist().getDirectImage())
                                .placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : resId)
                                .transform(new CircleTransform())
                                .into(holder.mBinding.rowPopularSongTvImage);
                    } else {
                        if (playData.getArtist() != null)
                            Picasso.with(context)
                                    .load("https://content.songstore.example/uploads/avatars/" + playData.getArtist().getImage())
                                    .placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : resId)
                                    .transform(new CircleTransform())
                                    .into(holder.mBinding.rowPopularSongTvImage);
                    }
                } else {
                    // The fallback drawable is loaded through Picasso too, so it is circle-cropped
                    // like a real image.
                    Picasso.with(context)
                            .load(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : resId)
                            .transform(new CircleTransform())
                            .into(holder.mBinding.rowPopularSongTvImage);
                }
            }
        }
        // Colours are set on every bind so that recycled rows match Utility.getT(context,
        // "iswhite"). Only the else branch lowers the artist opacity, to 85%.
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


        // These tags hold the position at bind time, which onClick casts back to int to tell the
        // listener which item was tapped.
        holder.mBinding.ivMore.setTag(position);
        holder.mBinding.rowPopularSongTvArtist.setTag(position);
        holder.mBinding.listSongMain.setTag(position);

        // Status 1: downloaded, 0 or 2: pending or downloading
        if (songArrayList.get(position).getStatus() == 1) {
            // For example, status 1 shows ic_downloaded, status 0 or 2 shows download_progress,
            // and any other value, such as 3, hides the icon.
            holder.mBinding.imgD.setImageResource(R.drawable.ic_downloaded);
            holder.mBinding.imgD.setVisibility(View.VISIBLE);

        } else if (songArrayList.get(position).getStatus() == 0 || songArrayList.get(position).getStatus() == 2) {
            holder.mBinding.imgD.setVisibility(View.VISIBLE);
            holder.mBinding.imgD.setImageResource(R.drawable.download_progress);

        } else {
            holder.mBinding.imgD.setVisibility(View.GONE);

        }
    }


    @Override
    public int getItemCount() {
        return songArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RowRecentPlayBinding mBinding;

        /**
         * The holder listens on the more icon and the row body. A click on llr is forwarded as a
         * click on the more icon, so it reports onSongMoreClick.
         */
        public ViewHolder(RowRecentPlayBinding binding, ViewGroup parent) {
            super(binding.getRoot());
            mBinding = binding;
            mBinding.ivMore.setOnClickListener(this);
            mBinding.listSongMain.setOnClickListener(this);

            binding.llr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.ivMore.performClick();
                }
            });


        }

        @Override
        public void onClick(View view) {
            // Any view that is neither the artist name nor the more icon, in practice
            // listSongMain, falls through to onSongClick. In every branch, clicks are ignored when
            // no listener was given.
            if (view == mBinding.rowPopularSongTvArtist) {
                if (onSongClickListerner != null) {
                    int position = (int) view.getTag();
                    onSongClickListerner.onArtistclick(position);
                }
            } else if (view == mBinding.ivMore) {
                if (onSongClickListerner != null) {
                    int position = (int) view.getTag();
                    onSongClickListerner.onSongMoreClick(position);
                }
            } else {
                if (onSongClickListerner != null) {
                    int position = (int) view.getTag();
                    onSongClickListerner.onSongClick(position);
                }

            }
        }
    }

    public interface OnSongClickListerner {
        void onSongClick(int position);

        void onArtistclick(int position);

        void onSongMoreClick(int position);
    }

    /**
     * Finds the first item whose id equals sid, updates its liked flag and like count, and rebinds
     * that row. With no match, nothing happens.
     */
    public void updateIfRequired(int sid, boolean like, String totallike) {
        for (int i = 0; i < songArrayList.size(); i++) {
            if (songArrayList.get(i).getId() == sid) {

                songArrayList.get(i).setLiked(like);
                songArrayList.get(i).setTotallikes(totallike);
                notifyItemChanged(i);
                break;
            }

        }
    }

    /**
     * Sets only the status of the first matching item and rebinds that row, which makes the status
     * branch of onBindViewHolder swap the icon. With no match, nothing happens.
     */
    public void updateIfRequired(int id, int status) {
        for (int i = 0; i < songArrayList.size(); i++) {
            if (songArrayList.get(i).getId() == id) {
                songArrayList.get(i).setStatus(status);
                notifyItemChanged(i);
                break;
            }
        }
    }
}
