/*
 * Lists audio quality choices in a RecyclerView and lets the user pick one, keeping the pick in
 * MyPref rather than in the adapter. The isStreaming flag chooses which pair of keys is read and
 * written: aqstream and streamV for streaming, aqdown and downloadV for downloads. Each bind reads
 * the stored row index to highlight the chosen row. Each click stores the new index and a suffix
 * derived from the row label, logs an event, then rebinds every row.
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
import com.belbevan.databinding.RowAudioQualityBinding;
import com.belbevan.util.Const;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;

import java.util.ArrayList;

public class AudioQualityAdapter extends RecyclerView.Adapter<AudioQualityAdapter.ViewHolder> {
    /**
     * Holds only the binding most recently inflated by onCreateViewHolder; binding goes through
     * each holder's own mBinding instead.
     */
    private RowAudioQualityBinding mBinding;
    private Context context;
    private ArrayList<String> list;
    /**
     * Fixed at construction, so for the adapter's whole life every bind and click uses the same
     * pair of preference keys.
     */
    private boolean isStreaming;
    private MyPref mp;

    public AudioQualityAdapter(Context context, boolean isStreaming, ArrayList<String> list) {
        this.context = context;
        this.list = list;
        this.isStreaming = isStreaming;
        mp = new MyPref(context);
    }


    @Override
    public AudioQualityAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_audio_quality, parent, false);
        return new ViewHolder(mBinding, parent);
    }

    @Override
    public void onBindViewHolder(AudioQualityAdapter.ViewHolder holder, final int position) {
        // Both theme branches set every colour explicitly because a recycled row keeps whatever
        // colours it had before; the iswhite flag picks clrwt, otherwise white.
        if (Utility.getT(context, "iswhite")) {
            holder.mBinding.title.setTextColor(ContextCompat.getColor(context, R.color.clrwt));
            holder.mBinding.value.setTextColor(ContextCompat.getColor(context, R.color.clrwt));
            holder.mBinding.ivmark.setColorFilter(ContextCompat.getColor(context, R.color.clrwt));
            holder.mBinding.vv2.setBackgroundColor(ContextCompat.getColor(context, R.color.clrwt));
        } else {
            holder.mBinding.title.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.mBinding.value.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.mBinding.ivmark.setColorFilter(ContextCompat.getColor(context, R.color.white));
            holder.mBinding.vv2.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        if (isStreaming) {
            // The selection is stored as the row index in text, so matching is a string
            // comparison: after tapping row 2 the key holds "2", and only position 2 gets full
            // alpha and a visible mark while the others dim to 0.6. A stored value that is not a
            // row index matches no row.
            if (mp.getData("aqstream").equalsIgnoreCase("" + position)) {
                holder.mBinding.title.setAlpha(1);
                holder.mBinding.value.setAlpha(1);
                holder.mBinding.ivmark.setVisibility(View.VISIBLE);
            } else {
                holder.mBinding.title.setAlpha((float) 0.6);
                holder.mBinding.value.setAlpha((float) 0.6);
                holder.mBinding.ivmark.setVisibility(View.INVISIBLE);
            }
        } else {
            if (mp.getData("aqdown").equalsIgnoreCase("" + position)) {
                holder.mBinding.title.setAlpha(1);
                holder.mBinding.value.setAlpha(1);
                holder.mBinding.ivmark.setVisibility(View.VISIBLE);
            } else {
                holder.mBinding.title.setAlpha((float) 0.6);
                holder.mBinding.value.setAlpha((float) 0.6);
                holder.mBinding.ivmark.setVisibility(View.INVISIBLE);
            }
        }

        holder.mBinding.title.setText(list.get(position));

        // The caption is chosen from the label, case-insensitively; any label other than the three
        // known ones gets an empty caption.
        if (list.get(position).equalsIgnoreCase("Normal")) {
            holder.mBinding.value.setText("96kbps");
        } else if (list.get(position).equalsIgnoreCase("High")) {
            holder.mBinding.value.setText("160kbps");
        } else if (list.get(position).equalsIgnoreCase("Extremely High")) {
            holder.mBinding.value.setText("320kbps");
        } else {
            holder.mBinding.value.setText("");
        }

        holder.mBinding.listSongMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStreaming) {
                    // The index is saved before the rebind below so that rebind marks this row;
                    // the label then maps to a suffix, e.g. "High" stores "_160" and an unknown
                    // label falls back to "_24".
                    mp.setData("aqstream", "" + position);

                    if (list.get(position).equalsIgnoreCase("Normal")) {
                        mp.setData("streamV", "_96");
                    } else if (list.get(position).equalsIgnoreCase("High")) {
                        mp.setData("streamV", "_160");
                    } else if (list.get(position).equalsIgnoreCase("Extremely High")) {
                        mp.setData("streamV", "_320");
                    } else {
                        mp.setData("streamV", "_24");
                    }
                    MusicApp.getInstance().trackEvent(Const.E_AS_STREAM_QUALITY, list.get(position));
                } else {
                    // Same label-to-suffix mapping as the streaming branch, but written to
                    // downloadV, with the index kept in aqdown.
                    if (list.get(position).equalsIgnoreCase("Normal")) {
                        mp.setData("downloadV", "_96");
                    } else if (list.get(position).equalsIgnoreCase("High")) {
                        mp.setData("downloadV", "_160");
                    } else if (list.get(position).equalsIgnoreCase("Extremely High")) {
                        mp.setData("downloadV", "_320");
                    } else {
                        mp.setData("downloadV", "_24");
                    }
                    mp.setData("aqdown", "" + position);
                    MusicApp.getInstance().trackEvent(Const.E_AS_DOWNLOAD_QUALITY, list.get(position));
                }
                // Rebinds every row, not just this one, so the previously chosen row loses its
                // mark and full alpha.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor, which is held rather than
        // copied.
        return list.size();
    }


    /**
     * Holds the row binding; its onClick is empty because row clicks are wired on listSongMain in
     * onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RowAudioQualityBinding mBinding;

        public ViewHolder(RowAudioQualityBinding mBinding, ViewGroup parent) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }

        @Override
        public void onClick(View view) {
        }
    }
}
