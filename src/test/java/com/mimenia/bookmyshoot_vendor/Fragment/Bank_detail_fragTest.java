/*
 * Tests the bank-details tab end to end. After a seeded sign-in, it opens Profile_Activity,
 * selects the third tab and submits the edit form twice. The first submit, with a seven-digit
 * account number, must show the field error and write nothing. The second, with eight digits, must
 * reach the database record, the profile stored on the device and the shown label.
 */
package com.mimenia.bookmyshoot_vendor.Fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mimenia.bookmyshoot_vendor.Model.Profile_detail;
import com.mimenia.bookmyshoot_vendor.R;
import com.mimenia.bookmyshoot_vendor.UI.Profile_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.mimenia.bookmyshoot_vendor.AppTest.KEY;
import static com.mimenia.bookmyshoot_vendor.AppTest.context;
import static com.mimenia.bookmyshoot_vendor.AppTest.idle;
import static com.mimenia.bookmyshoot_vendor.AppTest.read;
import static com.mimenia.bookmyshoot_vendor.AppTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Bank details, in the third tab of Profile_Activity. */
@RunWith(RobolectricTestRunner.class)
public class Bank_detail_fragTest {
    @Test
    public void accountNumberRuleThenValidInputUpdatesEverything() {
        signIn("12 Park Street, Delhi", "Asha Studio");
        Profile_Activity activity = Robolectric.setupActivity(Profile_Activity.class);
        ((TabLayout) activity.findViewById(R.id.profileTabLayout)).getTabAt(2).select();
        // Running the queued main-thread work lets the pager create the third page before it is
        // looked up.
        idle();
        // Index 2 relies on the pager having added the three pages in tab order.
        View view = activity.getSupportFragmentManager().getFragments().get(2).getView();

        // The bank page uses the personal_edit and personal_scrolledit ids for its own edit toggle
        // and form.
        view.findViewById(R.id.personal_edit).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.personal_scrolledit).getVisibility());
        ((EditText) view.findViewById(R.id.bank_edit_bankname)).setText("State Bank");
        ((EditText) view.findViewById(R.id.bank_edit_holdername)).setText("Asha Rao");
        ((EditText) view.findViewById(R.id.bank_edit_ifsc)).setText("SBIN0001234");
        ((EditText) view.findViewById(R.id.bank_edit_branchname)).setText("Saket");
        EditText account = view.findViewById(R.id.bank_edit_accountno);
        // Seven digits is refused here, while the eight used further down is accepted.
        account.setText("1234567");
        view.findViewById(R.id.bank_edit_submit).performClick();
        idle();
        assertEquals("Please Enter Correct Account No.", account.getError().toString());
        // Sign-in seeded only mobile and key, so null shows that the refused submit wrote nothing.
        assertNull(read("VendorDetails/" + KEY + "/accountno", String.class));

        account.setText("12345678");
        view.findViewById(R.id.bank_edit_submit).performClick();
        idle();
        // Waits for the accepted write, then checks two of the submitted fields in the record.
        assertEquals("12345678", read("VendorDetails/" + KEY + "/accountno", String.class));
        assertEquals("SBIN0001234", read("VendorDetails/" + KEY + "/ifsc", String.class));
        // The stored profile is updated too, not only the database.
        assertEquals("State Bank", new Profile_detail().getProfileDetail(context()).getBankname());
        // The read-only label now shows the new number as well.
        assertEquals("12345678", ((TextView) view.findViewById(R.id.bank_accountno)).getText().toString());
    }
}
