/*
 * Shows a list of SearchData results, tracks and artists, in row_recent_play rows, and turns the
 * trailing ivMore icon into a cancel button. onBindViewHolder sets colors according to the
 * "iswhite" flag, fills the text by result type, picks artwork through a chain of fallbacks, and
 * tags the clickable views with the position. The ViewHolder turns taps into onSongClick or
 * onDeleteClick with that position. The list passed to the constructor is read directly, so
 * callers that change it have to notify the adapter themselves.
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

import java.util.List;

public class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchAdapter.ViewHolder> {
    private Context context;
    private OnSongClickListerner onSongClickListerner;
    private List<SearchData> dataList;
    private LayoutInflater inflater;
    private RowRecentPlayBinding mBinding;

    public RecentSearchAdapter(Context context, List<SearchData> dataList, OnSongClickListerner onSongClickListerner) {
        this.context = context;
        this.dataList = dataList;
        this.onSongClickListerner = onSongClickListerner;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each holder gets its own newly inflated binding, not attached to the parent; the
        // mBinding field keeps only the most recent one.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_recent_play, viewGroup, false);
        return new ViewHolder(mBinding, viewGroup);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        // The icon is replaced on every bind, so the shared layout's default ivMore drawable never
        // appears in this list.
        holder.mBinding.ivMore.setImageResource(R.drawable.n_cancel);
        // Colors are set in both branches because recycled holders keep the colors from earlier
        // rows; only the second branch dims the artist line.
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
        // Type is compared with exact strings. "Track" rows show the title plus "Song - " and the
        // artist's real name, "Artist" rows show the real name and the label "Artist", and any
        // other type leaves both texts as the recycled holder had them.
        if(dataList.get(i).getType().equals("Track")) {
            if(dataList.get(i).getTitle() != null)
                holder.mBinding.rowPopularSongTvTitle.setText(dataList.get(i).getTitle());
            holder.mBinding.rowPopularSongTvArtist.setText("Song - " + dataList.get(i).getArtist().getRealname());
        }
        if(dataList.get(i).getType().equals("Artist")) {
            if(dataList.get(i).getRealname() != null)
                holder.mBinding.rowPopularSongTvTitle.setText(dataList.get(i).getRealname());

            holder.mBinding.rowPopularSongTvArtist.setText("Artist");
        }
        SearchData model=dataList.get(i);

        // Artwork order is thumb, then picture, then the artist's image, then the item's own
        // image, then only the placeholder; default_white or default_black is the placeholder,
        // depending on the "iswhite" flag.
        if(!model.isThumbEmpty()){
            Picasso.with(context).load(model.getThumb()).placeholder(Utility.getT(context,"iswhite")?R.drawable.default_white:R.drawable.default_black).transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);

        }else if(!model.isPictureEmpty()){
            // A picture containing "http" is loaded directly; otherwise it is appended to the
            // media upload base URL, so "a.jpg" becomes .../uploads/media/a.jpg.
            if(model.getPicture().contains("http")) {
                Picasso.with(context).load(model.getPicture()).placeholder(Utility.getT(context, "iswhite") ? R.drawable.default_white : R.drawable.default_black).transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
            }else {
                Picasso.with(context).load("https://cdn.example/uploads/media/" + model.getPicture()).placeholder(Utility.getT(context, "iswhite") ? R.drawable.default_white : R.drawable.default_black).transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
            }
        }else{
            // This branch is taken when the artist and its getImage value are non-null; the "http"
            // test is made on getDirectImage, and values without it go to the avatars base URL,
            // not the media one.
            if(model.getArtist()!=null&&model.getArtist().getImage()!=null) {
                if(model.getArtist().getDirectImage().contains("http")) {
                    Picasso.with(context).load(model.getArtist().getDirectImage()).placeholder(Utility.getT(context, "iswhite") ? R.drawable.default_white : R.drawable.default_black).transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
                }else {
                    if(model.getArtist() != null)
                    Picasso.with(context).load("https://cdn.example/uploads/avatars/" + model.getArtist().getImage()).placeholder(Utility.getT(context, "iswhite") ? R.drawable.default_white : R.drawable.default_black).transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
                }
            }else {
                // With no artist artwork, the item's own image is used in the same way, also under
                // the avatars base URL; for example, "b.png" becomes .../uploads/avatars/b.png.
                if(model.getImage() != null) {
                    if (model.getImage().contains("http")) {
                        Picasso.with(context).load(model.getImage()).placeholder(Utility.getT(context, "iswhite") ? R.drawable.default_white : R.drawable.default_black).transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
                    } else {
                        if(model.getImage() != null) {
                            Picasso.with(context).load("https://cdn.example/uploads/avatars/" + model.getImage()).placeholder(Utility.getT(context, "iswhite") ? R.drawable.default_white : R.drawable.default_black).transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
                        }
                    }
                }else {
                    // The placeholder resource is loaded as the image itself, so a result with no
                    // artwork still shows a circular default.
                    Picasso.with(context).load(Utility.getT(context,"iswhite")? R.drawable.default_white:R.drawable.default_black).transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
                }
            }
        }


        // Both clickable views carry the bound position, which onClick casts back to int.
        holder.mBinding.listSongMain.setTag(i);
        holder.mBinding.ivMore.setTag(i);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Positions come from the view tags; onDeleteClick is fired by the cancel icon in ivMore.
     */
    public interface OnSongClickListerner {
        void onSongClick(int index);
        void onDeleteClick(int index);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RowRecentPlayBinding mBinding;

        public ViewHolder(RowRecentPlayBinding binding, ViewGroup parent) {
            super(binding.getRoot());
            mBinding = binding;
            mBinding.listSongMain.setOnClickListener(this);
            mBinding.ivMore.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap on listSongMain opens the result, and the only other view with this listener,
            // ivMore, reports a delete; with a null listener, taps are ignored.
            if (v == mBinding.listSongMain) {
                if (onSongClickListerner != null) {
                    int i = (int) v.getTag();
                    onSongClickListerner.onSongClick(i);
                }
            } else {
                if (onSongClickListerner != null) {
                    int i = (int) v.getTag();
                    onSongClickListerner.onDeleteClick(i);
                }
            }
        }
    }
}
