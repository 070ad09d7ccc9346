/*
 * Tests the personal-info tab: the edit toggle and the terms dialog, the checks run on submit, a
 * successful update, refused database reads, a missing stored key and a picked profile picture.
 * Each test starts from a seeded sign-in and a newly created Profile_Activity, and its first
 * fragment and view are kept in fields. submit clicks the form's button, lets the main Looper run
 * and returns the first field error it finds, so null means no field was flagged.
 */
package com.mimenia.bookmyshoot_vendor.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.mimenia.bookmyshoot_vendor.Model.Profile_detail;
import com.mimenia.bookmyshoot_vendor.R;
import com.mimenia.bookmyshoot_vendor.UI.Profile_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.mimenia.bookmyshoot_vendor.AppTest.KEY;
import static com.mimenia.bookmyshoot_vendor.AppTest.context;
import static com.mimenia.bookmyshoot_vendor.AppTest.idle;
import static com.mimenia.bookmyshoot_vendor.AppTest.read;
import static com.mimenia.bookmyshoot_vendor.AppTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Personal info and the profile picture, in the first tab of Profile_Activity. */
@RunWith(RobolectricTestRunner.class)
public class Personal_info_fragTest {
    private Personal_info_frag fragment;
    private View view;

    /**
     * Runs before every test, so each starts signed in with this address and business.
     */
    @Before
    public void openProfile() {
        signIn("12 Park Street, Delhi", "Asha Studio");
        open();
    }

    /**
     * Also called after stored data changes, so the fragment is created again and reads that data
     * afresh.
     */
    private void open() {
        Profile_Activity activity = Robolectric.setupActivity(Profile_Activity.class);
        idle();
        // Index 0 is the personal page, the first tab.
        fragment = (Personal_info_frag) activity.getSupportFragmentManager().getFragments().get(0);
        view = fragment.getView();
    }

    private EditText field(int id) {
        return view.findViewById(id);
    }

    private String submit() {
        view.findViewById(R.id.personal_edit_submit).performClick();
        idle();
        // The address error is reported before the camera-detail error. Errors on other fields are
        // not looked at.
        CharSequence error = field(R.id.personal_edit_address).getError();
        if (error == null) error = field(R.id.personal_edit_cameradetail).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void editTogglesAndTermsOpenTheirDialog() {
        View form = view.findViewById(R.id.personal_showlayout);
        view.findViewById(R.id.personal_edit).performClick();
        assertEquals(View.VISIBLE, form.getVisibility());
        view.findViewById(R.id.personal_edit).performClick();
        // A second click hides the form as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, form.getVisibility());

        view.findViewById(R.id.term_text).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.terms_close));
        // Clears the recorded dialog so the next check sees only the one the checkbox opens.
        ShadowDialog.reset();
        view.findViewById(R.id.term_check).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.terms_close));
    }

    @Test
    public void rulesAndTermsGuardTheUpdate() {
        field(R.id.personal_edit_name).setText("Asha Rao");
        // No field is flagged, yet nothing is written, because the terms box is still unchecked.
        // The toast says why.
        assertNull(submit());
        assertEquals("Please Check Terms & Condition", ShadowToast.getTextOfLatestToast());
        assertNull(read("VendorDetails/" + KEY + "/name", String.class));

        view.findViewById(R.id.term_check).performClick();
        // "Delhi" is rejected as an address. The longer address set below passes.
        field(R.id.personal_edit_address).setText("Delhi");
        assertEquals("Please Enter Correct Address", submit());
        field(R.id.personal_edit_address).setText("14 Ring Road, Delhi");
        // The old error is cleared by hand, because submit reports the address error first and
        // would otherwise hide the camera-detail error.
        field(R.id.personal_edit_address).setError(null);
        // "D50" is rejected as camera details.
        field(R.id.personal_edit_cameradetail).setText("D50");
        assertEquals("Please Enter Camera Details", submit());
        assertNull(read("VendorDetails/" + KEY + "/name", String.class));
    }

    /**
     * Ticks the terms box and sets a name and an address that pass the checks.
     */
    private void fillValid() {
        view.findViewById(R.id.term_check).performClick();
        field(R.id.personal_edit_name).setText("Asha Rao");
        field(R.id.personal_edit_address).setText("14 Ring Road, Delhi");
    }

    /**
     * Checks both signs of an ended update: the latest dialog is no longer showing, and the latest
     * toast carries the given message.
     */
    private void assertClosedAndTold(String message) {
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void validInputUpdatesTheRecordTheStoredProfileAndTheLabels() {
        fillValid();
        assertNull(submit());
        assertEquals("Asha Rao", read("VendorDetails/" + KEY + "/name", String.class));
        assertEquals("14 Ring Road, Delhi", read("VendorDetails/" + KEY + "/address", String.class));
        assertEquals("Asha Rao", new Profile_detail().getProfileDetail(context()).getName());
        // The key survives the update, so later updates still find the same record.
        assertEquals(KEY, new Profile_detail().getProfileDetail(context()).getKey());
        assertEquals("Asha Rao", ((TextView) view.findViewById(R.id.personal_name)).getText().toString());
    }

    @Test
    public void refusedReadsCloseTheDialogAndTellTheVendor() {
        fillValid();
        // Clicked without idling, so the first read has not run yet when access is denied.
        view.findViewById(R.id.personal_edit_submit).performClick();
        FirebaseDatabase.getInstance().deny("VendorDetails/" + KEY); // refuses the reload
        idle();
        assertClosedAndTold("Slow Internet Connection! Try Again");
        submit(); // now the first read is refused
        assertClosedAndTold("Slow Internet Connection! Try Again");
    }

    @Test
    public void withoutAKeyNothingIsWrittenAndTheDialogCloses() {
        // Removes only the stored key and leaves the rest of the profile in place.
        context().getSharedPreferences("VendorDetails", 0).edit().remove("key").commit();
        // Opens the screen again so the fragment sees the storage without a key.
        open();
        fillValid();
        submit();
        assertClosedAndTold("Service not working right now ! Try Again After some time");
        // Checks that no name was written straight under VendorDetails in place of a keyed record.
        assertNull(read("VendorDetails/name", String.class));
    }

    @Test
    public void pickedPictureIsScaledStoredAndShown() {
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Robolectric's decoder will give a bitmap of 800 by 600 for this URI.
        ShadowBitmapFactory.provideWidthAndHeightHints(picked, 800, 600);

        // Delivers the picker's result straight to the fragment, with request code 0.
        fragment.onActivityResult(0, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        byte[] stored = Base64.decode(read("VendorDetails/" + KEY + "/profileimage", String.class), Base64.DEFAULT);
        Bitmap saved = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        // The 800 by 600 picture is stored at half size, 400 by 300, so the aspect ratio is kept.
        assertEquals(400, saved.getWidth());
        assertEquals(300, saved.getHeight());
        ImageView shown = view.findViewById(R.id.profile_image);
        // The shown image uses the same scaled bitmap.
        assertEquals(400, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
    }
}
