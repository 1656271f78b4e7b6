/*
 * Shows the splash layout, then after 2000 ms on the main looper checks the active network. When
 * connected, it opens TaskActivity if a user id is stored, otherwise ContentActivity, and
 * finishes. When not connected, it shows a non-cancelable dialog whose exit view gets a listener
 * holding this runnable and the dialog.
 */
package com.pridaren.trnd.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.pridaren.trnd.R;
import com.pridaren.trnd.helper.UserPrefs;

/**
 * Launcher. After a short delay it goes on to the tasks or the login, or says that there is no network.
 */
public final class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The main looper lets the runnable start activities and show dialogs. StartTest advances
        // that looper by two seconds to fire it.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashHandler(this), 2000);
    }

    /**
     * A static nested class, so it holds the activity only through its own field, which
     * ExitDialogClickListener reads through the handler.
     */
    static final class SplashHandler implements Runnable {
        final SplashActivity activity;

        SplashHandler(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            // getActiveNetworkInfo returns null with no network, and that case falls through to
            // the dialog.
            NetworkInfo network = ((ConnectivityManager) activity.getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if(network != null && network.isConnected()) {
                // Any stored id counts as logged in; only null, never set or cleared, leads to
                // ContentActivity.
                Class<?> next = new UserPrefs(activity).getUserId() != null ? TaskActivity.class : ContentActivity.class;
                activity.startActivity(new Intent(activity, next));
                // Finishing the splash keeps it out of the back stack.
                activity.finish();
                return;
            }
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_no_network, null);
            // Not cancelable, so Back cannot dismiss it; the exit view's listener is the only way
            // out, and no activity is started.
            AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).create();
            view.findViewById(R.id.exit).setOnClickListener(new ExitDialogClickListener(this, dialog));
            dialog.show();
        }
    }
}
