package com.mimenia.bookmyshoot_vendor;

import android.content.Context;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mimenia.bookmyshoot_vendor.Model.Profile_Model;
import com.mimenia.bookmyshoot_vendor.Model.Profile_detail;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** What the screen tests share: a signed-in vendor, the main Looper and reads of the database. */
public class AppTest {
    public static final String KEY = "9876543210";

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Leaves what sign-in leaves: the vendor record keyed by the mobile number, and its profile. */
    public static void signIn(String address, String business) {
        write("VendorDetails/" + KEY + "/mobile", KEY);
        write("VendorDetails/" + KEY + "/key", KEY);
        new Profile_detail().saveDetail(context(), new Profile_Model("", "Nikon D750", "Asha", KEY,
                "asha@mail.example", address, business, "South Delhi", "", KEY, "", "", "", "", "",
                "110017"));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void write(String path, String value) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
    }

    /** The node at path as T (String for a leaf), or null where there is none. */
    public static <T> T read(String path, final Class<T> type) {
        final Object[] out = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                out[0] = dataSnapshot.getValue(type);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
        idle();
        return type.cast(out[0]);
    }
}
