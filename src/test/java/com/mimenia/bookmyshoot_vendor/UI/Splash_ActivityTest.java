/*
 * Checks that the launcher screen starts the phone sign-in activity no sooner than three seconds
 * after setup, and is finishing by then.
 */
package com.mimenia.bookmyshoot_vendor.UI;

import android.content.Intent;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: the launcher activity opens phone sign-in after its wait. */
@RunWith(RobolectricTestRunner.class)
public class Splash_ActivityTest {
    @Test
    public void opensPhoneSignInAfterThreeSecondsAndFinishes() throws InterruptedException {
        long start = SystemClock.uptimeMillis();
        Splash_Activity splash = Robolectric.setupActivity(Splash_Activity.class);
        Intent next = null;
        // Polls in real time, up to 100 × 50 ms, about 5 s; if nothing was started, next stays
        // null and the class-name assertion throws.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(Phone_Auth_Activity.class.getName(), next.getComponent().getClassName());
        // Elapsed time is measured from before setup, so the 3000 ms includes setup itself.
        assertTrue(SystemClock.uptimeMillis() - start >= 3000);
        assertTrue(splash.isFinishing());
        System.out.println("Started " + next.getComponent().getShortClassName() + " from the splash");
    }
}
