package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Starts the app under Robolectric, as Android would: not a test (the plain test run leaves it out)
@RunWith(RobolectricTestRunner.class)
public class AppActivityStart {
    @Test
    public void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // Runs the ad callbacks posted to the main looper during start-up.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
