// Stand-in for Google Mobile Ads' com.google.android.gms.ads.InterstitialAd. No ad network can be
// reached here, so a request is never filled: loadAd reports onAdFailedToLoad(ERROR_CODE_NO_FILL) on
// the main thread, isLoaded() stays false and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The request is ignored and nothing is fetched, whereas the Mobile Ads SDK sends it to load
     * an ad.
     */
    public void loadAd(AdRequest request) {
        Log.i("AdsStandIn", "interstitial " + adUnitId + ": no fill");
        final AdListener listener = adListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        Log.i("AdsStandIn", "interstitial " + adUnitId + ": nothing loaded to show");
    }
}
