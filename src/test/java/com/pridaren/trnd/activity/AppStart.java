package com.pridaren.trnd.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pridaren.trnd.helper.AppState;

import org.junit.Before;
import org.junit.Test;

/**
 * The README's start, not a test: SplashActivity in Robolectric against the backend stand-in already
 * running. -Dapp.user=ID logs that user in first. Prints the screens it reaches.
 */
public class AppStart extends BackendTestBase {
    @Before
    @Override
    public void startBackend() {
        setDevice("host-device");
        if(System.getProperty("app.user") != null) {
            login(System.getProperty("app.user"));
        }
    }

    @Test
    public void start() {
        Intent next = shadowOf(StartTest.splash()).getNextStartedActivity();
        System.out.println("SplashActivity opened " + next.getComponent().getClassName());
        if(next.getComponent().getClassName().equals(TaskActivity.class.getName())) {
            System.out.println("TaskActivity shows vt vr ct cr it ir: " + TaskTest.counters(TaskTest.loaded())
                    + "; next task: " + AppState.AppConfig.getTaskType());
        }
    }
}
