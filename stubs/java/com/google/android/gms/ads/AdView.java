// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView: an empty view (usable in layouts
// with android: attributes only). No ad network can be reached here, so a banner is never filled and
// the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.i("AdsStandIn", "banner " + adUnitId + " (" + adSize + "): no fill");
    }
}
