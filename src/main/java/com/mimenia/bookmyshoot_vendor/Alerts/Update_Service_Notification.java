/*
 * Opens a full-screen dialog where a vendor changes the amount of one existing service, then saves
 * the edit to two places in the Firebase Realtime Database. update fills the dialog and keeps its
 * views in instance fields. Submit passes the trimmed amount to uploadService, which writes the
 * record under Service/userID and, from its callback, calls uploadDataZone to write the same five
 * fields under AllService. Both reads are single-value listeners used only to reach the node's
 * reference; the snapshot contents are never inspected. The bar field is shared by all three
 * methods, so update must run before either upload method.
 */
package com.mimenia.bookmyshoot_vendor.Alerts;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mimenia.bookmyshoot_vendor.Model.Constant;
import com.mimenia.bookmyshoot_vendor.Model.Conversion;
import com.mimenia.bookmyshoot_vendor.R;

public class Update_Service_Notification {
    Constant constant;
    /**
     * These views belong to the dialog most recently opened by update; another update call rebinds
     * them to the new dialog.
     */
    TextView category;
    EditText amount;
    TextView submit,close;
    ProgressBar bar;

    public Update_Service_Notification(){

        constant = new Constant();
    }
    /**
     * The service name and key stay fixed for the edit: category shows the name as plain text, and
     * only the amount field can be edited.
     */
    public void update(final Context context, final String serivename,
                       String serviceamount, final String servicekey
                       , final String userID,final String pincode)
    {
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.update_service);
        dialog.show();
        category = dialog.findViewById(R.id.update_servicecategory);
        amount  =dialog.findViewById(R.id.update_serviceamount);
        submit = dialog.findViewById(R.id.update_submit_btn);
        bar = dialog.findViewById(R.id.update_progressbar);

        amount.setText(serviceamount);
        category.setText(serivename);
        close = dialog.findViewById(R.id.update_close);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The amount is read when the button is clicked, so each press uploads whatever
                // the field holds at that moment; the other values are the ones passed to update.
                uploadService(context,serivename,
                        amount.getText().toString().trim(),servicekey,userID,pincode);

            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });



    }
    /**
     * Needs update to have run first, because its first step shows bar.
     */
    public void uploadService(final Context context, final String serivename, final String serviceamount, final String servicekey, final String userID,final String pincode
    )
    {
        Log.d("amount","amount Service="+serviceamount);
        bar.setVisibility(View.VISIBLE);
        // The node under userID is keyed by Conversion.StringToKey applied to the service name,
        // not by servicekey.
        FirebaseDatabase.getInstance().getReference("Service")
                .child(userID)
                .child(Conversion.StringToKey(serivename))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // Each child gets its own setValue call, and none is awaited, so
                        // uploadDataZone starts as soon as this snapshot arrives rather than after
                        // these writes finish.
                        dataSnapshot.getRef().child("serviceName").setValue(serivename);
                        dataSnapshot.getRef().child("serviceAmount").setValue(serviceamount);
                        dataSnapshot.getRef().child("serviceKey").setValue(servicekey);
                        dataSnapshot.getRef().child("userID").setValue(userID);
                        dataSnapshot.getRef().child("pincode").setValue(pincode);
                        uploadDataZone(context,serivename,serviceamount,servicekey,userID,pincode);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                        // On a cancelled read only the progress bar is hidden: no message appears
                        // and the AllService write is skipped.
                        bar.setVisibility(View.INVISIBLE);

                    }
                });
    }
    /**
     * Called from uploadService's onDataChange. It writes the same five fields to AllService, then
     * the service key node, then servicekey, then userID.
     */
    public void uploadDataZone(final Context context, final String serivename, final String serviceamount, final String servicekey, final String userID,final String pincode)
    {
        Log.d("amount","amount all service="+serviceamount);
        FirebaseDatabase.getInstance().getReference("AllService")
                .child(Conversion.StringToKey(serivename))
                .child(servicekey)
                .child(userID)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                        dataSnapshot.getRef().child("serviceName").setValue(serivename);
                        dataSnapshot.getRef().child("serviceAmount").setValue(serviceamount);
                        dataSnapshot.getRef().child("serviceKey").setValue(servicekey);
                        dataSnapshot.getRef().child("userID").setValue(userID);
                        dataSnapshot.getRef().child("pincode").setValue(pincode);

                        // The toast and the hidden bar follow the read, not confirmation of the
                        // writes. The dialog stays open afterwards and is closed only by the close
                        // view.
                        Toast.makeText(context,"Service Successful Upload",
                                Toast.LENGTH_SHORT).show();
                        bar.setVisibility(View.INVISIBLE);

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                        bar.setVisibility(View.INVISIBLE);

                    }
                });
    }

}
