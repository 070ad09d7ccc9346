/*
 * Checks the vendor profile screen for a signed-in vendor with two services. Each service is
 * written under a per-vendor "Service" path and a per-name-and-zone "AllService" path. The @Before
 * method writes this data before it builds the activity. Helpers find the services RecyclerView,
 * read a TextView in one row, and click a row's action and then accept its confirmation dialog.
 * The tests cover tab order, the listing, updates after destroy, and delete and update.
 */
package com.mimenia.bookmyshoot_vendor.UI;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mimenia.bookmyshoot_vendor.Fragment.Bank_detail_frag;
import com.mimenia.bookmyshoot_vendor.Model.Service_Model;
import com.mimenia.bookmyshoot_vendor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.mimenia.bookmyshoot_vendor.AppTest.KEY;
import static com.mimenia.bookmyshoot_vendor.AppTest.idle;
import static com.mimenia.bookmyshoot_vendor.AppTest.read;
import static com.mimenia.bookmyshoot_vendor.AppTest.signIn;
import static com.mimenia.bookmyshoot_vendor.AppTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The profile tabs, and the services list of the services-given tab: list, delete, update. */
@RunWith(RobolectricTestRunner.class)
public class Profile_ActivityTest {
    /**
     * Used as a path segment in the AllService tree and also stored as each service's serviceKey.
     */
    private static final String ZONE = "South Delhi";
    private ActivityController<Profile_Activity> controller;
    private Profile_Activity activity;

    /**
     * Writes the same five fields under both paths, e.g. ("Birthday", "5000") fills
     * Service/KEY/Birthday and AllService/Birthday/South Delhi/KEY.
     */
    private static void addService(String name, String amount) {
        for (String path : new String[]{"Service/" + KEY + "/" + name, "AllService/" + name + "/" + ZONE + "/" + KEY}) {
            write(path + "/serviceName", name);
            write(path + "/serviceAmount", amount);
            write(path + "/serviceKey", ZONE);
            write(path + "/userID", KEY);
            write(path + "/pincode", "110017");
        }
    }

    @Before
    public void openWithTwoServices() {
        signIn("12 Park Street, Delhi", "Asha Studio");
        addService("Pre-Wedding Shoot", "15000");
        addService("Birthday", "5000");
        // Built only after both services exist, so the screen's first load already holds them.
        controller = Robolectric.buildActivity(Profile_Activity.class).setup();
        activity = controller.get();
        idle();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recycler_view_service);
    }

    private String rowText(int row, int view) {
        return ((TextView) list().getChildAt(row).findViewById(view)).getText().toString();
    }

    /**
     * The action counts only once the most recent alert dialog's positive button is clicked;
     * idle() follows so that callers assert on what the click led to.
     */
    private void confirm(int row, int action) {
        list().getChildAt(row).findViewById(action).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void tabsAreInOrderAndMoveWithThePager() {
        TabLayout tabs = activity.findViewById(R.id.profileTabLayout);
        ViewPager pager = activity.findViewById(R.id.profileViewPager);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Personal Info", tabs.getTabAt(0).getText().toString());
        assertEquals("Services Given", tabs.getTabAt(1).getText().toString());
        assertEquals("Bank Details", tabs.getTabAt(2).getText().toString());

        // Selecting tab 2 must move the pager to page 2, where the third fragment is
        // Bank_detail_frag; setting the pager back to 1 must then select tab 1.
        tabs.getTabAt(2).select();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(Bank_detail_frag.class, activity.getSupportFragmentManager().getFragments().get(2).getClass());
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void listsEveryServiceAndHidesTheEmptyText() {
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.noserviceview).getVisibility());
        assertEquals(2, list().getChildCount());
        // "Birthday" is row 0 though it was added second, matching alphabetical key order; its
        // amount shows as "5000" followed by " /-".
        assertEquals("Birthday", rowText(0, R.id.recycler_service_name));
        assertEquals("5000 /-", rowText(0, R.id.recycler_service_amount));
        assertEquals("Pre-Wedding Shoot", rowText(1, R.id.recycler_service_name));
    }

    @Test
    public void aClosedScreenStopsFollowingTheServices() {
        // Taken before destroy so its adapter can still be checked; a count still at 2 after
        // "Album" is written shows that no further update reached the closed screen.
        RecyclerView list = list();
        controller.destroy();
        addService("Album", "900");
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void deleteRemovesBothTreesAndTheRow() {
        // Row 0 is "Birthday", so both of its paths must be gone and only "Pre-Wedding Shoot"
        // remains, now at row 0.
        confirm(0, R.id.recycler_service_delete);
        assertNull(read("Service/" + KEY + "/Birthday", Service_Model.class));
        assertNull(read("AllService/Birthday/" + ZONE + "/" + KEY, Service_Model.class));
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Pre-Wedding Shoot", rowText(0, R.id.recycler_service_name));
    }

    @Test
    public void updateFillsTheDialogAndWritesBothTrees() {
        // Row 1 is "Pre-Wedding Shoot"; accepting update opens a second dialog, prefilled with its
        // name and "15000".
        confirm(1, R.id.recycler_service_update);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText amount = dialog.findViewById(R.id.update_serviceamount);
        assertEquals("Pre-Wedding Shoot", ((TextView) dialog.findViewById(R.id.update_servicecategory)).getText().toString());
        assertEquals("15000", amount.getText().toString());

        // Submitting 18000 must change both paths, show the success toast and refresh row 1 to
        // "18000 /-".
        amount.setText("18000");
        dialog.findViewById(R.id.update_submit_btn).performClick();
        idle();
        assertEquals("18000", read("Service/" + KEY + "/Pre-Wedding Shoot/serviceAmount", String.class));
        assertEquals("18000", read("AllService/Pre-Wedding Shoot/" + ZONE + "/" + KEY + "/serviceAmount", String.class));
        assertEquals("Service Successful Upload", ShadowToast.getTextOfLatestToast());
        assertEquals("18000 /-", rowText(1, R.id.recycler_service_amount));
    }
}
