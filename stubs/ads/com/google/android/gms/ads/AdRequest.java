// Stand-in for the Google Mobile Ads SDK's AdRequest (not served here): nothing is fetched, so it holds nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public Builder addTestDevice(String testDevice) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
