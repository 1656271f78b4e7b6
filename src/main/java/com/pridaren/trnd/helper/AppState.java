/*
 * Holds process-wide mutable state in the single AppConfig instance: ad unit ids, the next task's
 * letter, an app size, and whether a task screen is open. Fields start null or false and are read
 * and written without synchronization, from the main thread in the shown callers.
 */
package com.pridaren.trnd.helper;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/** State shared by the screens: ad unit ids and today's task. */
public final class AppState {
    /**
     * Static, so values outlive every activity; BackendTestBase resets taskActive before each test
     * because of this.
     */
    public static final AppState AppConfig = new AppState();

    private String bannerId;
    private String interstitialId;
    private String taskString;
    private String appSize;
    private boolean taskActive;

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public void setInterstitialId(String interstitialId) {
        this.interstitialId = interstitialId;
    }

    /** The summary's tskStr: the letter (V, C or I) of the next task. */
    public void setTaskString(String taskString) {
        this.taskString = taskString;
    }

    /**
     * Returns the letter stored by setTaskString, e.g. "V" for alice in TaskTest; null until set.
     */
    public String getTaskType() {
        return taskString;
    }

    public void setAppSize(String appSize) {
        this.appSize = appSize;
    }

    public boolean isTaskActive() {
        return taskActive;
    }

    public void setTaskActive(boolean taskActive) {
        this.taskActive = taskActive;
    }

    /**
     * Each call creates a new interstitial for the given unit id and loads it with an empty
     * request before show().
     */
    public void showInterstitial(Activity activity, String adId) {
        InterstitialAd ad = new InterstitialAd(activity);
        ad.setAdUnitId(adId);
        ad.loadAd(new AdRequest.Builder().build());
        ad.show();
    }
}
