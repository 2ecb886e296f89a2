/*
 * A base activity that keeps a MyPref instance, a full-screen loading dialog, an advertisement
 * flag and an interstitial ad. showDownloadAd and showSongPlayAd each keep a separate counter as a
 * string in MyPref; every call with a network connection advances it. When the counter reaches its
 * threshold from Const, the counter is cleared and a fresh interstitial is requested and shown
 * once loaded. The remaining methods are empty or default-returning hooks that subclasses can
 * override.
 */
package com.belbevan.baseclass;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.belbevan.R;
import com.belbevan.retrofit.model.common.MyTrack;
import com.belbevan.util.Const;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;

public class BaseAppCompactActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate, so the ad methods and getMyPref must not be used before onCreate has
     * run.
     */
    private MyPref myPref;
    private Dialog dialog;
    private boolean adversitement;
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myPref = new MyPref(this);
        mInterstitialAd = new InterstitialAd(this);


    }

    /**
     * Without a connection nothing is counted. With a connection an empty stored value becomes
     * "1", otherwise the stored number is parsed and incremented; if the threshold were "3", three
     * calls would store "1", "2", "3" and the third would trigger the ad.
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

            // The comparison is on strings, so the stored text must match the constant exactly;
            // clearing it to "" makes the next call restart from "1".
            if (myPref.getData("dwnldAdS").equals(Const.Dwnld_Ad_Cnt)) {
                myPref.setData("dwnldAdS", "");
                mInterstitialAd = new InterstitialAd(this); // the unit id can be set only once per ad
                mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_id));
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Showing from onAdLoaded means the ad appears as soon as loading
                        // completes; if loading fails nothing is shown and the counter has already
                        // been reset.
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
     * Same counting scheme as showDownloadAd, but with its own key "playAdS", threshold
     * Const.Play_Ad_Cnt and the interstitial_ad_id2 unit, so downloads and plays never advance
     * each other's counter.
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


    protected void log(String message) {
        Utility.log(message);
    }

    protected void toast(String message) {
        Utility.toast(getApplicationContext(), message);
    }

    /**
     * Does nothing in this class; subclasses that host fragments can override it.
     */
    protected void replaceFragment(Fragment fragment, String tag){

    }

    protected void replaceSharedFragment(Fragment fragment, Fragment fragment1, String s, String[] name, View... views) {

    }
    /**
     * Default of 0 for activities without tabs.
     */
    public int getCurrentTab() {
        return 0;
    }
    public void addFragment(Fragment fragment, String str) {

    }

    public MyPref getMyPref() {
        return myPref;
    }

    /**
     * A dialog that is already showing is kept, so repeated calls never stack loaders; a new one
     * is built only when there is none or the old one is hidden.
     */
    protected void showDialog() {

        if (null == dialog || !dialog.isShowing()) {
            dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The "#00000000" background is fully transparent, so only the loader layout is
            // visible over the activity.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
            dialog.setContentView(R.layout.dialog_loader);
            // Back presses cannot close the loader; dismissDialog must be called when the work
            // ends.
            dialog.setCancelable(false);
            dialog.show();
        }

    }


    public void checkLike(int mSongId, boolean mIsFav, String mStrViewType) {
    }

    /**
     * -1 is the default when this activity has no current track.
     */
    public int getCurrentTrackID() {
        return -1;
    }

    public void showDownloadSnackbar(){

    }
    public boolean isAdversitement() {
        return adversitement;
    }

    public void setAdversitement(boolean adversitement) {
        this.adversitement = adversitement;
    }
    public void playNext(MyTrack song) {

    }

    public void playLater(MyTrack song) {

    }

    /**
     * Safe to call when showDialog never ran, because of the null check.
     */
    protected void dismissDialog() {

        if (dialog != null)
            dialog.dismiss();

    }


}
