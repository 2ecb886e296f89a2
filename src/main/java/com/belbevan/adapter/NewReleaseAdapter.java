/*
 * Binds a list of Slider items into RecyclerView rows, each showing either a track layout or a
 * generic layout depending on the slider's type. Track rows show the slider image, artist, song
 * name and label. Before display, each track's download status is refreshed from the locally
 * stored download records. Generic rows show only the image and label. The holder bound at
 * position 0 may also host a medium-rectangle banner ad when the BANNERADSHOW preference is set.
 * Both updateIfRequired overloads patch the first matching track in place and re-bind its row.
 */
package com.belbevan.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.belbevan.R;
import com.belbevan.databinding.RowNewReleasesBinding;
import com.belbevan.enums.SliderType;
import com.belbevan.retrofit.model.Download;
import com.belbevan.retrofit.model.DownloadEntityManager;
import com.belbevan.retrofit.model.DownloadQueryBuilder;
import com.belbevan.retrofit.model.home.Slider;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewReleaseAdapter extends RecyclerView.Adapter<NewReleaseAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private OnDClickListerner onDClickListerner;
    private RowNewReleasesBinding mBinding;
    private View.OnClickListener onClickListener;
    private List<Slider> sliderList;
    private int position;
    private MyPref myPref;


    /**
     * Row taps are routed to the plain View.OnClickListener passed here; MyPref is built once and
     * then read on each bind.
     */
    public NewReleaseAdapter(OnDClickListerner onDClickListerner, Context context, List<Slider> sliderList, View.OnClickListener onClickListener) {
        this.context = context;
        myPref = new MyPref(context);
        this.sliderList = sliderList;
        this.onClickListener = onClickListener;
        this.onDClickListerner = onDClickListerner;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The mBinding field is overwritten on every call; each holder keeps the binding it was
     * created with.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //create view
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.row_new_releases, parent, false);
        ViewHolder mViewHolder = new ViewHolder(mBinding, parent);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // binds the data
        holder.mBinding.rcTrack.setTag(sliderList.get(position));
        // Both containers carry the Slider as their tag, so the shared click listener can identify
        // the tapped item whichever layout is visible.
        holder.mBinding.rcOther.setTag(sliderList.get(position));

        // The type string is compared against SliderType.TRACK.val, and every other value takes
        // the generic branch below.
        if (sliderList.get(position).getType().equals(SliderType.TRACK.val)) {
            Picasso.with(context).load(sliderList.get(position).getSliderName()).placeholder(Utility.getT(context, "iswhite") ? R.drawable.default_white : R.drawable.default_black).into(holder.mBinding.ivAlbumImage);
            holder.mBinding.rcOther.setVisibility(View.GONE);
            holder.mBinding.rcTrack.setVisibility(View.VISIBLE);
            //update artist name and song name
            try {
                // Any exception while reading the track's fields is ignored, and binding continues
                // with the download check.
                if (sliderList.get(position).getTrack().getArtist() != null) {
                    holder.mBinding.tvArtistName.setVisibility(View.VISIBLE);
                    holder.mBinding.tvArtistName.setText(sliderList.get(position).getTrack().getArtist().getRealname());
                } else {
                    holder.mBinding.tvArtistName.setVisibility(View.INVISIBLE);

                }
                holder.mBinding.tvSongName.setText(sliderList.get(position).getTrack().getTitle());
                // The position on the download button's tag lets a click on it identify the row.
                holder.mBinding.playerDownload.setTag(position);

            } catch (Exception ignored) {
            }
            // Looks up stored downloads by track id and uses only the first result. A stored
            // status of 1 sets the track to 1, any other status sets it to 0, and no result leaves
            // the track's status unchanged.
            try {

                //check downloaded status
                DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
                DownloadQueryBuilder queryBuilder = downloadEntityManager.select().id().equalsTo(sliderList.get(position).getTrack().getId());
                List<Download> downloadList = queryBuilder.asList();
                if (downloadList != null && downloadList.size() > 0) {
                    if (downloadList.get(0).getStatus() == 1) {
                        sliderList.get(position).getTrack().setStatus(1);
                    } else {
                        sliderList.get(position).getTrack().setStatus(0);
                    }
                }
            } catch (Exception ignored) {

            }

            // The label shows only when it is non-null, is not the text "null" or "-", and is not
            // blank after trimming; for example, "  " or "-" hides it.
            if (sliderList.get(position).getLabel() != null &&
                    !sliderList.get(position).getLabel().equals("null") &&
                    !sliderList.get(position).getLabel().equals("-") &&
                    sliderList.get(position).getLabel().trim().length() > 0) {
                holder.mBinding.tvLabel.setVisibility(View.VISIBLE);
                holder.mBinding.tvLabel.setText(sliderList.get(position).getLabel());
            } else holder.mBinding.tvLabel.setVisibility(View.GONE);
        } else {
            Picasso.with(context).load(sliderList.get(position).getSliderName()).placeholder(Utility.getT(context, "iswhite") ? R.drawable.default_white : R.drawable.default_black).into(holder.mBinding.ivOther);
            holder.mBinding.rcOther.setVisibility(View.VISIBLE);
            holder.mBinding.rcTrack.setVisibility(View.GONE);
            // Applies the same label rule as the track branch, but to the generic layout's label
            // view.
            if (sliderList.get(position).getLabel() != null &&
                    !sliderList.get(position).getLabel().equals("null") &&
                    !sliderList.get(position).getLabel().equals("-") &&
                    sliderList.get(position).getLabel().trim().length() > 0) {
                holder.mBinding.tvLabelother.setVisibility(View.VISIBLE);
                holder.mBinding.tvLabelother.setText(sliderList.get(position).getLabel());
            } else holder.mBinding.tvLabelother.setVisibility(View.GONE);
        }

        // An ad is added only while llAd is GONE, so rebinding a holder that already shows one at
        // position 0 does not stack a second AdView. A holder reused for any other position has
        // its ad removed and hidden, while position 0 with the preference off leaves llAd as it
        // was.
        if (position == 0 && myPref.getData(MyPref.Keys.BANNERADSHOW, false) && holder.mBinding.llAd.getVisibility() == View.GONE) {
            holder.mBinding.llAd.setVisibility(View.VISIBLE);
            AdView mAdView = new AdView(context);
            mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            // The ad unit id is read from the banner_ad_id2 string resource.
            mAdView.setAdUnitId(context.getResources().getString(R.string.banner_ad_id2));
            holder.mBinding.llAd.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
        } else if (position != 0) {
            holder.mBinding.llAd.removeAllViews();
            holder.mBinding.llAd.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return sliderList.size();
    }

    /**
     * Scans for the first slider whose track has the given id, sets its liked flag and re-binds
     * that row. Exceptions during the scan are ignored, leaving later entries untouched.
     */
    public void updateIfRequired(int id, boolean liked, String string) {
        try {
            for (int j = 0; j < sliderList.size(); j++) {
                if (sliderList.get(j).getTrack() != null && sliderList.get(j).getTrack().getId() == id) {
                    sliderList.get(j).getTrack().setLiked(liked);
                    notifyItemChanged(j);
                    break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Works the same way for status. For example, updateIfRequired(42, 1) sets status 1 on the
     * first slider whose track id is 42 and calls notifyItemChanged for that index; the loop stops
     * at the first match.
     */
    public void updateIfRequired(int trackId, int status) {
        try {
            for (int j = 0; j < sliderList.size(); j++) {
                if (sliderList.get(j).getTrack() != null && sliderList.get(j).getTrack().getId() == trackId) {
                    sliderList.get(j).getTrack().setStatus(status);
                    notifyItemChanged(j);
                    break;
                }
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Taps on either row container go straight to the adapter's external listener, while the
     * download button goes to this holder's onClick.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private final RowNewReleasesBinding mBinding;

        public ViewHolder(RowNewReleasesBinding mBinding, View parent) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
            this.mBinding.rcTrack.setOnClickListener(onClickListener);
            this.mBinding.rcOther.setOnClickListener(onClickListener);
            this.mBinding.playerDownload.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
        }
    }

    public interface OnDClickListerner {
    }


}
