/*
 * Reads the Settings.Secure ANDROID_ID again on each call; tests set the same setting, e.g. to
 * "device-1".
 */
package com.pridaren.trnd.helper;

import android.content.Context;
import android.provider.Settings;

public final class DeviceInfo {
    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
