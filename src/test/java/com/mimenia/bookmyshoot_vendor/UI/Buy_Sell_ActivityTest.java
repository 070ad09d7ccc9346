/*
 * Tests Buy_Sell_Activity: the Buy and Sell toggle and its colours, the brand-name check, where a
 * valid item is written, how a name with a dot is keyed, and the no-network dialog. The submit
 * helper fills price, brand, model and product name, clicks submit and idles the main Looper. The
 * item key joins product name, brand and model, so "Lens", "Canon" and "EF50" give LensCanonEF50,
 * stored under Buy_Sell_detail/<Buy or Sell>/<vendor key>.
 */
package com.mimenia.bookmyshoot_vendor.UI;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import com.mimenia.bookmyshoot_vendor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.mimenia.bookmyshoot_vendor.AppTest.KEY;
import static com.mimenia.bookmyshoot_vendor.AppTest.context;
import static com.mimenia.bookmyshoot_vendor.AppTest.idle;
import static com.mimenia.bookmyshoot_vendor.AppTest.read;
import static com.mimenia.bookmyshoot_vendor.AppTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying or selling an item, and the guards of the screen. */
@RunWith(RobolectricTestRunner.class)
public class Buy_Sell_ActivityTest {
    /**
     * This is the path for Buy. Tests that leave the toggle alone write under Sell instead.
     */
    private static final String ITEM = "Buy_Sell_detail/Buy/" + KEY + "/LensCanonEF50";
    private Buy_Sell_Activity activity;

    private void submit(String brand) {
        ((EditText) activity.findViewById(R.id.sell_price)).setText("9000");
        ((EditText) activity.findViewById(R.id.sell_brandname)).setText(brand);
        ((EditText) activity.findViewById(R.id.sell_model)).setText("EF50");
        ((EditText) activity.findViewById(R.id.sell_productname)).setText("Lens");
        activity.findViewById(R.id.sell_submit).performClick();
        idle();
    }

    @Test
    public void buyToggleRulesAndValidItemIsWrittenAndScreenCloses() {
        signIn("12 Park Street, Delhi", "Asha Studio");
        activity = Robolectric.setupActivity(Buy_Sell_Activity.class);
        TextView label = activity.findViewById(R.id.sell_price_text);
        // Sell is the default mode before any click.
        assertEquals("Enter Sell Price", label.getText().toString());
        activity.findViewById(R.id.buy_btn).performClick();
        assertEquals("Enter buying Price", label.getText().toString());
        // The chosen button turns orange and the other turns grey.
        assertEquals(Color.parseColor("#ff8f00"), ((ColorDrawable) activity.findViewById(R.id.buy_btn).getBackground()).getColor());
        assertEquals(Color.parseColor("#bdbdbd"), ((ColorDrawable) activity.findViewById(R.id.sell_btn).getBackground()).getColor());

        // A one-letter brand gets a field error and writes nothing.
        submit("C");
        assertEquals("Please enter correct Brand Name",
                ((EditText) activity.findViewById(R.id.sell_brandname)).getError().toString());
        assertNull(read(ITEM + "/brand", String.class));

        submit("Canon");
        assertEquals("9000", read(ITEM + "/serviceAmount", String.class));
        assertEquals("Canon", read(ITEM + "/brand", String.class));
        // The item carries the vendor's mobile number.
        assertEquals(KEY, read(ITEM + "/mobile", String.class));
        assertEquals("Successful", ShadowToast.getTextOfLatestToast());
        // After a successful write the screen closes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNameWithADotIsStoredUnderAKeyThatCanHoldIt() {
        signIn("12 Park Street, Delhi", "Asha Studio");
        activity = Robolectric.setupActivity(Buy_Sell_Activity.class);
        submit("Canon Inc.");
        // In the key, '.' becomes '_' by the same rule as Conversion.StringToKey, while the brand
        // value keeps its dot.
        assertEquals("Canon Inc.", read("Buy_Sell_detail/Sell/" + KEY + "/LensCanon Inc_EF50/brand", String.class));
    }

    @Test
    public void noNetworkIsTold() {
        signIn("12 Park Street, Delhi", "Asha Studio");
        // With no active network, Checkconnection reports offline before the screen opens.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity = Robolectric.setupActivity(Buy_Sell_Activity.class);
        // The no-connection dialog is already shown when the screen opens.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.no_connection_ok));
        ShadowDialog.reset();
        submit("Canon");
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.no_connection_ok));
        // Submitting while offline shows the dialog again and writes nothing under Sell.
        assertNull(read("Buy_Sell_detail/Sell", String.class));
    }
}
