/*
 * Binds a list of OtherRowData items to rows inflated from row_home_single_song, showing title,
 * artist real name and a cover image loaded with Picasso. The image falls back from thumb to
 * picture to artist image to a bundled default. Placeholder and text colours follow the "iswhite"
 * flag read through Utility.getT. Each bind stores the row position in the row view's tag, and the
 * ViewHolder's click handler reads that tag back and passes it to the listener given at
 * construction.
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

import com.belbevan.R;
import com.belbevan.databinding.RowHomeSingleSongBinding;
import com.belbevan.retrofit.model.home.OtherRowData;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TopSongAdapter extends RecyclerView.Adapter<TopSongAdapter.Viewholder> {

    /**
     * May be null; clicks are then ignored by Viewholder.onClick.
     */
    private OnSongClickListerner onSongClickListerner;
    private Context context;
    private List<OtherRowData> albumData;
    private LayoutInflater inflater;
    private RowHomeSingleSongBinding mBinding;

    /**
     * The list is kept by reference, so changes the caller makes to it show up only after a notify
     * call on this adapter.
     */
    public TopSongAdapter(@NonNull Context context, OnSongClickListerner onSongClickListerner, List<OtherRowData> albumData) {

        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.onSongClickListerner = onSongClickListerner;
        this.albumData = albumData;

    }

    @Override
    public int getItemCount() {
        return albumData.size();
    }

    /**
     * Runs for every row that scrolls into view, including recycled holders, so each view property
     * set here is set in every branch to overwrite what the previous item left behind.
     */
    public void onBindViewHolder(Viewholder viewholder, int position) {

        // A missing artist gives an empty description rather than leaving the recycled row's old
        // text.
        if (albumData.get(position).getArtist() != null) {
            viewholder.mBinding.rowHomeSingleSongTvDesc.setText(albumData.get(position).getArtist().getRealname());

        } else {
            viewholder.mBinding.rowHomeSingleSongTvDesc.setText("");
        }

        viewholder.mBinding.rowHomeSingleSongTvName.setText(albumData.get(position).getTitle());


        // The first non-empty source wins: a song with both a thumb and a picture loads only the
        // thumb; the placeholder is shown until Picasso finishes loading.
        if (!albumData.get(position).isThumbEmpty()) {
            Picasso.with(context)
                    .load(albumData.get(position).getThumb())
                    .placeholder(Utility.getT(context, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                    .into(viewholder.mBinding.rowHomeSingleSongIv);

        } else
            if (!albumData.get(position).isPictureEmpty()) {
            Picasso.with(context)
                    .load(albumData.get(position).getPicture())
                    .placeholder(Utility.getT(context, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                    .into(viewholder.mBinding.rowHomeSingleSongIv);
        } else if (albumData.get(position).getArtist() != null && albumData.get(position).getArtist().getImage() != null) {
            Picasso.with(context)
                    .load(albumData.get(position).getArtist().getImage())
                    .placeholder(Utility.getT(context, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                    .into(viewholder.mBinding.rowHomeSingleSongIv);

        } else {
            // No image source at all, so the themed default is set directly without going through
            // Picasso.
            viewholder.mBinding.rowHomeSingleSongIv.setImageResource(Utility.getT(context, "iswhite") ? R.drawable.default_white : R.drawable.default_black);

        }

        // The click listener sits on this view, and onClick casts its tag to int, so the tag must
        // be set before any click.
        viewholder.mBinding.rowHomeSingleSong.setTag(position);
        viewholder.mBinding.rowHomeSingleSongTvDesc.setTag(position);



        // When the flag is true the texts get the clrwtt/clrwt colours with alphas of 0.84 and
        // 0.5; otherwise they get the n_img/header_w colours.
        if (Utility.getT(context, "iswhite")) {
            viewholder.mBinding.rowHomeSingleSongTvName.setTextColor(ContextCompat.getColor(context,R.color.clrwtt));
            viewholder.mBinding.rowHomeSingleSongTvDesc.setTextColor(ContextCompat.getColor(context,R.color.clrwt));
            viewholder.mBinding.rowHomeSingleSongTvName.setAlpha(.84f);
            viewholder.mBinding.rowHomeSingleSongTvDesc.setAlpha(.5f);

        } else {
            viewholder.mBinding.rowHomeSingleSongTvName.setTextColor(ContextCompat.getColor(context,R.color.n_img));
            viewholder.mBinding.rowHomeSingleSongTvDesc.setTextColor(ContextCompat.getColor(context,R.color.header_w));

        }


    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without attaching to parent, since RecyclerView adds the row itself.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_home_single_song, parent, false);
        return new Viewholder(mBinding, parent);
    }


    /**
     * Receives the adapter position that was stored in the row tag during binding.
     */
    public interface OnSongClickListerner {
        void onSongClick(int position);
    }

    public class Viewholder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RowHomeSingleSongBinding mBinding;

        public Viewholder(RowHomeSingleSongBinding mBinding, ViewGroup viewgroup) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
            // Only the root row view is clickable here; the description's tag is set but no
            // listener reads it.
            mBinding.rowHomeSingleSong.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (onSongClickListerner != null) {
                // The tag is the position written at the last bind, so it matches the item
                // currently shown in this row.
                int position = (int) v.getTag();
                onSongClickListerner.onSongClick(position);
            }

        }
    }
}
