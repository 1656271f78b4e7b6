/*
 * Groups the two callbacks a request reports to: the body text on success, a RequestError on
 * failure.
 */
package com.pridaren.trnd.network;

public final class RequestCallbacks {
    private RequestCallbacks() {
    }

    public interface ResponseListener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(RequestError error);
    }
}
