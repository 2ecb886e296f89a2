package com.belbevan.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belbevan.R;
import com.belbevan.databinding.CustomRowCountryBinding;
import com.belbevan.retrofit.model.Country;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>CountryAdapter</h1>
 * <p>This Adapter class create Adapter for give a CountryAdapter View
 * contain list of country and CountryAdapterClick listener.
 */
public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private CustomRowCountryBinding mBinding;
    private ArrayList<Country> songArrayList = new ArrayList<>();
    private Context context;
    private OnCountryClickListerner onCountryClick;

    /**
     * Interface for country Click listener to handle click event outside the Adapter
     */
    public interface OnCountryClickListerner {
        /**
         * pos receives the country id taken from the row tag, not a list position.
         */
        void onCountryClick(int pos);
    }

    /**
     * Constructor for default
     *
     * @param context        Context
     * @param onCountryClick OnCountryClickListerner interface to handle click listener
     * @param list           countries to show
     */
    public CountryAdapter(Context context, OnCountryClickListerner onCountryClick, List<Country> list) {
        this.context = context;
        this.onCountryClick = onCountryClick;
        // The countries are copied into the adapter's own list, so later changes to the caller's
        // list are not shown until updateList is called.
        this.songArrayList.addAll(list);
    }

    /**
     * Method to search filtred data to be update in recyclerview
     */
    public void updateList(List<Country> list) {
        // Replaces the whole shown list, e.g. with search results; an empty list empties the view.
        songArrayList.clear();
        songArrayList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.custom_row_country, parent,
                false);
        return new ViewHolder(mBinding, parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Country country = songArrayList.get(position);
        holder.mBinding.tvName.setText(country.getName());
        // The row tag holds the country id, which the click handler reads back.
        holder.mBinding.listSongMain.setTag(Integer.valueOf(country.getId()));

        // The flag file is the country name plus ".png"; the placeholder follows the "iswhite"
        // flag.
        String url = "https://s3.eu-central-1.amazonaws.com/content.example/uploads/flags/" + country.getName() + ".png";
        int flagdefault = Utility.getT(context, "iswhite") ? R.drawable.default_white : R.drawable.default_black;
        Picasso.with(context)
                .load(url)
                .placeholder(flagdefault)
                .into(holder.mBinding.ivFlag);
    }

    @Override
    public int getItemCount() {
        return songArrayList.size();
    }

    /**
     * View Holder class to handle element and click event of recyclerview
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CustomRowCountryBinding mBinding;

        public ViewHolder(CustomRowCountryBinding mBinding, ViewGroup parent) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
            this.mBinding.listSongMain.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onCountryClick != null) {
                // The id identifies the same country even after updateList has filtered the list,
                // unlike an adapter position.
                int tag = (Integer) view.getTag();
                onCountryClick.onCountryClick(tag);
            }
        }
    }
}
