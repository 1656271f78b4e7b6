/*
 * Builds the parameters for a request made from GlobalAct. getParams supplies one "precise" entry
 * taken from GlobalAct.getMergedKey. getBodyParams resets the activity's parallel name and value
 * lists, appends three name/value pairs, then zips the two lists into the map that is returned.
 */
package com.pridaren.trnd.activity;

import com.pridaren.trnd.helper.AppState;
import com.pridaren.trnd.helper.DeviceInfo;
import com.pridaren.trnd.helper.UserPrefs;
import com.pridaren.trnd.network.RequestCallbacks;
import com.pridaren.trnd.ref.ProgressHolder;
import com.pridaren.trnd.toolbox.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class GlobalParamsRequest extends BaseRequest {
    final GlobalAct activity;
    final String value;
    final ProgressHolder holder;

    GlobalParamsRequest(GlobalAct activity, String value, ProgressHolder holder, int method, String url,
            RequestCallbacks.ResponseListener listener, RequestCallbacks.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.value = value;
        this.holder = holder;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> urls = new HashMap<>();
        urls.put("precise", GlobalAct.getMergedKey(this.activity));
        return urls;
    }

    @Override
    protected Map<String, String> getBodyParams() {
        // New lists on every call mean that calling it again rebuilds the same three pairs instead
        // of appending to the ones from the last build.
        GlobalAct.setParamNames(this.activity, new ArrayList());
        GlobalAct.setParamValues(this.activity, new ArrayList());
        // The local variable is re-pointed between the name list and the value list before each
        // add, so both lists grow in step and index i of one matches index i of the other.
        ArrayList list = GlobalAct.getParamNames(this.activity);

        String param = this.activity.userIdParam();
        list.add(param);
        list = GlobalAct.getParamValues(this.activity);

        UserPrefs prefs = GlobalAct.getUserPrefs(this.activity);

        String item = prefs.getUserId();
        list.add(item);
        list = GlobalAct.getParamNames(this.activity);

        param = this.activity.taskTypeParam();
        list.add(param);
        list = GlobalAct.getParamValues(this.activity);

        // Pairs in order: userIdParam() gets userId, taskTypeParam() gets the task type, and
        // deviceIdParam() gets deviceId.
        item = AppState.AppConfig.getTaskType();
        list.add(item);
        list = GlobalAct.getParamNames(this.activity);

        param = this.activity.deviceIdParam();
        list.add(param);
        list = GlobalAct.getParamValues(this.activity);

        DeviceInfo info = GlobalAct.getDeviceInfo(this.activity);

        item = info.getDeviceId();
        list.add(item);
        // Example: names [u, t, d] and values [42, X, 9] give {u: 42, t: X, d: 9}. If two names
        // are equal, the later pair overwrites the earlier one, and a null user id is stored as a
        // null value.
        HashMap hash = new HashMap();
        int index = 0;
        list = GlobalAct.getParamNames(this.activity);

        // The size is read once from the name list. A value list that is too short throws
        // for that index, and the pair is skipped.
        for(int size = list.size(); index < size; ++index) {
            try {
                hash.put(GlobalAct.getParamNames(this.activity).get(index), GlobalAct.getParamValues(this.activity).get(index));
            } catch (Exception e) {
                // entries that cannot be paired are skipped
            }
        }

        return hash;
    }
}
