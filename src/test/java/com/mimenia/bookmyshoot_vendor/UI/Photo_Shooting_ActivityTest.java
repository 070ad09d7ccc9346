/*
 * Tests adding services: the amount check, where a valid service is written, its row in the list,
 * how a name with a dot is keyed and deleted, and the dialog for an incomplete profile. open signs
 * in with the given address and starts the screen. fill enters an amount and a name, fixed camera
 * details and two professions, then submits and idles. A service goes under Service/<vendor
 * key>/<name> and is copied to AllService/<name>/<zone>/<vendor key>, with the zone taken from the
 * stored profile (South Delhi here).
 */
package com.mimenia.bookmyshoot_vendor.UI;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.mimenia.bookmyshoot_vendor.Model.Service_Model;
import com.mimenia.bookmyshoot_vendor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.mimenia.bookmyshoot_vendor.AppTest.KEY;
import static com.mimenia.bookmyshoot_vendor.AppTest.idle;
import static com.mimenia.bookmyshoot_vendor.AppTest.read;
import static com.mimenia.bookmyshoot_vendor.AppTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Adding a service, and the guard on an incomplete profile. */
@RunWith(RobolectricTestRunner.class)
public class Photo_Shooting_ActivityTest {
    private static final String SERVICE = "Service/" + KEY + "/Pre-Wedding Shoot";
    private Photo_Shooting_Activity activity;

    /**
     * An empty address makes the profile count as incomplete.
     */
    private void open(String address) {
        signIn(address, "Asha Studio");
        activity = Robolectric.setupActivity(Photo_Shooting_Activity.class);
        idle();
    }

    private void fill(String amount, String service) {
        ((EditText) activity.findViewById(R.id.service_amount_edittext)).setText(amount);
        ((EditText) activity.findViewById(R.id.photo_serviceprovide)).setText(service);
        ((EditText) activity.findViewById(R.id.service_camera_edittext)).setText("Nikon D750");
        ((CheckBox) activity.findViewById(R.id.check_photographer)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.check_exposure)).setChecked(true);
        activity.findViewById(R.id.service_submit_btn).performClick();
        idle();
    }

    /**
     * The first row of the list. Each test adds at most one service, so this is that service.
     */
    private View row() {
        return ((RecyclerView) activity.findViewById(R.id.service_add_recycler)).getChildAt(0);
    }

    private String rowText(int view) {
        return ((TextView) row().findViewById(view)).getText().toString();
    }

    @Test
    public void amountRuleThenValidServiceIsWrittenMirroredAndListed() {
        open("12 Park Street, Delhi");
        // An empty amount is refused with a field error.
        fill("", "Pre-Wedding Shoot");
        assertEquals("Please Enter Correct Amount",
                ((EditText) activity.findViewById(R.id.service_amount_edittext)).getError().toString());
        assertNull(read(SERVICE, Service_Model.class));

        fill("15000", "Pre-Wedding Shoot");
        assertEquals("15000", read(SERVICE + "/serviceAmount", String.class));
        assertEquals("Nikon D750", read(SERVICE + "/cameradetail", String.class));
        // The checked professions are joined as "Photographer ,Exposure".
        assertEquals("Photographer ,Exposure", read(SERVICE + "/profession", String.class));
        // The same amount appears in the copy under the vendor's zone.
        assertEquals("15000", read("AllService/Pre-Wedding Shoot/South Delhi/" + KEY + "/serviceAmount", String.class));
        assertEquals("Service Successful Upload", ShadowToast.getTextOfLatestToast());
        assertEquals("Pre-Wedding Shoot", rowText(R.id.recycler_service_name));
        // The list shows the amount with " /-" appended.
        assertEquals("15000 /-", rowText(R.id.recycler_service_amount));
        // The no-service notice hides once a row exists.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.noserviceadd).getVisibility());
    }

    @Test
    public void aServiceNameWithADotIsWrittenListedAndDeleted() {
        open("12 Park Street, Delhi");
        fill("900", "Album 2.0");
        // '.' becomes '_' in both keys, while the stored name keeps its dot.
        assertEquals("Album 2.0", read("Service/" + KEY + "/Album 2_0/serviceName", String.class));
        assertEquals("900", read("AllService/Album 2_0/South Delhi/" + KEY + "/serviceAmount", String.class));
        assertEquals("Album 2.0", rowText(R.id.recycler_service_name));

        row().findViewById(R.id.recycler_service_delete).performClick();
        // Deleting asks for confirmation, and the positive button carries it out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(read("Service/" + KEY + "/Album 2_0", Service_Model.class));
        // The copy goes too, and no empty AllService/Album 2_0 node is left.
        assertNull(read("AllService/Album 2_0", Service_Model.class));
    }

    @Test
    public void incompleteProfileIsToldAndCannotSubmit() {
        open("");
        // The incomplete-profile dialog is already shown when the screen opens.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.notification_continue_btn));
        ShadowDialog.reset();
        fill("15000", "Pre-Wedding Shoot");
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.notification_continue_btn));
        // Submitting with an incomplete profile shows the dialog again and writes no service.
        assertNull(read(SERVICE, Service_Model.class));
    }
}
