/*
 * Shared, stateless error callback that only writes the error's toString() to the debug log under
 * the tag Error.Response, without touching any progress dialog.
 */
package com.pridaren.trnd.activity;

import android.util.Log;

import com.pridaren.trnd.network.RequestCallbacks;
import com.pridaren.trnd.network.RequestError;

final class ErrorLogListener implements RequestCallbacks.ErrorListener {
    public static final ErrorLogListener instance = new ErrorLogListener();

    ErrorLogListener() {
    }

    @Override
    public final void onErrorResponse(RequestError error) {
        Log.d("Error.Response", error.toString());
    }
}
