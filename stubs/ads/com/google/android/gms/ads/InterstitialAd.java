// Stand-in for the Google Mobile Ads SDK's interstitial (not served here): shows the banner's
// placeholder full screen; nothing is fetched.
package com.google.android.gms.ads;

import android.app.Dialog;

public final class InterstitialAd {
    private final AdView view;
    private AdRequest request;

    public InterstitialAd(android.content.Context context) {
        view = new AdView(context);
        view.setAdSize(AdSize.BANNER);
    }

    public void setAdUnitId(String adUnitId) {
        view.setAdUnitId(adUnitId);
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public void show() {
        view.loadAd(request);
        Dialog dialog = new Dialog(view.getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        dialog.show();
    }
}
