/*
 * Wraps the private "session" preferences. The user id is null until stored, apply() writes in the
 * background while later reads see the new value at once, and clearSession removes every key, the
 * user id included.
 */
package com.pridaren.trnd.helper;

import android.content.Context;
import android.content.SharedPreferences;

public final class UserPrefs {
    private final SharedPreferences prefs;

    public UserPrefs(Context context) {
        this.prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public String getUserId() {
        return prefs.getString("user_id", null);
    }

    public void setUserId(String userId) {
        prefs.edit().putString("user_id", userId).apply();
    }

    public void clearSession() {
        prefs.edit().clear().apply();
    }
}
