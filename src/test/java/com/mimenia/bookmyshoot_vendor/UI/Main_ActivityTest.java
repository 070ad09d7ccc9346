/*
 * Checks that the dashboard shows the stored vendor's name and business, and that each of its
 * three buttons starts the expected screen. opens clicks a button and returns the class name of
 * the next activity Robolectric recorded as started.
 */
package com.mimenia.bookmyshoot_vendor.UI;

import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;

import com.mimenia.bookmyshoot_vendor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.mimenia.bookmyshoot_vendor.AppTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The dashboard. */
@RunWith(RobolectricTestRunner.class)
public class Main_ActivityTest {
    private Main_Activity activity;

    /**
     * Each call takes the next recorded start, so the buttons must be clicked in the order checked
     * below.
     */
    private String opens(int button) {
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheVendorAndItsButtonsOpenTheirScreens() {
        signIn("12 Park Street, Delhi", "Asha Studio");
        activity = Robolectric.setupActivity(Main_Activity.class);
        assertEquals("Asha", ((TextView) activity.findViewById(R.id.main_name)).getText().toString());
        // Sign-in wrote the business only to local storage, so this label shows the dashboard
        // reads the stored profile.
        assertEquals("Asha Studio", ((TextView) activity.findViewById(R.id.main_business)).getText().toString());

        assertEquals(Profile_Activity.class.getName(), opens(R.id.main_profileBtn));
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification has been posted by this point.
        assertEquals(1, shadowOf(manager).size());
        assertEquals(Photo_Shooting_Activity.class.getName(), opens(R.id.main_photoBtn));
        assertEquals(Buy_Sell_Activity.class.getName(), opens(R.id.main_sellBtn));
    }
}
