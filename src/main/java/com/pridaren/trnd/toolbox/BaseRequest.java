/*
 * Each send() starts a new thread that runs perform(). perform() URL-encodes getBodyParams() into
 * a form body, opens the connection, sets getParams() as headers, writes the body unless the
 * method is GET, and reads the whole response. Both outcomes are posted to the main looper, so
 * listeners run there and never before send() returns. Subclasses supply the body map; headers
 * default to none.
 */
package com.pridaren.trnd.toolbox;

import android.os.Handler;
import android.os.Looper;

import com.pridaren.trnd.network.RequestCallbacks;
import com.pridaren.trnd.network.RequestError;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * An HTTP request: headers from getParams(), a form body from getBodyParams(). send() runs it off the
 * main thread; the body text, or a RequestError, reaches its listener on the main thread.
 */
public abstract class BaseRequest {
    /**
     * 0 sends GET; every other value sends POST.
     */
    final int method;
    final String url;
    final RequestCallbacks.ResponseListener listener;
    final RequestCallbacks.ErrorListener errorListener;

    public BaseRequest(int method, String url, RequestCallbacks.ResponseListener listener,
            RequestCallbacks.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public Map<String, String> getParams() {
        return new HashMap<>();
    }

    protected abstract Map<String, String> getBodyParams();

    public void send() {
        // Built on the calling thread but bound to the main looper, so the posts land on the UI
        // thread whatever thread calls send().
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String body = perform();
                // body is effectively final, so the lambda can capture it.
                main.post(() -> listener.onResponse(body));
            } catch (Exception e) {
                // Every Exception from perform, including the non-2xx IOException, reaches the
                // error listener wrapped in RequestError.
                main.post(() -> errorListener.onErrorResponse(new RequestError(e)));
            }
        }).start();
    }

    private String perform() throws Exception {
        StringBuilder form = new StringBuilder();
        for(Map.Entry<String, String> pair : getBodyParams().entrySet()) {
            // An '&' goes before every pair but the first. Encoding turns spaces into '+', so
            // {user_id=al ice} gives "user_id=al+ice". HashMap gives no fixed pair order.
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(pair.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(pair.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method == 0 ? "GET" : "POST");
        for(Map.Entry<String, String> header : getParams().entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        // GET sends no body, so the form built above is dropped for method 0.
        if(method != 0) {
            connection.setDoOutput(true);
            try(OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
        }
        int status = connection.getResponseCode();
        // Integer division keeps only 200–299; e.g. 204/100 = 2 passes, while 302/100 = 3 and
        // 404/100 = 4 throw.
        if(status / 100 != 2) {
            throw new IOException("HTTP " + status + " from " + url);
        }
        // The "\\A" delimiter matches only at the start of input, so next() returns the whole
        // stream as one token. An empty body has no token and yields "".
        Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }
}
