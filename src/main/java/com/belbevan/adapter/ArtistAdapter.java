/*
 * Binds a list of ArtistData to rows that show a circular image and a name, and reports taps to an
 * OnArtistClickListerner by adapter position. Each bind writes the position into the tags of the
 * row views. The holder's click handler reads that tag back and calls the listener.
 * updateIfRequired lets the caller change the follow state and follower count of one artist, found
 * by id, and then redraws every row.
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
import com.belbevan.databinding.RowArtistListBinding;
import com.belbevan.retrofit.model.home.ArtistData;
import com.belbevan.utility.CircleTransform;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The Class ArtistAdapter.
 */
public class ArtistAdapter extends RecyclerView.Adapter<ArtistAdapter.Viewholder> {

    /**
     * List<ArtistData> artistData
     */
    private List<ArtistData> artistData;
    /**
     * The context.
     */
    private Context context;
    /**
     * The mBinding.
     */
    private RowArtistListBinding mBinding;
    /**
     * The onArtistClickListerner.
     */
    private OnArtistClickListerner onArtistClickListerner;
    /**
     * The inflater.
     */
    private LayoutInflater inflater;
    private int position;

    /**
     * Keeps the given list and listener by reference; a null listener only turns clicks off,
     * because onClick checks for null before each call.
     */
    public ArtistAdapter(@NonNull Context context, List<ArtistData> artistData, OnArtistClickListerner onArtistClickListerner) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.artistData = artistData;
        this.onArtistClickListerner = onArtistClickListerner;
    }

    @Override
    public int getItemCount() {
        return artistData.size();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position=position;
    }

    @Override
    public void onBindViewHolder(Viewholder holder, final int position) {
        // Tags are rewritten on every bind because a recycled holder may now show a different
        // item; onClick casts the tag back to int.
        holder.mBinding.rowArtist.setTag(position);
        holder.mBinding.rowTitle.setTag(position);
        holder.mBinding.listArtistMain.setTag(position);

        holder.mBinding.rowTitle.setText(artistData.get(position).getRealname());
        // The title colour follows the same getT flag as the placeholders: clrwtt when it is true,
        // white otherwise.
        if (Utility.getT(context, "iswhite")) {
            holder.mBinding.rowTitle.setTextColor(ContextCompat.getColor(context, R.color.clrwtt));
        } else {
            holder.mBinding.rowTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        // The image source is chosen in order. The thumbnail is used when isThumbEmpty() is false.
        // Otherwise getDirectImage() is loaded as given if it contains "http" anywhere, and in
        // every other case it is appended to the fixed media base. For example, an empty thumbnail
        // with a direct image of "a/b.jpg" takes the third branch.
        if (!artistData.get(position).isThumbEmpty()) {
            Picasso.with(context).load(artistData.get(position).getImage_thumb())
                    .placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b)
                    .transform(new CircleTransform())
                    .into(holder.mBinding.rowArtist);
        } else if (artistData.get(position).getDirectImage().contains("http")) {
            Picasso.with(context).load(artistData.get(position).getDirectImage())
                    .placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b)
                    .transform(new CircleTransform())
                    .into(holder.mBinding.rowArtist);
        } else {
            // relative image paths are resolved against the media storage
            Picasso.with(context)
                    .load("https://media.example/uploads/media/" + artistData.get(position).getDirectImage())
                    .placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : R.drawable.song_thumb_b)
                    .transform(new CircleTransform())
                    .into(holder.mBinding.rowArtist);
        }
    }

  @Override
    public void onViewRecycled(Viewholder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public ArtistAdapter.Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_artist_list, parent, false);
        return new ArtistAdapter.Viewholder(mBinding, parent);
    }

    /**
     * Searches linearly for the first entry whose getId() equals id, and only that entry gets
     * isFollowing and count. For example, with ids [3, 7, 9] and id 7, index 1 is updated. When
     * nothing matches, no data changes, but notifyDataSetChanged still rebinds all rows.
     */
    public void updateIfRequired(int id, int count, boolean isFollowing) {
        int index1 = -1;

        for (int i = 0; i < artistData.size(); i++) {
            if (artistData.get(i).getId() == id) {
                index1 = i;
                break;
            }
        }
        if (index1 != -1) {
            artistData.get(index1).setIsFollowing(isFollowing);
            artistData.get(index1).setFollowersCount(count);
        }

        notifyDataSetChanged();

    }

    /**
     * The Class Viewholder.
     */
    public class Viewholder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * The mBinding.
         */
        private RowArtistListBinding mBinding;

        /**
         * Instantiates a new viewholder.
         *
         * @param mBinding the m binding
         * @param parent   the parent
         */
        public Viewholder(RowArtistListBinding mBinding, ViewGroup parent) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
            this.mBinding.listArtistMain.setOnClickListener(this);
        }

        /**
         * A click on listArtistMain or rowTitle reports onArtistClick, and any other view reports
         * onFollowArtist; each uses the position tagged during binding.
         */
        @Override
        public void onClick(View view) {
            int position;
            if (view == mBinding.listArtistMain) {
                if (onArtistClickListerner != null) {
                    position = (int) view.getTag();
                    onArtistClickListerner.onArtistClick(position);
                }
            } else if (view == mBinding.rowTitle) {
                if (onArtistClickListerner != null) {
                    position = (int) view.getTag();
                    onArtistClickListerner.onArtistClick(position);
                }
            } else {
                if (onArtistClickListerner != null) {
                    position = (int) view.getTag();
                    onArtistClickListerner.onFollowArtist(position);
                }
            }
        }
    }

    /**
     * The Interface OnArtistClickListerner.
     */
    public interface OnArtistClickListerner {

        /**
         * On artist click.
         *
         * @param position the position
         */
        void onArtistClick(int position);

        /**
         * Receives the tagged position for clicks on views other than the row container and the
         * title.
         */
        void onFollowArtist(int position);
    }

}
