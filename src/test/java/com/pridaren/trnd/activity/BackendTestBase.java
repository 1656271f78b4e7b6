package com.pridaren.trnd.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.pridaren.trnd.helper.AppState;
import com.pridaren.trnd.helper.UserPrefs;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stub.BackendServer;

/** Each test runs as device "device-1" against the backend stand-in at the app's base URL. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {
    final Context context = RuntimeEnvironment.getApplication();
    HttpServer server;

    @Before
    public void startBackend() throws Exception {
        // The port must be the one in the app's base URL; with the server gone, every request
        // fails, as in serverDownLeavesHudDismissed.
        server = BackendServer.start("8089", "banner-1", "inter-1", "alice=2,1,1", "one=1,0,0", "rested=0,0,0");
        setDevice("device-1");
        AppState.AppConfig.setTaskActive(false);
    }

    @After
    public void stopBackend() {
        // Null when a test stopped and cleared the server itself.
        if(server != null) {
            server.stop(0);
        }
    }

    void setDevice(String id) {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    void login(String user) {
        new UserPrefs(context).setUserId(user);
    }

    /** Runs the main looper until done holds, for five seconds at most. */
    static void await(BooleanSupplier done) {
        // Five-second wall-clock limit; the assert fails the test once it passes.
        long deadline = System.currentTimeMillis() + 5000;
        while(!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Runs tasks posted to the main looper, where BaseRequest delivers answers; yielding
            // gives the request thread time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    static String toastText() {
        // The cast holds because ToastUtils uses a bare TextView as the toast view.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
