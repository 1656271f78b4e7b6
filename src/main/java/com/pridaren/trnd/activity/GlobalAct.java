/*
 * Runs one task screen. On create it marks the shared task active, prepares two banner views and
 * their layouts, and sends a request for the ad settings; onDestroy clears the flag again.
 * Clicking Complete shows a HUD and sends the current task type to the complete endpoint. The HUD
 * sits in a ProgressHolder, so the answer listeners can dismiss it. Static accessors give those
 * same-package listeners the private views, helpers and parameter lists.
 */
package com.pridaren.trnd.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridaren.trnd.R;
import com.pridaren.trnd.helper.AppState;
import com.pridaren.trnd.helper.DeviceInfo;
import com.pridaren.trnd.helper.UserPrefs;
import com.pridaren.trnd.ref.ProgressHolder;

import java.util.ArrayList;

/** The open task: two banners, and the Complete button that reports the task done. */
public final class GlobalAct extends Activity implements View.OnClickListener {
    private AdView firstAdView;
    private AdView secondAdView;
    private LinearLayout firstAdLayout;
    private LinearLayout secondAdLayout;
    private UserPrefs userPrefs;
    private DeviceInfo deviceInfo;
    /**
     * Null until setParamNames or setParamValues assigns a list; nothing in this class fills them.
     */
    private ArrayList paramNames;
    private ArrayList paramValues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global);
        // Set before the request starts; GlobalTest asserts it is true right after setup.
        AppState.AppConfig.setTaskActive(true);
        userPrefs = new UserPrefs(this);
        deviceInfo = new DeviceInfo(this);
        firstAdView = new AdView(this);
        secondAdView = new AdView(this);
        firstAdLayout = findViewById(R.id.first_ad);
        secondAdLayout = findViewById(R.id.second_ad);
        findViewById(R.id.complete).setOnClickListener(this);
        // The answer reaches its listener later on the main looper. In GlobalTest the served
        // banner id ends up on both AdViews and the interstitial id in AppState.
        new GlobalRequest(this, 1, getString(R.string.base_url) + "ads", new AdsResponseListener(this),
                ErrorLogListener.instance).send();
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so the flag stays true only while this screen lives.
        AppState.AppConfig.setTaskActive(false);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Each click gets a fresh holder and HUD, so a second click shows a second HUD.
        ProgressHolder holder = new ProgressHolder();
        holder.value = new KProgressHUD(this);
        holder.value.show();
        // The task type is the letter that the task screen's answer stored in AppState, or null if
        // none was stored. In GlobalTest, user "one" gets a success toast on the first completion
        // and a failure toast on the second.
        new GlobalParamsRequest(this, AppState.AppConfig.getTaskType(), holder, 1,
                getString(R.string.base_url) + "complete", new TaskCompleteListener(this, holder),
                new ToastErrorListener(this, holder)).send();
    }

    /**
     * Fixed key names for the request parameters.
     */
    public String userIdParam() {
        return "user_id";
    }

    public String taskTypeParam() {
        return "task_type";
    }

    public String deviceIdParam() {
        return "device_id";
    }

    /**
     * Static, package-level accessors let listener classes in this package reach the private
     * fields.
     */
    static AdView getFirstAdView(GlobalAct activity) {
        return activity.firstAdView;
    }

    static AdView getSecondAdView(GlobalAct activity) {
        return activity.secondAdView;
    }

    static LinearLayout getFirstAdLayout(GlobalAct activity) {
        return activity.firstAdLayout;
    }

    static LinearLayout getSecondAdLayout(GlobalAct activity) {
        return activity.secondAdLayout;
    }

    static UserPrefs getUserPrefs(GlobalAct activity) {
        return activity.userPrefs;
    }

    static DeviceInfo getDeviceInfo(GlobalAct activity) {
        return activity.deviceInfo;
    }

    /** The stored user id and the device id, joined. */
    static String getMergedKey(GlobalAct activity) {
        // Plain concatenation, so a null part becomes the text "null". For example, with no stored
        // user and device "device-1" the result is "nulldevice-1".
        return activity.userPrefs.getUserId() + activity.deviceInfo.getDeviceId();
    }

    static ArrayList getParamNames(GlobalAct activity) {
        return activity.paramNames;
    }

    static void setParamNames(GlobalAct activity, ArrayList items) {
        activity.paramNames = items;
    }

    static ArrayList getParamValues(GlobalAct activity) {
        return activity.paramValues;
    }

    static void setParamValues(GlobalAct activity, ArrayList items) {
        activity.paramValues = items;
    }
}
