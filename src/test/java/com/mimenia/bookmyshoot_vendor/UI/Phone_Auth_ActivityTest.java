/*
 * Tests phone sign-in in four cases: a new vendor, a returning vendor, a number too short to send,
 * and a number that verification refuses. submit types a number, clicks verify, idles the main
 * Looper so verification and database callbacks run, and returns the next started activity, or
 * null if none started. The activity field is set up again for each test, because JUnit makes a
 * new instance per test method.
 */
package com.mimenia.bookmyshoot_vendor.UI;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mimenia.bookmyshoot_vendor.Model.Constant;
import com.mimenia.bookmyshoot_vendor.Model.Profile_detail;
import com.mimenia.bookmyshoot_vendor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.mimenia.bookmyshoot_vendor.AppTest.KEY;
import static com.mimenia.bookmyshoot_vendor.AppTest.context;
import static com.mimenia.bookmyshoot_vendor.AppTest.idle;
import static com.mimenia.bookmyshoot_vendor.AppTest.read;
import static com.mimenia.bookmyshoot_vendor.AppTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone sign-in. */
@RunWith(RobolectricTestRunner.class)
public class Phone_Auth_ActivityTest {
    private Phone_Auth_Activity activity = Robolectric.setupActivity(Phone_Auth_Activity.class);

    private Intent submit(String number) {
        ((EditText) activity.findViewById(R.id.auth_mobile)).setText(number);
        activity.findViewById(R.id.auth_verify).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void newVendorIsCreatedStoredAndSentToTheDashboard() {
        // A new number has no record, so this runs the seeding and re-read path.
        Intent next = submit(KEY);
        assertEquals(Main_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(KEY, read("VendorDetails/" + KEY + "/mobile", String.class));
        assertEquals(KEY, read("VendorDetails/" + KEY + "/key", String.class));
        // The seeded record reached local storage as well.
        assertEquals(KEY, new Profile_detail().getProfileDetail(context()).getMobile());
    }

    @Test
    public void returningVendorsRecordIsWhatTheDashboardShows() {
        // The record already exists, so the seeding branch is skipped.
        write("VendorDetails/" + KEY + "/mobile", KEY);
        write("VendorDetails/" + KEY + "/key", KEY);
        write("VendorDetails/" + KEY + "/name", "Asha");
        write("VendorDetails/" + KEY + "/password", "secret1");
        submit(KEY);
        // The stored password value is not found anywhere in the local preferences after sign-in.
        assertFalse(context().getSharedPreferences("VendorDetails", 0).getAll().containsValue("secret1"));
        Main_Activity main = Robolectric.setupActivity(Main_Activity.class);
        // The name comes from the database record through the profile sign-in saved.
        assertEquals("Asha", ((TextView) main.findViewById(R.id.main_name)).getText().toString());
    }

    @Test
    public void shortNumberGetsTheFieldErrorAndOpensNothing() {
        // Five digits fail the length check, so nothing opens and no dialog appears.
        assertNull(submit("98765"));
        EditText mobile = activity.findViewById(R.id.auth_mobile);
        assertEquals(new Constant().CORRECT_MOBILE, mobile.getError().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusedNumberShowsTheFailureDialog() {
        // Ten characters pass the length check, then verification fails and shows the failure
        // dialog.
        assertNull(submit("98765-4321"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Authentication Fail !\n Try Again",
                ((TextView) dialog.findViewById(R.id.textauth)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.auth_continue).getVisibility());
        // Nothing is created under the refused number.
        assertNull(read("VendorDetails/98765-4321", Object.class));
    }
}
