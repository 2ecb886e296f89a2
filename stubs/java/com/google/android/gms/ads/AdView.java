// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView: an empty view that takes its ad size
// and unit id from the layout (ads:adSize, ads:adUnitId; declared in stubs/res) or the setters. As the
// real SDK, loadAd refuses when either is missing. No ad network can be reached here, so a banner is
// never filled and the view stays empty.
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
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if (!name.equals("adSize") && !name.equals("adUnitId")) continue;
            int res = attrs.getAttributeResourceValue(i, 0);
            String value = res != 0 ? context.getString(res) : attrs.getAttributeValue(i);
            if (name.equals("adSize")) adSize = AdSize.parse(value);
            else adUnitId = value;
        }
    }

    public void setAdSize(AdSize adSize) {
        // The SDK throws on a second call.
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null)
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        // The SDK would report onAdFailedToLoad to an AdListener; here none can be set, so nothing
        // is told.
        Log.i("AdsStandIn", "banner " + adUnitId + " (" + adSize + "): no fill");
    }
}
