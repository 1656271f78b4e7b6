// Stand-in for the Google Mobile Ads SDK's AdSize (not served here): only the banner size, named as called.
package com.google.android.gms.ads;

public final class AdSize {
    /** The 320x50 dp banner. */
    public static final AdSize BANNER = new AdSize(50);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
