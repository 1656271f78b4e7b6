/*
 * Click handler for TaskActivity's start control. It reads the three remaining-count views (vr,
 * cr, ir), and when all three show "0" it shows a toast saying today's task is complete and stops.
 * Otherwise, unless a task is already active, it may show an interstitial ad and then opens
 * GlobalAct.
 */
package com.pridaren.trnd.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pridaren.trnd.helper.AppState;
import com.pridaren.trnd.text.StringUtils;
import com.pridaren.trnd.toast.ToastUtils;

final class TaskClickListener implements View.OnClickListener {
    final TaskActivity activity;

    TaskClickListener(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TextView textView = TaskActivity.getVrText(this.activity);
        String text = textView.getText().toString();
        // The checks are chained, so the first counter that is not "0" skips the rest. Example: vr
        // "0", cr "2" means ir is never read and control goes on to the launch step.
        if(StringUtils.areEqual(text, "0", true)) {
            textView = TaskActivity.getCrText(this.activity);
            text = textView.getText().toString();
            if(StringUtils.areEqual(text, "0", true)) {
                textView = TaskActivity.getIrText(this.activity);
                text = textView.getText().toString();
                if(StringUtils.areEqual(text, "0", true)) {
                    ToastUtils.info(this.activity, "Your task is complete for today", Toast.LENGTH_SHORT, true).show();
                    return;
                }
            }
        }

        // While a task is marked active, a click does nothing more.
        if(!AppState.AppConfig.isTaskActive()) {
            // The interstitial is shown only when the task type does not contain "I" and an
            // interstitial id has been stored; the ad is not awaited before GlobalAct starts.
            if(!StringUtils.contains(AppState.AppConfig.getTaskType(), "I", false) && AppState.AppConfig.getInterstitialId() != null) {
                AppState.AppConfig.showInterstitial(this.activity, AppState.AppConfig.getInterstitialId());
            }

            Intent intent = new Intent(this.activity, GlobalAct.class);
            this.activity.startActivity(intent);
        }
    }
}
