/*
 * Click handler for an exit dialog built by SplashActivity's handler. It dismisses the dialog,
 * finishes the handler's activity and the activities in its affinity, then ends the process with
 * System.exit(0).
 */
package com.pridaren.trnd.activity;

import android.app.AlertDialog;
import android.view.View;

final class ExitDialogClickListener implements View.OnClickListener {
    final SplashActivity.SplashHandler handler;
    final AlertDialog dialog;

    ExitDialogClickListener(SplashActivity.SplashHandler handler, AlertDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
        this.handler.activity.finish();
        this.handler.activity.finishAffinity();
        System.exit(0);
    }
}
