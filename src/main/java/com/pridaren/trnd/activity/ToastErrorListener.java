/*
 * Error callback for GlobalAct requests. It closes the progress dialog, logs the error under
 * Error.Response, and shows a long toast only when the error text reports an unreachable network.
 */
package com.pridaren.trnd.activity;

import android.util.Log;
import android.widget.Toast;

import com.pridaren.trnd.network.RequestCallbacks;
import com.pridaren.trnd.network.RequestError;
import com.pridaren.trnd.ref.ProgressHolder;
import com.pridaren.trnd.text.StringUtils;

final class ToastErrorListener implements RequestCallbacks.ErrorListener {
    final GlobalAct activity;
    final ProgressHolder holder;

    ToastErrorListener(GlobalAct activity, ProgressHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final void onErrorResponse(RequestError error) {
        this.holder.value.dismiss();
        Log.d("Error.Response", error.toString());
        // The match is on the error's toString(), so any other failure is only logged.
        if(StringUtils.contains(error.toString(), "java.net.SocketException: Network is unreachable", true)) {
            Toast.makeText(this.activity, "Network is Unrechable", Toast.LENGTH_LONG).show();
        }

    }
}
