/*
 * Builds the audio settings screen: two vertical lists show the same four quality labels, one for
 * streaming and one for downloads, each backed by an AudioQualityAdapter that differs only in its
 * boolean argument (true for streaming, false for downloads). Before the adapters are built, the
 * "aqstream" and "aqdown" preferences are seeded with "1" when they are blank. A pair of yes/no
 * text views reflects and changes the "showdq" preference by swapping which copy of each view is
 * visible. When Utility.getT reports true for "iswhite", one theme and colour set is applied;
 * otherwise a second set is.
 */
package com.belbevan;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belbevan.adapter.AudioQualityAdapter;
import com.belbevan.baseclass.BasePlayerAppCompactActivity;
import com.belbevan.util.Const;
import com.belbevan.utility.Utility;
import com.belbevan.widget.CustomTextView;

import java.util.ArrayList;

/**
 * This class used to present audio settings of streaming and downloading.
 */
public class ActivityAudioSettings extends BasePlayerAppCompactActivity {
    private Context mContext;
    private CustomTextView tvAQ;
    private CustomTextView tvStreaming;
    private CustomTextView tvDownloads;
    private CustomTextView tvHome;
    private ImageView ivCancel;
    private ImageView imgAq;
    private CustomTextView tvNote;
    private View vv2;
    private RecyclerView rvStreaming;
    private RecyclerView rvDownloads;
    private CustomTextView tvYes;
    private CustomTextView tvNo;
    private CustomTextView tvNo2;
    private CustomTextView tvYes2;
    /**
     * Quality labels in display order; both adapters receive this same list instance.
     */
    private ArrayList<String> listQuality = new ArrayList<>();
    private RelativeLayout rlHeader;
    private LinearLayout rlMain;

    /**
     * Runs super.init, then picks the theme, sets the layout, stores the context and wires the
     * views. The theme is set before setContent so it is already in effect when the layout is set.
     * mContext is assigned before initView, which uses it for both layout managers and both
     * adapters.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        if (Utility.getT(this, "iswhite")) {
            setTheme(R.style.AppTheme2);
        }

        setContent(R.layout.activity_audiosettings);
        mContext = this;
        initView();
    }

    /**
     * This method set event to view.
     */
    private void initView() {
        tvAQ = (CustomTextView) findViewById(R.id.tvAQ);
        tvNote = (CustomTextView) findViewById(R.id.tvNote);
        tvStreaming = (CustomTextView) findViewById(R.id.tvStreaming);
        tvDownloads = (CustomTextView) findViewById(R.id.tvDownloads);
        tvHome = (CustomTextView) findViewById(R.id.tvHome);
        ivCancel = (ImageView) findViewById(R.id.ivCancel);
        imgAq = (ImageView) findViewById(R.id.imgAq);
        vv2 = findViewById(R.id.vv2);
        rlHeader = (RelativeLayout) findViewById(R.id.rlHeader);
        rlMain = (LinearLayout) findViewById(R.id.rlMain);
        rvStreaming = (RecyclerView) findViewById(R.id.rvStreaming);
        rvDownloads = (RecyclerView) findViewById(R.id.rvDownloads);
        tvYes = (CustomTextView) findViewById(R.id.tvYes);
        tvNo = (CustomTextView) findViewById(R.id.tvNo);
        tvNo2 = (CustomTextView) findViewById(R.id.tvNo2);
        tvYes2 = (CustomTextView) findViewById(R.id.tvYes2);
        rvStreaming.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvDownloads.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        // The same "iswhite" flag as in init picks the colours, so the theme and the view colours
        // match.
        if (Utility.getT(this, "iswhite")) {
            rlMain.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            rlHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.n_tabs_w));
            vv2.setBackgroundColor(ContextCompat.getColor(this, R.color.clrwt));

            ivCancel.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            imgAq.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            tvAQ.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            tvNote.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            tvStreaming.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            tvDownloads.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            tvHome.setTextColor(ContextCompat.getColor(this, R.color.clrwt));

        } else {
            rlMain.setBackgroundColor(ContextCompat.getColor(this, R.color.greyNew));
            rlHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.clrHeader));
            vv2.setBackgroundColor(ContextCompat.getColor(this, R.color.white));


            ivCancel.setColorFilter(ContextCompat.getColor(this, R.color.white));
            imgAq.setColorFilter(ContextCompat.getColor(this, R.color.white));
            tvAQ.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvNote.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvStreaming.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvDownloads.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvHome.setTextColor(ContextCompat.getColor(this, R.color.white));
        }

        // The labels are added in this fixed order, so their positions run 0 to 3 from "Low" to
        // "Extremely High".
        listQuality.add("Low");
        listQuality.add("Normal");
        listQuality.add("High");
        listQuality.add("Extremely High");

        // Writes "1" only when the stored value is empty or all whitespace, so a choice the user
        // already made is kept.
        if (getMyPref().getData("aqstream").trim().length() == 0) {
            getMyPref().setData("aqstream", "1");
        }

        if (getMyPref().getData("aqdown").trim().length() == 0) {
            getMyPref().setData("aqdown", "1");
        }

        // "showdq" counts as true when it is missing. Only an explicit false switches to the
        // tvYes2/tvNo2 pair; otherwise the layout's default visibility stays in place.
        if (!getMyPref().getData("showdq", true)) {
            tvYes.setVisibility(View.GONE);
            tvYes2.setVisibility(View.VISIBLE);
            tvNo.setVisibility(View.GONE);
            tvNo2.setVisibility(View.VISIBLE);
        }

        AudioQualityAdapter adapter = new AudioQualityAdapter(mContext, true, listQuality);
        AudioQualityAdapter adapter1 = new AudioQualityAdapter(mContext, false, listQuality);
        rvStreaming.setAdapter(adapter);
        rvDownloads.setAdapter(adapter1);
        // Nested scrolling is turned off on both lists so they do not take part in nested
        // scrolling with a parent.
        ViewCompat.setNestedScrollingEnabled(rvStreaming, false);
        ViewCompat.setNestedScrollingEnabled(rvDownloads, false);

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only tvYes2 and tvNo have click listeners. Tapping the option already shown as current
        // does nothing; tapping the other option swaps all four views and writes the new "showdq"
        // value.
        tvYes2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicApp.getInstance().trackButton(Const.E_AS_ASK_QUALITY);
                tvYes.setVisibility(View.VISIBLE);
                tvYes2.setVisibility(View.GONE);
                tvNo2.setVisibility(View.GONE);
                tvNo.setVisibility(View.VISIBLE);
                getMyPref().setData("showdq", true);
            }
        });

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicApp.getInstance().trackButton(Const.E_AS_NOT_ASK_QUALITY);
                tvYes.setVisibility(View.GONE);
                tvYes2.setVisibility(View.VISIBLE);
                tvNo.setVisibility(View.GONE);
                tvNo2.setVisibility(View.VISIBLE);
                getMyPref().setData("showdq", false);
            }
        });

    }

    @Override
    protected void onResume() {
        // The screen view is reported every time the activity resumes, not only on first creation.
        super.onResume();
        MusicApp.getInstance().trackScreenView(this, Const.S_AUDIO_SETTINGS);
    }

}
