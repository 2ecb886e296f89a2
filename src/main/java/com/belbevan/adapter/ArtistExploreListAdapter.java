/*
 * Shows SearchData artists as grid cells with a circular image and a name, and passes taps to a
 * View.OnClickListener the caller supplies. Binding tags each cell container with its position, so
 * that listener can map the clicked view back to an entry in the list. updateIfRequired changes
 * the follow fields of one artist, matched by getIdu(), and then redraws the grid.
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
import com.belbevan.databinding.RowArtistGridBinding;
import com.belbevan.retrofit.model.SearchData;
import com.belbevan.utility.CircleTransform;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ArtistExploreListAdapter extends RecyclerView.Adapter<ArtistExploreListAdapter.ViewHolder> {


    /**
     * Holds the caller's list by reference and is indexed by adapter position.
     */
    private List<SearchData> searchDataList;
    private LayoutInflater inflater;
    private Context context;
    private RowArtistGridBinding mBinding;
    private View.OnClickListener onClickListener;

    public ArtistExploreListAdapter(Context context, List<SearchData> searchDataList, View.OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
        this.searchDataList = searchDataList;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_artist_grid, parent, false);
        return new ViewHolder(mBinding, parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.mBinding.rowTitle.setText(searchDataList.get(position).getRealname());
        holder.mBinding.listArtistMain.setTag(position);

        // Colours the title clrwtt when Utility.getT(context, "iswhite") is true and white
        // otherwise.
        if (Utility.getT(context, "iswhite")) {
            holder.mBinding.rowTitle.setTextColor(ContextCompat.getColor(context, R.color.clrwtt));
        } else {
            holder.mBinding.rowTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        // A direct image value that contains "http" is loaded unchanged, and any other value is
        // treated as a path under the media base. There is no thumbnail step here, and the
        // placeholders are default_white and default_black.
        if (searchDataList.get(position).getDirectImage().contains("http")) {
            Picasso.with(context).load(searchDataList.get(position).getDirectImage())
                    .placeholder(Utility.getT(context, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                    .transform(new CircleTransform())
                    .into(holder.mBinding.rowArtist);
        } else {
            // relative image paths are resolved against the media storage
            Picasso.with(context)
                    .load("https://media.example/uploads/media/" + searchDataList.get(position).getDirectImage())
                    .placeholder(Utility.getT(context, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                    .transform(new CircleTransform())
                    .into(holder.mBinding.rowArtist);
        }
    }

    @Override
    public int getItemCount() {
        return searchDataList.size();
    }

    /**
     * Matches on getIdu() and updates only the first matching entry. For example, with getIdu()
     * values [4, 8] and id 8, entry 1 gets the new follow flag and count. notifyDataSetChanged
     * runs even when nothing matches.
     */
    public void updateIfRequired(int id, int count, boolean isFollowing) {
        int index1 = -1;

        for (int i = 0; i < searchDataList.size(); i++) {
            if (searchDataList.get(i).getIdu() == id) {
                index1 = i;
                break;
            }
        }
        if (index1 != -1) {
            searchDataList.get(index1).setFollowing(isFollowing);
            searchDataList.get(index1).setFollowers_count(count);
        }

        notifyDataSetChanged();

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RowArtistGridBinding mBinding;


        public ViewHolder(RowArtistGridBinding mBinding, View itemView) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
            // The container gets the outer listener directly, so that listener receives the
            // container view, whose tag holds the position.
            this.mBinding.listArtistMain.setOnClickListener(onClickListener);
        }


        @Override
        public void onClick(View view) {
            int position = (int) view.getTag();
            if (null != onClickListener) {
                onClickListener.onClick(view);
            }
        }
    }   //Inner class ViewHolder
}
