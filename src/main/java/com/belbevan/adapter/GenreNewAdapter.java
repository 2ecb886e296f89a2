package com.belbevan.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belbevan.R;
import com.belbevan.databinding.RowNewGenreBinding;
import com.belbevan.retrofit.model.GenresData;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * <h1>GenreNewAdapter</h1>
 * Adapter that shows the genre images
 */

public class GenreNewAdapter extends RecyclerView.Adapter<GenreNewAdapter.ViewHolder> {
    private RowNewGenreBinding mBinding;
    private int position;
    private LayoutInflater inflater;
    private Context context;
    private List<GenresData> albumData;

    private View.OnClickListener onClickListener;


    /**
     * this method used to get Constructor
     */
    public GenreNewAdapter(Context context, List<GenresData> albumData, View.OnClickListener onClickListener) {
        this.context = context;
        // Held by reference, so the row count and contents follow the caller's list.
        this.albumData = albumData;
        this.onClickListener = onClickListener;
        this.inflater = LayoutInflater.from(context);
    }


    /**
     * {@link RecyclerView.Adapter} method used to get ViewHolder instance
     *
     * @param parent   ViewGroup
     * @param viewType int
     * @return ViewHolder class instance
     */
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_new_genre, parent,
                false);
        return new ViewHolder(mBinding, parent);
    }


    /**
     * {@link RecyclerView.Adapter} method that binds ViewHolder at position
     *
     * @param holder   ViewHolder to bind
     * @param position int
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The container's tag carries the genre item, which the shared click listener reads back.
        holder.mBinding.llGenre.setTag(albumData.get(position));

        // A blank or whitespace-only image name loads the bundled default for the current theme
        // instead of a URL.
        if (albumData.get(position).getImage().trim().length() == 0) {

            Picasso.with(context).load(Utility.getT(context,"iswhite") ? R.drawable.n_default_genre_w : R.drawable.n_default_genre_b)
                    .placeholder(Utility.getT(context, "iswhite") ? R.drawable.n_default_genre_w : R.drawable.n_default_genre_b)
                    .into(holder.mBinding.imgGenre);
        } else {

            // The image name is appended to the genre upload folder, e.g. "rock.jpg" gives a URL
            // ending in "/genre/rock.jpg".
            Picasso.with(context).load("https://s3.eu-central-1.amazonaws.com/content.example/uploads/genre/" + albumData.get(position).getImage())
                    .placeholder(Utility.getT(context, "iswhite") ? R.drawable.n_default_genre_w : R.drawable.n_default_genre_b)
                    .into(holder.mBinding.imgGenre);
        }
    }

    /**
     * {@link RecyclerView.Adapter} method return count of items
     *
     * @return number of genres
     */
    @Override
    public int getItemCount() {
        return albumData.size();
    }

    /**
     * View holder class used to handel click event
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RowNewGenreBinding mBinding;

        public ViewHolder(RowNewGenreBinding mBinding, View view) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
            // Only the genre container is clickable; clicks go to the listener given to the
            // constructor, if there is one.
            mBinding.llGenre.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
        }
    }
}
