/*
 * Shows today's counters for the three task kinds, totals and remaining, in six text views. On
 * create it shows a HUD and sends a request to the task endpoint. The HUD is held in a
 * ProgressHolder shared with the response and error listeners; in TaskTest they dismiss it, fill
 * the counters and store the next task letter in AppState. Start opens GlobalAct unless every task
 * is done. Static accessors give same-package listeners the views, helpers and parameter lists.
 */
package com.pridaren.trnd.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridaren.trnd.R;
import com.pridaren.trnd.helper.DeviceInfo;
import com.pridaren.trnd.helper.UserPrefs;
import com.pridaren.trnd.ref.ProgressHolder;

import java.util.ArrayList;

/** Today's view, click and install tasks (totals and remaining) and the Start button. */
public final class TaskActivity extends Activity {
    /**
     * Bound to the view ids of the same names; TaskTest reads them in this order, and user alice
     * shows 2,2,1,1,1,1.
     */
    private TextView vt, vr, ct, cr, it, ir;
    private UserPrefs userPrefs;
    private DeviceInfo deviceInfo;
    private ArrayList paramNames;
    /**
     * Null until the static setters assign them.
     */
    private ArrayList paramValues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        userPrefs = new UserPrefs(this);
        deviceInfo = new DeviceInfo(this);
        vt = findViewById(R.id.vt);
        vr = findViewById(R.id.vr);
        ct = findViewById(R.id.ct);
        cr = findViewById(R.id.cr);
        it = findViewById(R.id.it);
        ir = findViewById(R.id.ir);
        findViewById(R.id.v_row).setOnClickListener(NoOpClickListener.instance);
        findViewById(R.id.c_row).setOnClickListener(NoOpClickListenerTwo.instance);
        findViewById(R.id.i_row).setOnClickListener(NoOpClickListenerThree.instance);
        // Start opens GlobalAct, or shows a "complete for today" toast when nothing remains, as
        // TaskTest checks.
        findViewById(R.id.start).setOnClickListener(new TaskClickListener(this));

        // The HUD is shown before send(), and BaseRequest posts answers to the main looper
        // afterwards. The listener's dismiss therefore always comes after this show, even on a
        // fast error.
        ProgressHolder holder = new ProgressHolder();
        holder.value = new KProgressHUD(this);
        holder.value.show();
        // A stranger is sent to LoginActivity with the session cleared. Another device leaves the
        // counters at 0 and shows an "already in use" toast.
        new TaskParamsRequest(this, holder, 1, getString(R.string.base_url) + "task",
                new TaskResponseListener(this, holder), new TaskErrorListener(holder)).send();
    }

    /**
     * Fixed key names for the request parameters.
     */
    public String userIdParam() {
        return "user_id";
    }

    public String deviceIdParam() {
        return "device_id";
    }

    /**
     * Package-level static accessors for the listener classes, which cannot read the private
     * fields.
     */
    static TextView getVtText(TaskActivity activity) {
        return activity.vt;
    }

    static TextView getVrText(TaskActivity activity) {
        return activity.vr;
    }

    static TextView getCtText(TaskActivity activity) {
        return activity.ct;
    }

    static TextView getCrText(TaskActivity activity) {
        return activity.cr;
    }

    static TextView getItText(TaskActivity activity) {
        return activity.it;
    }

    static TextView getIrText(TaskActivity activity) {
        return activity.ir;
    }

    static UserPrefs getUserPrefs(TaskActivity activity) {
        return activity.userPrefs;
    }

    static DeviceInfo getDeviceInfo(TaskActivity activity) {
        return activity.deviceInfo;
    }

    /** The stored user id and the device id, joined. */
    static String getMergedKey(TaskActivity activity) {
        // Concatenated, so a null user id or device id appears as the text "null".
        return activity.userPrefs.getUserId() + activity.deviceInfo.getDeviceId();
    }

    static ArrayList getParamNames(TaskActivity activity) {
        return activity.paramNames;
    }

    static void setParamNames(TaskActivity activity, ArrayList items) {
        activity.paramNames = items;
    }

    static ArrayList getParamValues(TaskActivity activity) {
        return activity.paramValues;
    }

    static void setParamValues(TaskActivity activity, ArrayList items) {
        activity.paramValues = items;
    }
}
