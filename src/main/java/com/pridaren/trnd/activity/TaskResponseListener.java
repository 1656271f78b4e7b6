/*
 * Handles the response to TaskActivity's task-status request. After closing the progress dialog,
 * it picks a case by the keys present: "ex" clears the session and opens login, "success" shows
 * the server's "msg" as a toast, and otherwise the six counter views are filled and the task
 * string and app size are stored in AppState.AppConfig.
 */
package com.pridaren.trnd.activity;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.pridaren.trnd.helper.AppState;
import com.pridaren.trnd.helper.UserPrefs;
import com.pridaren.trnd.network.RequestCallbacks;
import com.pridaren.trnd.ref.ProgressHolder;
import com.pridaren.trnd.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class TaskResponseListener implements RequestCallbacks.ResponseListener<String> {
    final TaskActivity activity;
    final ProgressHolder holder;

    TaskResponseListener(TaskActivity activity, ProgressHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final void onResponse(String response) {
        this.holder.value.dismiss();

        try {
            JSONObject obj = new JSONObject(response);
            // Any "ex" value logs out here, whereas TaskCompleteListener only does so for "01".
            if(obj.has("ex")) {
                UserPrefs helper = TaskActivity.getUserPrefs(this.activity);
                helper.clearSession();

                Intent intent = new Intent(this.activity, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(intent);
                this.activity.finish();
            } else if(obj.has("success")) {
                ToastUtils.normal(this.activity, obj.getString("msg"), Toast.LENGTH_SHORT, true).show();
            } else {
                // Keys are applied in order and getString throws on the first missing one.
                // Example: without "ct", vt and vr are updated but ct through ir, the task string
                // and the app size keep their old values.
                TextView view = TaskActivity.getVtText(this.activity);
                view.setText(obj.getString("vt"));

                // vr, cr and ir are the views TaskClickListener checks for "0" before it starts a
                // task.
                view = TaskActivity.getVrText(this.activity);
                view.setText(obj.getString("vr"));

                view = TaskActivity.getCtText(this.activity);
                view.setText(obj.getString("ct"));

                view = TaskActivity.getCrText(this.activity);
                view.setText(obj.getString("cr"));

                view = TaskActivity.getItText(this.activity);
                view.setText(obj.getString("it"));

                view = TaskActivity.getIrText(this.activity);
                view.setText(obj.getString("ir"));

                // Both settings are stored only after all six views have been filled.
                AppState.AppConfig.setTaskString(obj.getString("tskStr"));

                AppState.AppConfig.setAppSize(obj.getString("appSize"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
