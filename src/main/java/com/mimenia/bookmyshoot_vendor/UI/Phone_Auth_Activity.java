/*
 * Signs a vendor in by phone. The number is checked locally, then sent with a +91 prefix to
 * Firebase phone verification. On success the record keyed by that number is read once. A missing
 * record is seeded with the number as both mobile and key, and the same listener is then
 * registered again, so its second pass finds the record. The loaded profile is saved on the device
 * through Profile_detail before Main_Activity opens and this screen finishes, so the dashboard can
 * show it.
 */
package com.mimenia.bookmyshoot_vendor.UI;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mimenia.bookmyshoot_vendor.Alerts.AlertNotification;
import com.mimenia.bookmyshoot_vendor.Model.Constant;
import com.mimenia.bookmyshoot_vendor.Model.Profile_Model;
import com.mimenia.bookmyshoot_vendor.Model.Profile_detail;
import com.mimenia.bookmyshoot_vendor.R;

import java.util.concurrent.TimeUnit;

/**
 * Signs the vendor in by mobile number, then loads (or creates) the record VendorDetails/<mobile>,
 * stores it with Profile_detail and opens Main_Activity.
 */
public class Phone_Auth_Activity extends AppCompatActivity
{
    EditText mobile;
    Button verify;
    /**
     * Supplies the error and toast messages and the database names used below.
     */
    Constant c = new Constant();
    /**
     * Writes the loaded profile to local storage for the screens opened later.
     */
    Profile_detail detail = new Profile_detail();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_auth);

        mobile = findViewById(R.id.auth_mobile);
        verify = findViewById(R.id.auth_verify);

        verify.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Trimming keeps stray spaces from failing the length check.
                String number = mobile.getText().toString().trim();
                // Only the length is checked. "98765" (5 characters) is rejected here.
                // "98765-4321" (10 characters) passes and is left for verification to refuse.
                if (number.length() != 10)
                {
                    mobile.setError(c.CORRECT_MOBILE);
                    mobile.requestFocus();
                }
                else
                {
                    verifyNumber(number);
                }
            }
        });
    }

    public void verifyNumber(final String number)
    {
        // The country prefix is added here, so the field holds only the 10 national digits. 60
        // seconds is the verification timeout, and passing this activity ties the callbacks to its
        // lifecycle.
        PhoneAuthProvider.getInstance().verifyPhoneNumber("+91" + number, 60, TimeUnit.SECONDS, this,
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks()
                {
                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential)
                    {
                        // Shows the success notice, then looks up the record with the number
                        // without its prefix, which is the record's key.
                        AlertNotification.mobile_auth(Phone_Auth_Activity.this, true);
                        loadProfile(number);
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException e)
                    {
                        // On failure nothing is read or written, and the vendor stays on this
                        // screen to try again.
                        AlertNotification.mobile_auth(Phone_Auth_Activity.this, false);
                    }
                });
    }

    /**
     * The record is keyed by the mobile number, so its mobile and key are the same.
     */
    public void loadProfile(final String number)
    {
        // A single-value listener reads the record once and does not follow later changes.
        FirebaseDatabase.getInstance().getReference(c.PROFILE_DETAIL)
                .child(number)
                .addListenerForSingleValueEvent(new ValueEventListener()
                {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot)
                    {
                        // The result is null when nothing exists at the path, and that is how a
                        // first sign-in is recognised.
                        Profile_Model model = dataSnapshot.getValue(Profile_Model.class);
                        if (model == null)
                        {
                            // A new vendor: the record is created, then read again.
                            dataSnapshot.getRef().child(c.MOBILE).setValue(number);
                            // Both fields are written before the re-read is registered, so the
                            // second pass sees a non-empty record and reaches the save below.
                            dataSnapshot.getRef().child(c.KEY).setValue(number);
                            // Registers this same listener again on the record, so the seeded
                            // record takes the normal path.
                            dataSnapshot.getRef().addListenerForSingleValueEvent(this);
                            return;
                        }
                        // The profile is saved before the dashboard starts, because the dashboard
                        // shows the vendor from local storage.
                        detail.saveDetail(Phone_Auth_Activity.this, model);
                        Intent i = new Intent(Phone_Auth_Activity.this, Main_Activity.class);
                        // If Main_Activity is already on top, it is reused and no second copy is
                        // stacked.
                        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(i);
                        // Finishing removes sign-in from the back stack, so Back from the
                        // dashboard does not return here.
                        finish();
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError)
                    {
                        // A refused or failed read only shows a toast. Nothing is saved and the
                        // screen stays open.
                        Toast.makeText(getApplicationContext(), c.ERROR_SLOW_INTERNET, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
