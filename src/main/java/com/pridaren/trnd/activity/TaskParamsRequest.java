package com.pridaren.trnd.activity;

import com.pridaren.trnd.helper.DeviceInfo;
import com.pridaren.trnd.helper.UserPrefs;
import com.pridaren.trnd.network.RequestCallbacks;
import com.pridaren.trnd.ref.ProgressHolder;
import com.pridaren.trnd.toolbox.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Request whose form body pairs the TaskActivity parameter names with the user and device values.
 */
public final class TaskParamsRequest extends BaseRequest {
    final TaskActivity activity;
    final ProgressHolder holder;

    TaskParamsRequest(TaskActivity activity, ProgressHolder holder, int method, String url,
            RequestCallbacks.ResponseListener listener, RequestCallbacks.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public Map<String, String> getParams() {
        // The same merged key is sent on every call under the "precise" entry.
        HashMap<String, String> urls = new HashMap<>();
        urls.put("precise", TaskActivity.getMergedKey(this.activity));
        return urls;
    }

    @Override
    protected Map<String, String> getBodyParams() {
        // Both lists are replaced on every call, so repeated body builds do not add stale entries.
        TaskActivity.setParamNames(this.activity, new ArrayList());
        TaskActivity.setParamValues(this.activity, new ArrayList());
        ArrayList list = TaskActivity.getParamNames(this.activity);

        String param = this.activity.userIdParam();
        list.add(param);
        // The two lists are built in step: entry i of the name list is the key for entry i of
        // the value list.
        list = TaskActivity.getParamValues(this.activity);

        UserPrefs prefs = TaskActivity.getUserPrefs(this.activity);

        String value = prefs.getUserId();
        list.add(value);
        list = TaskActivity.getParamNames(this.activity);

        param = this.activity.deviceIdParam();
        list.add(param);
        list = TaskActivity.getParamValues(this.activity);

        DeviceInfo info = TaskActivity.getDeviceInfo(this.activity);

        value = info.getDeviceId();
        list.add(value);
        HashMap hash = new HashMap();
        int index = 0;

        // Example: names [userIdParam(), deviceIdParam()] and values [userId, deviceId] give
        // {userIdParam(): userId, deviceIdParam(): deviceId}. If two keys are equal, the later pair wins.
        for(int size = TaskActivity.getParamNames(this.activity).size(); index < size; ++index) {
            try {
                hash.put(TaskActivity.getParamNames(this.activity).get(index), TaskActivity.getParamValues(this.activity).get(index));
            } catch (Exception e) {
                // entries that cannot be paired are skipped
            }
        }

        return hash;
    }
}
