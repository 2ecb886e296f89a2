// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest (play-services-ads is not used:
// no ad network can be reached here).
package com.google.android.gms.ads;

public final class AdRequest {
    /** Error code reported when no ad is available to fill a request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
