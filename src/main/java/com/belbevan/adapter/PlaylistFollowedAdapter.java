/*
 * Shows followed playlists in row_artist_library rows, each with its username, a round image
 * loaded from getImage, and colours chosen by the "iswhite" flag. The listener given to the
 * constructor is attached directly to each row's listSongMain, whose tag holds the row position.
 * The listener can read that tag to find the PlayListData it refers to.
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
import com.belbevan.databinding.RowArtistLibraryBinding;
import com.belbevan.retrofit.PlayListData;
import com.belbevan.utility.CircleTransform;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PlaylistFollowedAdapter extends RecyclerView.Adapter<PlaylistFollowedAdapter.ViewHolder> {


    private Context context;
    private View.OnClickListener onClickListener;
    private LayoutInflater inflater;
    private List<PlayListData> playListData;


    private RowArtistLibraryBinding mBinding;

    public PlaylistFollowedAdapter(Context contextt, List<PlayListData> playListData, View.OnClickListener onClickListener) {
        this.context = contextt;
        this.onClickListener = onClickListener;
        this.playListData = playListData;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public PlaylistFollowedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_artist_library, parent, false);
        return new PlaylistFollowedAdapter.ViewHolder(mBinding, parent);
    }

    @Override
    public void onBindViewHolder(PlaylistFollowedAdapter.ViewHolder holder, int position) {
        holder.mBinding.rowPopularSongTvTitle.setText(playListData.get(position).getUsername());
        // The Integer position tag is reset on every bind because holders are recycled.
        holder.mBinding.listSongMain.setTag(position);

        PlayListData data = playListData.get(position);

        // The placeholder matches the theme, and CircleTransform crops the loaded image to a
        // circle.
        Picasso.with(context).load(data.getImage()).placeholder
                (Utility.getT(context, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                .transform(new CircleTransform())
                .into(holder.mBinding.rowPopularSongTvImage);


        // Both the title colour and the more icon tint follow the theme flag on every bind.
        if (Utility.getT(context, "iswhite")) {
            holder.mBinding.rowPopularSongTvTitle.setTextColor(ContextCompat.getColor(context, R.color.clrwtt));
            holder.mBinding.ivMore.setColorFilter(ContextCompat.getColor(context, R.color.clrwtt));
        } else {
            holder.mBinding.rowPopularSongTvTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.mBinding.ivMore.setColorFilter(ContextCompat.getColor(context, R.color.white));
        }


    }


    @Override
    public int getItemCount() {
        return playListData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RowArtistLibraryBinding mBinding;

        public ViewHolder(RowArtistLibraryBinding mBinding, View view) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
            // The adapter's listener is attached once, when the holder is created, and later binds
            // only update the tag it reads.
            this.mBinding.listSongMain.setOnClickListener(onClickListener);

        }
    }
}
