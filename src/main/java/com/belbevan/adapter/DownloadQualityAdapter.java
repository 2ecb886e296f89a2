/*
 * Shows download quality choices, each with a label from one list and a caption from a parallel
 * second list, and stores the pick in MyPref. It reads and writes the same aqdown and downloadV
 * keys as AudioQualityAdapter in download mode, so a choice made here is the one marked there at
 * the same row index. Each bind highlights the row whose index matches aqdown. Each click maps the
 * label to a suffix, stores it with the index, logs a dialog-specific event and rebinds every row.
 */
package com.belbevan.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belbevan.MusicApp;
import com.belbevan.R;
import com.belbevan.databinding.RowDownloadQualityBinding;
import com.belbevan.util.Const;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;

import java.util.ArrayList;

public class DownloadQualityAdapter extends RecyclerView.Adapter<DownloadQualityAdapter.ViewHolder> {
    private RowDownloadQualityBinding mBinding;
    private Context context;
    private ArrayList<String> list;
    /**
     * Parallel to list: entry i is shown in parentheses after label i, so it needs at least as
     * many entries as list, whose size sets the row count.
     */
    private ArrayList<String> list2;
    private MyPref mp;

    public DownloadQualityAdapter(Context context, ArrayList<String> list, ArrayList<String> list2) {
        this.context = context;
        this.list = list;
        this.list2 = list2;
        mp = new MyPref(context);
    }


    @Override
    public DownloadQualityAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_download_quality, parent, false);
        return new ViewHolder(mBinding, parent);
    }

    @Override
    public void onBindViewHolder(DownloadQualityAdapter.ViewHolder holder, final int position) {
        // Both theme branches set every colour because a recycled row keeps its previous colours;
        // the iswhite flag picks clrwt, otherwise white.
        if (Utility.getT(context, "iswhite")) {
            holder.mBinding.title.setTextColor(ContextCompat.getColor(context, R.color.clrwt));
            holder.mBinding.ivmark.setColorFilter(ContextCompat.getColor(context, R.color.clrwt));
            holder.mBinding.vv2.setBackgroundColor(ContextCompat.getColor(context, R.color.clrwt));
        } else {
            holder.mBinding.title.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.mBinding.ivmark.setColorFilter(ContextCompat.getColor(context, R.color.white));
            holder.mBinding.vv2.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        // If aqdown holds "0", row 0 is fully opaque with its mark shown; every other row drops to
        // 0.6 alpha, and its mark is hidden but still takes its space.
        if (mp.getData("aqdown").equalsIgnoreCase("" + position)) {
            holder.mBinding.title.setAlpha(1);
            holder.mBinding.ivmark.setVisibility(View.VISIBLE);
        } else {
            holder.mBinding.title.setAlpha((float)0.6);
            holder.mBinding.ivmark.setVisibility(View.INVISIBLE);
        }

        // For example, the label "High Quality" with second-list entry "x" shows "High Quality
        // (x)".
        holder.mBinding.title.setText(list.get(position) + " (" + list2.get(position) + ")");

        holder.mBinding.listSongMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These labels carry the word Quality, unlike the ones AudioQualityAdapter
                // matches, and they compare case-insensitively; any other label stores "_24".
                if (list.get(position).equalsIgnoreCase("Normal Quality")) {
                    mp.setData("downloadV", "_96");
                } else if (list.get(position).equalsIgnoreCase("High Quality")) {
                    mp.setData("downloadV", "_160");
                } else if (list.get(position).equalsIgnoreCase("Extremely High Quality")) {
                    mp.setData("downloadV", "_320");
                } else {
                    mp.setData("downloadV", "_24");
                }

                mp.setData("aqdown", "" + position);
                MusicApp.getInstance().trackEvent(Const.E_AS_DOWNLOAD_QUALITY_DIALOG, list.get(position));
                // Rebinds all rows so the previously chosen row loses its mark and full alpha.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RowDownloadQualityBinding mBinding;

        public ViewHolder(RowDownloadQualityBinding mBinding, ViewGroup parent) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }

        @Override
        public void onClick(View view) {
        }
    }
}
