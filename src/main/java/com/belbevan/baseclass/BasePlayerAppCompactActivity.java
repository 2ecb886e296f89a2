/*
 * A base class for player screens built on SlidingActivity, configuring a black, header-less,
 * full-screen sliding window in init. It also holds a MyPref instance, a loading dialog, an
 * advertisement flag and an interstitial ad. showDownloadAd and showSongPlayAd keep separate
 * string counters in MyPref, advance them on each call made with a network connection, and when a
 * counter reaches its Const threshold they clear it and request an interstitial that is shown once
 * loaded. The other methods are empty or default-returning hooks for subclasses.
 */
package com.belbevan.baseclass;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.klinker.android.sliding.SlidingActivity;
import com.belbevan.R;
import com.belbevan.retrofit.model.common.MyTrack;
import com.belbevan.util.Const;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;

public class BasePlayerAppCompactActivity extends SlidingActivity {

    /**
     * Assigned in init, so it stays null until the sliding setup has run.
     */
    private MyPref myPref;
    private Dialog dialog;
    private boolean adversitement;
    private InterstitialAd mInterstitialAd;

    /**
     * The SlidingActivity setup hook: the blank title, black primary colours, hidden header and
     * fullscreen mode are applied before any content.
     */
    @Override
    public void init(Bundle savedInstanceState) {

        setTitle("");
        setPrimaryColors(
                getResources().getColor(R.color.black),
                getResources().getColor(R.color.black)
        );

        disableHeader();
        enableFullscreen();

        myPref = new MyPref(this);
        mInterstitialAd = new InterstitialAd(this);

    }

    /**
     * Each call with a network connection turns an empty stored value into "1" or increments the
     * parsed number; the call whose stored text equals Const.Dwnld_Ad_Cnt clears it and requests
     * the ad.
     */
    public void showDownloadAd() {
        if (Utility.haveNetworkConnection(this)) {
            if (myPref.getData("dwnldAdS").trim().length() > 0) {
                int p = Integer.parseInt(myPref.getData("dwnldAdS"));
                p++;
                myPref.setData("dwnldAdS", "" + p);
            } else {
                myPref.setData("dwnldAdS", "1");
            }

            if (myPref.getData("dwnldAdS").equals(Const.Dwnld_Ad_Cnt)) {
                myPref.setData("dwnldAdS", "");
                mInterstitialAd = new InterstitialAd(this); // the unit id can be set only once per ad
                mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_id));
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The ad is shown from the load callback; a failed load shows nothing
                        // while the counter stays reset.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    }
                });
                AdRequest adRequesti = new AdRequest.Builder()
                        .build();
                mInterstitialAd.loadAd(adRequesti);
            }
        }
    }


    /**
     * Independent counter under "playAdS" with threshold Const.Play_Ad_Cnt and unit
     * interstitial_ad_id2, so downloads and plays do not share a count.
     */
    public void showSongPlayAd() {
        if (Utility.haveNetworkConnection(this)) {
            if (myPref.getData("playAdS").trim().length() > 0) {
                int p = Integer.parseInt(myPref.getData("playAdS"));
                p++;
                myPref.setData("playAdS", "" + p);
            } else {
                myPref.setData("playAdS", "1");
            }

            if (myPref.getData("playAdS").equals(Const.Play_Ad_Cnt)) {
                myPref.setData("playAdS", "");
                mInterstitialAd = new InterstitialAd(this); // the unit id can be set only once per ad
                mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_id2));
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    }
                });
                AdRequest adRequesti = new AdRequest.Builder()
                        .build();
                mInterstitialAd.loadAd(adRequesti);
            }
        }
    }

    /**
     * Does nothing in this class; subclasses can override it.
     */
    public void showDownloadSnackbar() {

    }

    protected void log(String message) {
        Utility.log(message);
    }

    protected void toast(String message) {
        Utility.toast(getApplicationContext(), message);
    }

    /**
     * Protected here, unlike the public accessor in BaseAppCompactActivity, so only subclasses and
     * same-package classes can call it.
     */
    protected MyPref getMyPref() {
        return myPref;
    }

    protected void replaceFragment(Fragment fragment, String tag){

    }

    protected void replaceSharedFragment(Fragment fragment, Fragment fragment1, String s, String[] name, View... views) {

    }
    public int getCurrentTab() {
        return 0;
    }
    public void addFragment(Fragment fragment, String str) {

    }
    /**
     * Any loader already showing is dismissed first and then replaced, so each call shows a newly
     * built dialog and only one is visible.
     */
    protected void showDialog() {

        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        dialog.setContentView(R.layout.dialog_loader);
        // Not cancelable, so it stays until dismissDialog is called.
        dialog.setCancelable(false);
        dialog.show();

    }
    public void checkLike(int mSongId, boolean mIsFav, String mStrViewType) {
    }

    /**
     * Returns -1 as the default when no track is known.
     */
    public int getCurrentTrackID() {
        return -1;
    }

    public void playNext(MyTrack song) {

    }

    public void playLater(MyTrack song) {

    }


    public boolean isAdversitement() {
        return adversitement;
    }

    public void setAdversitement(boolean adversitement) {
        this.adversitement = adversitement;
    }
    /**
     * The null check covers calls made before showDialog ever ran.
     */
    protected void dismissDialog() {

        if (dialog != null)
            dialog.dismiss();

    }




}
