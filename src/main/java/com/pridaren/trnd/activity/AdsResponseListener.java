/*
 * Handles the ad-configuration response for GlobalAct. It parses the JSON body and stores the
 * banner and interstitial unit ids in AppState.AppConfig. It then configures, loads and attaches
 * two banner AdViews, which it gets from GlobalAct's static accessors, so the activity must have
 * created them before the response arrives. A JSONException stops processing at the point where it
 * is thrown.
 */
package com.pridaren.trnd.activity;

import android.widget.LinearLayout;

import com.pridaren.trnd.helper.AppState;
import com.pridaren.trnd.network.RequestCallbacks;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.json.JSONException;
import org.json.JSONObject;

final class AdsResponseListener implements RequestCallbacks.ResponseListener<String> {
    final GlobalAct activity;

    AdsResponseListener(GlobalAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            // getString throws when a key is missing. Both ids are read before the banner check,
            // so a body without "interstial" stops here and no banner is set up.
            AppState.AppConfig.setBannerId(obj.getString("banner"));
            AppState.AppConfig.setInterstitialId(obj.getString("interstial"));
            // With no stored banner id, neither view is touched.
            if(AppState.AppConfig.getBannerId() == null) {
                return;
            }

            AdRequest request;
            LinearLayout layout;
            AdView adView;

            adView = GlobalAct.getFirstAdView(this.activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AppState.AppConfig.getBannerId());
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addTestDevice("YOUR_TEST_DEVICE_ID");
            request = builder.build();

            // load only when a size or an ad unit id is set
            if(adView.getAdSize() != null || adView.getAdUnitId() != null) {
                adView.loadAd(request);
            }

            // The view is attached after loadAd is called, so it goes into the layout whether or
            // not a load was started.
            layout = GlobalAct.getFirstAdLayout(this.activity);
            layout.addView(adView);

            // Repeats the same steps for the second view and layout pair, with its own request
            // builder.
            adView = GlobalAct.getSecondAdView(this.activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AppState.AppConfig.getBannerId());
            AdRequest.Builder secondBuilder = new AdRequest.Builder();
            secondBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");
            request = secondBuilder.build();

            if(adView.getAdSize() != null || adView.getAdUnitId() != null) {
                adView.loadAd(request);
            }

            layout = GlobalAct.getSecondAdLayout(this.activity);
            layout.addView(adView);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
