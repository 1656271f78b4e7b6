/*
 * Handles the response to GlobalAct's task-completion request. It closes the progress dialog and
 * parses the body as JSON. An "ex" code of "01" ends the session and goes to login; otherwise a
 * "success" value of true or false is reported by toast and a fresh TaskActivity replaces
 * GlobalAct. Parse errors are only printed.
 */
package com.pridaren.trnd.activity;

import android.content.Intent;
import android.widget.Toast;

import com.pridaren.trnd.helper.UserPrefs;
import com.pridaren.trnd.network.RequestCallbacks;
import com.pridaren.trnd.ref.ProgressHolder;
import com.pridaren.trnd.text.StringUtils;
import com.pridaren.trnd.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class TaskCompleteListener implements RequestCallbacks.ResponseListener<String> {
    final GlobalAct activity;
    final ProgressHolder holder;

    TaskCompleteListener(GlobalAct activity, ProgressHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final void onResponse(String response) {

        // The dialog is dismissed before parsing, so it closes even when the body is not valid
        // JSON.
        this.holder.value.dismiss();
        try {
            JSONObject obj = new JSONObject(response);
            UserPrefs helper;
            Intent intent;
            // "ex" takes priority over "success". Only "01" forces a logout, and any other "ex"
            // value leaves the user on GlobalAct with nothing shown.
            if(obj.has("ex")) {
                String exValue = obj.getString("ex");
                if(StringUtils.areEqual(exValue, "01", true)) {
                    helper = GlobalAct.getUserPrefs(this.activity);
                    helper.clearSession();

                    // CLEAR_TOP and NEW_TASK make login the entry point, and finish() then removes
                    // GlobalAct.
                    intent = new Intent(this.activity, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.activity.startActivity(intent);
                    this.activity.finish();
                }
            } else {
                // A body without "ex" or "success" throws here, so nothing is shown and the user
                // stays on GlobalAct.
                String success = obj.getString("success");
                if(StringUtils.areEqual(success, "true", true)) {
                    ToastUtils.success(this.activity, "\ud83d\ude03 Yeah! Your task is completed", Toast.LENGTH_LONG, true).show();
                    intent = new Intent(this.activity, TaskActivity.class);
                    this.activity.startActivity(intent);
                    this.activity.finish();
                }
                // Both branches go back to TaskActivity and differ only in the toast. A value
                // other than true or false leaves the screen unchanged.
                if(StringUtils.areEqual(success, "false", true)) {
                    ToastUtils.error(this.activity, "\ud83d\ude41 Oops!.Your task is not completed.", Toast.LENGTH_LONG, true).show();
                    intent = new Intent(this.activity, TaskActivity.class);
                    this.activity.startActivity(intent);
                    this.activity.finish();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
