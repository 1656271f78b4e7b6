package com.pridaren.trnd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridaren.trnd.R;
import com.pridaren.trnd.helper.AppState;
import com.pridaren.trnd.network.RequestError;
import com.pridaren.trnd.ref.ProgressHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.SocketException;

public class GlobalTest extends BackendTestBase {
    @Test
    public void bothBannersGetTheServedBannerId() {
        login("alice");
        GlobalAct global = Robolectric.setupActivity(GlobalAct.class);
        assertTrue(AppState.AppConfig.isTaskActive());
        // Waits until the second banner has a parent, then checks the first sits in its own
        // layout.
        await(() -> GlobalAct.getSecondAdView(global).getParent() != null);
        assertEquals(GlobalAct.getFirstAdLayout(global), GlobalAct.getFirstAdView(global).getParent());
        assertEquals("banner-1", GlobalAct.getFirstAdView(global).getAdUnitId());
        assertEquals("banner-1", GlobalAct.getSecondAdView(global).getAdUnitId());
        assertEquals("inter-1", AppState.AppConfig.getInterstitialId());
    }

    @Test
    public void completeCountsDownThenFails() {
        login("one");
        // Normally stored by the task screen's answer; set by hand here, since no task screen ran.
        AppState.AppConfig.setTaskString("V");
        // User "one" has one task of the first kind, so the first completion succeeds and the
        // second, with none left, gets the failure text.
        assertEquals("\ud83d\ude03 Yeah! Your task is completed", complete());
        assertEquals("\ud83d\ude41 Oops!.Your task is not completed.", complete());

        login("stranger");
        // 0x14000000 is FLAG_ACTIVITY_NEW_TASK combined with FLAG_ACTIVITY_CLEAR_TOP.
        assertEquals(0x14000000, shadowOf(completed()).peekNextStartedActivity().getFlags());
    }

    /** Clicks Complete on a new task screen and returns the toast that the answer shows. */
    static String complete() {
        // Every answer, success or failure, sends the user back to TaskActivity.
        assertEquals(TaskActivity.class.getName(), StartTest.next(completed()));
        return toastText();
    }

    /** Clicks Complete on a new task screen and waits until the answer has finished it. */
    static GlobalAct completed() {
        GlobalAct global = Robolectric.setupActivity(GlobalAct.class);
        global.findViewById(R.id.complete).performClick();
        // isFinishing turns true once a listener has finished the screen, which also means the
        // toast is already shown.
        await(global::isFinishing);
        return global;
    }

    @Test
    public void unreachableNetworkDismissesHudWithToast() {
        GlobalAct global = Robolectric.setupActivity(GlobalAct.class);
        ProgressHolder holder = new ProgressHolder();
        KProgressHUD hud = new KProgressHUD(global);
        hud.show();
        holder.value = hud;
        // Calls the listener directly with a SocketException, so no network is involved.
        new ToastErrorListener(global, holder).onErrorResponse(new RequestError(new SocketException("Network is unreachable")));
        assertFalse(hud.isShowing());
        assertEquals("Network is Unrechable", ShadowToast.getTextOfLatestToast());
    }
}
