/*
 * Error callback for task requests that only closes the progress dialog in holder.value; the error
 * itself is neither logged nor shown.
 */
package com.pridaren.trnd.activity;

import com.pridaren.trnd.network.RequestCallbacks;
import com.pridaren.trnd.network.RequestError;
import com.pridaren.trnd.ref.ProgressHolder;

final class TaskErrorListener implements RequestCallbacks.ErrorListener {
    final ProgressHolder holder;

    TaskErrorListener(ProgressHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onErrorResponse(RequestError error) {
        this.holder.value.dismiss();
    }
}
