// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdSize (width/height in dp; -1 = full
// width, -2 = height chosen for the screen).
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An ads:adSize value of a layout; the real SDK also refuses a name it doesn't know. */
    static AdSize parse(String name) {
        switch (name) {
            case "BANNER": return BANNER;
            case "MEDIUM_RECTANGLE": return MEDIUM_RECTANGLE;
            case "SMART_BANNER": return SMART_BANNER;
            // The SDK also knows LEADERBOARD and LARGE_BANNER, which throw here.
            default: throw new IllegalArgumentException("Could not parse XML attribute \"adSize\": " + name);
        }
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
