package com.pridaren.trnd.network;

/**
 * A failed request. Its text carries its cause's, e.g. "java.net.SocketException: Network is unreachable".
 */
public final class RequestError extends Exception {
    public RequestError(Throwable cause) {
        super(cause);
    }
}
