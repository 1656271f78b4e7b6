package com.pridaren.trnd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.pridaren.trnd.R;
import com.pridaren.trnd.helper.AppState;
import com.pridaren.trnd.helper.UserPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class TaskTest extends BackendTestBase {
    /** Opens the task screen, which shows the HUD, and waits until the answer has dismissed it. */
    static TaskActivity loaded() {
        TaskActivity task = Robolectric.setupActivity(TaskActivity.class);
        // The latest dialog right after setup is the HUD shown in onCreate.
        Dialog hud = ShadowDialog.getLatestDialog();
        // The HUD is dismissed on both success and failure, so this also returns when the request
        // fails.
        await(() -> !hud.isShowing());
        return task;
    }

    /** The counters vt vr ct cr it ir. */
    static String counters(TaskActivity task) {
        String text = "";
        // Joined in view order, so alice's counts read "221111".
        for(int id : new int[] {R.id.vt, R.id.vr, R.id.ct, R.id.cr, R.id.it, R.id.ir}) {
            text += ((TextView) task.findViewById(id)).getText();
        }
        return text;
    }

    @Test
    public void countersFilledForKnownUser() {
        login("alice");
        assertEquals("221111", counters(loaded()));
        assertEquals("V", AppState.AppConfig.getTaskType());
    }

    @Test
    public void strangerLoggedOutAndOtherDeviceRefused() {
        login("stranger");
        TaskActivity task = loaded();
        // 0x14000000 is FLAG_ACTIVITY_NEW_TASK combined with FLAG_ACTIVITY_CLEAR_TOP; peek leaves
        // the intent for the next() call below.
        assertEquals(0x14000000, shadowOf(task).peekNextStartedActivity().getFlags());
        assertEquals(LoginActivity.class.getName(), StartTest.next(task));
        assertTrue(task.isFinishing());
        assertNull(new UserPrefs(context).getUserId());

        login("alice");
        // The first load ties alice to device-1; the later load from device-2 is then refused.
        loaded();
        setDevice("device-2");
        assertEquals("000000", counters(loaded()));
        assertEquals("This user id is already in use on another device", toastText());
    }

    @Test
    public void startOpensGlobalUnlessAllDone() {
        login("alice");
        TaskActivity task = loaded();
        Dialog hud = ShadowDialog.getLatestDialog();
        // Set by hand, so the Start path has an interstitial id to use.
        AppState.AppConfig.setInterstitialId("inter-1");
        task.findViewById(R.id.start).performClick();
        // Start shows a new dialog, not the HUD from loading.
        assertNotSame(hud, ShadowDialog.getLatestDialog());
        assertEquals(GlobalAct.class.getName(), StartTest.next(task));

        // "rested" has no tasks left, so Start shows the toast and opens nothing.
        login("rested");
        task = loaded();
        task.findViewById(R.id.start).performClick();
        assertEquals("Your task is complete for today", toastText());
        assertNull(shadowOf(task).getNextStartedActivity());
    }

    @Test
    public void serverDownLeavesHudDismissed() {
        // With the server stopped, the request fails; the HUD still closes and every counter reads
        // 0.
        server.stop(0);
        server = null;
        login("alice");
        assertEquals("000000", counters(loaded()));
    }
}
