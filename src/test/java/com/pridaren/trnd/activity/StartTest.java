/*
 * Covers the way in: the splash choosing ContentActivity or TaskActivity by stored user, the
 * no-network dialog, the content screen's login button, and the login screen refusing an empty id.
 * The helpers start the splash past its delay and read the next started activity; other test
 * classes reuse both.
 */
package com.pridaren.trnd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.pridaren.trnd.R;
import com.pridaren.trnd.helper.UserPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

public class StartTest extends BackendTestBase {
    static String next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call sees the next one
        // or null.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static SplashActivity splash() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Advances the main looper by the splash's 2000 ms, which runs its delayed check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    @Test
    public void splashOpensContentOrTasksWhenUserStored() {
        SplashActivity splash = splash();
        assertEquals(ContentActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
        // Logging in changes only later splashes, so a fresh splash is started.
        login("alice");
        assertEquals(TaskActivity.class.getName(), next(splash()));
    }

    @Test
    public void splashWithoutNetworkShowsExitDialog() {
        // Null network info sends the splash to the dialog branch.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity splash = splash();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Reads the listener attached to the dialog's exit view to check what it holds.
        ExitDialogClickListener exit = (ExitDialogClickListener) shadowOf((View) shadowOf(dialog).getView().findViewById(R.id.exit)).getOnClickListener();
        assertEquals(splash, exit.handler.activity);
        assertEquals(dialog, exit.dialog);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void loginButtonOpensLogin() {
        ContentActivity content = Robolectric.setupActivity(ContentActivity.class);
        content.findViewById(R.id.login).performClick();
        assertEquals(LoginActivity.class.getName(), next(content));
    }

    @Test
    public void loginRefusesEmptyIdThenStoresIt() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.login).performClick();
        assertEquals("Please enter your user id", toastText());
        // An empty id leaves the login screen open.
        assertFalse(login.isFinishing());
        ((EditText) login.findViewById(R.id.user_id)).setText("alice");
        login.findViewById(R.id.login).performClick();
        assertEquals("alice", new UserPrefs(login).getUserId());
        // TaskActivity opens only after the id is stored.
        assertEquals(TaskActivity.class.getName(), next(login));
    }
}
