/*
 * Displays RecentPlayData entries in row_recent_play rows for a RecyclerView, each with a title,
 * an artist name, circular artwork and a more icon. onBindViewHolder fills each row and tags its
 * clickable views with the position. The ViewHolder turns taps into onSongClickRp or
 * onSongMoreClickRp. The two updateIfRequired methods edit the matching entry in the caller's list
 * and then rebind that one row. There is no highlighted play position and no download icon here.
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

import java.util.ArrayList;

public class RecentlyPlayAdapter extends RecyclerView.Adapter<RecentlyPlayAdapter.ViewHolder> {
    private Context context;
    private OnSongClickListerner onSongClickListerner;
    private ArrayList<RecentPlayData> songArrayList;
    private LayoutInflater inflater;
    private RowRecentPlayBinding mBinding;

    public RecentlyPlayAdapter(Context context, OnSongClickListerner onSongClickListerner, ArrayList<RecentPlayData> songArrayList) {
        this.context = context;
        this.onSongClickListerner = onSongClickListerner;
        this.songArrayList = songArrayList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // A binding is inflated per holder and left for RecyclerView to attach; the mBinding field
        // keeps only the last one created.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_recent_play, viewGroup, false);
        return new ViewHolder(mBinding, viewGroup);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        RecentPlayData songObj = songArrayList.get(i);
        holder.mBinding.rowPopularSongTvTitle.setText(songObj.getTitle());
        // The artist line is filled only when an artist object is present, and emptied otherwise.
        if (songObj.getArtist() != null) {
            holder.mBinding.rowPopularSongTvArtist.setText(songObj.getArtist().getRealname());
        } else {
            holder.mBinding.rowPopularSongTvArtist.setText("");
        }
        // The "iswhite" flag from Utility.getT chooses the color set; both branches set every
        // color because holders are recycled, and only the second one dims the artist line.
        if(Utility.getT(context,"iswhite")){
            holder.mBinding.rowPopularSongTvTitle.setTextColor(ContextCompat.getColor(context, R.color.clrwtt));
            holder.mBinding.rowPopularSongTvArtist.setTextColor(ContextCompat.getColor(context, R.color.clrwt));
            holder.mBinding.ivMore.setColorFilter(ContextCompat.getColor(context, R.color.clrwtt));
        }else {
            holder.mBinding.rowPopularSongTvTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.mBinding.rowPopularSongTvArtist.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.mBinding.rowPopularSongTvArtist.setAlpha(0.85f);
            holder.mBinding.ivMore.setColorFilter(ContextCompat.getColor(context, R.color.white));
        }
        // song_thumb_b is the default placeholder, replaced by song_thumb_w when the "iswhite"
        // flag is set.
        int drw = R.drawable.song_thumb_b;
        // Artwork order is thumb, then picture, then the artist's image, then only the
        // placeholder; CircleTransform crops each result.
        if (!songObj.isThumbEmpty()) {
            Picasso.with(context).load(songObj.getThumb()).placeholder(Utility.getT(context,"iswhite")? R.drawable.song_thumb_w:drw).transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
        } else if (!songObj.isPictureEmpty()) {
            // The "http" test is made on getPicture, but getDirectPicture is what gets loaded;
            // values without "http" are appended to the media upload base URL, so "a.jpg" becomes
            // .../uploads/media/a.jpg.
            if (songObj.getPicture().contains("http")) {
                Picasso.with(context).load(songObj.getDirectPicture()).placeholder(Utility.getT(context,"iswhite")? R.drawable.song_thumb_w :drw).transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
            } else {
                Picasso.with(context).load("https://cdn.example/uploads/media/" + songObj.getPicture()).placeholder(Utility.getT(context,"iswhite")? R.drawable.song_thumb_w:drw).transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
            }
        } else {
            // Artist artwork requires non-null getArtist and getImage; the "http" test then uses
            // getDirectImage, and other values are loaded from the avatars base URL.
            if (songObj.getArtist() != null && songObj.getArtist().getImage() != null) {
                if (songObj.getArtist().getDirectImage().contains("http")) {
                    Picasso.with(context).load(songObj.getArtist().getDirectImage()).placeholder(Utility.getT(context,"iswhite")? R.drawable.song_thumb_w :drw).transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
                } else {
                    if(songObj.getArtist() != null)
                    Picasso.with(context).load("https://cdn.example/uploads/avatars/" + songObj.getArtist().getImage()).placeholder(Utility.getT(context,"iswhite")? R.drawable.song_thumb_w : drw).transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
                }
            } else {
                // With no artwork found, the placeholder drawable is loaded as the image so the
                // row still shows a circular default.
                Picasso.with(context).load(Utility.getT(context,"iswhite")? R.drawable.song_thumb_w :drw).transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
            }
        }


        // Each clickable view gets the bound position, which onClick reads back; it stays the same
        // until the row is rebound.
        holder.mBinding.ivMore.setTag(i);
        holder.mBinding.rowPopularSongTvArtist.setTag(i);
        holder.mBinding.listSongMain.setTag(i);
    }
    /**
     * Stops at the first entry whose id matches, sets its liked flag and its total-likes string
     * from ltl, and rebinds that row; with no match, nothing happens.
     */
    public void updateIfRequired(int id,boolean isLike,String ltl){
        for(int i=0;i<songArrayList.size();i++){
            if(songArrayList.get(i).getId() == id){
                songArrayList.get(i).setLiked(isLike);
                songArrayList.get(i).setTotallikes(ltl);
                notifyItemChanged(i);
                break;
            }
        }
    }
    /**
     * Same lookup as above, but it sets the entry's status and rebinds that row.
     */
    public void updateIfRequired(int id,int s){
        for(int i=0;i<songArrayList.size();i++){
            if(songArrayList.get(i).getId() == id){
                songArrayList.get(i).setStatus(s);
                notifyItemChanged(i);
                break;
            }
        }
    }


    @Override
    public int getItemCount() {
        return songArrayList.size();
    }

    /**
     * Both callbacks get the position that was stored as the view tag.
     */
    public interface OnSongClickListerner {
        void onSongClickRp(int index);

        void onSongMoreClickRp(int index);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RowRecentPlayBinding mBinding;

        public ViewHolder(RowRecentPlayBinding binding, ViewGroup parent) {
            super(binding.getRoot());
            mBinding = binding;
            mBinding.ivMore.setOnClickListener(this);
            mBinding.listSongMain.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // ivMore goes to onSongMoreClickRp, and listSongMain, the only other view registered,
            // goes to onSongClickRp; with no listener, taps are dropped.
            if (v == mBinding.ivMore) {
                if (onSongClickListerner != null) {
                    int i = (int) v.getTag();
                    onSongClickListerner.onSongMoreClickRp(i);
                }
            } else {
                if (onSongClickListerner != null) {
                    int i = (int) v.getTag();
                    onSongClickListerner.onSongClickRp(i);
                }
            }
        }
    }
}
