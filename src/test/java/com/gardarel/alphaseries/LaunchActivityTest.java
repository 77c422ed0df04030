/*
 * Checks the splash delay on Robolectric's paused main looper. After 3.9 s of simulated time no
 * activity has started. After another 0.2 s, 4.1 s in all, MainActivity has been started and the
 * splash is finishing, so the delayed start falls between those two marks.
 */
package com.gardarel.alphaseries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void splashOpensMainActivityAfterFourSeconds() {
        LaunchActivity splash = Robolectric.setupActivity(LaunchActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Finishing drops the splash from the back stack, so back from MainActivity does not
        // return to it.
        assertTrue(splash.isFinishing());
    }
}
