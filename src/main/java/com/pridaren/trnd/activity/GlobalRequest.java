/*
 * Request bound to a GlobalAct that sends no body parameters. getBodyParams returns a new empty
 * map on each call, and the method, URL and both callbacks go straight to BaseRequest.
 */
package com.pridaren.trnd.activity;

import com.pridaren.trnd.network.RequestCallbacks;
import com.pridaren.trnd.toolbox.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public final class GlobalRequest extends BaseRequest {
    final GlobalAct activity;

    GlobalRequest(GlobalAct activity, int method, String url, RequestCallbacks.ResponseListener listener,
            RequestCallbacks.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getBodyParams() {
        return new HashMap<>();
    }
}
