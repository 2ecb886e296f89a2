/*
 * Shows SearchData artists as library rows with a circular image, a name and a tinted "more" icon,
 * and sends row taps to a listener the caller supplies. At bind time the row container is tagged
 * with its position, so the listener can tell which artist was tapped.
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
import com.belbevan.retrofit.model.SearchData;
import com.belbevan.utility.CircleTransform;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ArtistListAdapter extends RecyclerView.Adapter<ArtistListAdapter.ViewHolder> {

    /**
     * Holds the caller's list by reference; getItemCount and binding both read it by position.
     */
    private List<SearchData> searchDataList;
    private LayoutInflater inflater;
    private Context context;
    private RowArtistLibraryBinding mBinding;
    private View.OnClickListener onClickListener;

    public ArtistListAdapter(Context context, List<SearchData> searchDataList, View.OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
        this.searchDataList = searchDataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_artist_library, parent, false);
        return new ViewHolder(mBinding, parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.mBinding.rowPopularSongTvTitle.setText(searchDataList.get(position).getRealname());
        // The tag is reset on each bind because holders are reused for other positions.
        holder.mBinding.listSongMain.setTag(position);

        SearchData searchData = searchDataList.get(position);

        // getDirectImage() is loaded as given, without the "http" check that the other artist
        // adapters apply, and is cropped to a circle.
        Picasso.with(context).load(searchData.getDirectImage())
                .placeholder(Utility.getT(context, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                .transform(new CircleTransform())
                .into(holder.mBinding.rowPopularSongTvImage);
        // One getT flag sets both the title colour and the ivMore tint, clrwtt when true and white
        // otherwise, so the icon always matches the text.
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
        return searchDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RowArtistLibraryBinding mBinding;

        public ViewHolder(RowArtistLibraryBinding mBinding, View view) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
            // The listener is attached once, when the holder is created; only the tag changes
            // between binds.
            this.mBinding.listSongMain.setOnClickListener(onClickListener);
        }
    }   //Inner class ViewHolder
}
