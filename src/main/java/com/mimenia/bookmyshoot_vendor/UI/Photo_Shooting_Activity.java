/*
 * Lets a vendor add a service and shows the services already stored for their profile. onCreate
 * loads the profile model first, because every database path below is built from its key and zone.
 * It then attaches a live listener that rebuilds the list on each change. A submit runs a fixed
 * chain: the network and profile checks, then validate, which calls check to fill the shared
 * static profession strings. Next, uploadService writes the per-profile node, and once that read
 * fires, uploadDataZone writes the zone mirror and closes the progress dialog.
 */
package com.mimenia.bookmyshoot_vendor.UI;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mimenia.bookmyshoot_vendor.Adapter.Service_Recycler;
import com.mimenia.bookmyshoot_vendor.Alerts.AlertNotification;
import com.mimenia.bookmyshoot_vendor.Alerts.Checkconnection;
import com.mimenia.bookmyshoot_vendor.Model.Constant;
import com.mimenia.bookmyshoot_vendor.Model.Conversion;
import com.mimenia.bookmyshoot_vendor.Model.Profile_Model;
import com.mimenia.bookmyshoot_vendor.Model.Profile_detail;
import com.mimenia.bookmyshoot_vendor.Model.Service_Model;
import com.mimenia.bookmyshoot_vendor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen where a vendor adds a service. Each submit writes a node under "Service/<profile
 * key>/<service name>" and its mirror under "AllService/<service name>/<zone>/<profile key>", and
 * the list shows every node under that profile key.
 */
public class Photo_Shooting_Activity extends AppCompatActivity {
    TextView submit;
    private EditText amount,cameraDetail,serviceProvide;
    ProgressDialog loading;
    Constant c=new Constant();
    private RecyclerView recyclerview;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    List<Service_Model> serviceList=new ArrayList<>();
    private Profile_Model model=new Profile_Model();
    private Profile_detail detail=new Profile_detail();
    TextView noservice;
    CheckBox checkPhotographer, checkVideographer,checkExposure;
    /**
     * Set by check on each submit, each to either an empty string or a fixed label; validate joins
     * them in photographer, videographer, exposure order.
     */
    static String String_photographger,String_videographger,String_exposure;
    /**
     * Handle returned by addValueEventListener, kept so onDestroy can detach this same listener.
     */
    ValueEventListener serviceListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo__shooting);
        // Must run before setupRecycler and any upload, since the model's key, zone and pincode
        // form the database paths and stored field values.
        model=detail.getProfileDetail(this);
        // Computed once here and captured by the submit handler, so a profile completed while this
        // screen is open only counts after the activity is recreated.
        final boolean status=checkCompleteProfile();
        if (!Checkconnection.isNetworkAvailable(this))
        {
            AlertNotification.no_Connection(Photo_Shooting_Activity.this);
        }
        if (!status)
        {
            AlertNotification.complete_Profile(Photo_Shooting_Activity.this);
        }
        recyclerview=findViewById(R.id.service_add_recycler);
        setupRecycler();
        amount=findViewById(R.id.service_amount_edittext);
        cameraDetail=findViewById(R.id.service_camera_edittext);
        submit=findViewById(R.id.service_submit_btn);
        serviceProvide=findViewById(R.id.photo_serviceprovide);
        noservice=findViewById(R.id.noserviceadd);
        checkPhotographer=findViewById(R.id.check_photographer);
        checkVideographer=findViewById(R.id.check_videographer);
        checkExposure=findViewById(R.id.check_exposure);
        spinnerSetup();

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked again on every tap, before the saved profile status is
                // looked at.
                if (!Checkconnection.isNetworkAvailable(Photo_Shooting_Activity.this))
                {
                    AlertNotification.no_Connection(Photo_Shooting_Activity.this);
                }
                else {
                    if (!status)
                    {
                        AlertNotification.complete_Profile(Photo_Shooting_Activity.this);
                    }
                    else
                        {
                        validate();
                    }
                }

            }
        });
    }
    private  void spinnerSetup()
    {
        List<String> categories = new ArrayList<String>();
        categories.add("Photographer");
        categories.add("Videographer");
        categories.add("Exposure");
        // the adapter is built but not attached to any view
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_layout,categories);
        dataAdapter.setDropDownViewResource(R.layout.spinner_layout);
    }

    public void validate()
    {
        // Must come first, because the three static label strings read below are only set inside
        // check.
        check();
        String amt=amount.getText().toString().trim();
        String serviceName=serviceProvide.getText().toString().trim();
        // For example, with Photographer and Exposure ticked this is "Photographer ," + "" +
        // "Exposure" = "Photographer ,Exposure"; with nothing ticked it is empty.
        String profession=String_photographger+String_videographger+String_exposure;
        String cameraDetails=cameraDetail.getText().toString().trim();

        // Inputs are trimmed, so whitespace-only text fails. The checks run in order and only the
        // first empty field gets an error and focus, and nothing uploads until all three are
        // filled.
        if (amt.length()<1)
        {
            amount.setError("Please Enter Correct Amount");
            amount.requestFocus();
        }
        else if (serviceName.length()<1)
        {
            serviceProvide.setError("Please Enter Provide Service");
            serviceProvide.requestFocus();
        }
        else if (cameraDetails.length()<1)
        {
            cameraDetail.setError("Please Enter Camera Details");
            cameraDetail.requestFocus();
        }

        else
            {
            // The profile's zone is passed through and stored under the serviceKey field.
            uploadService(serviceName,amt,model.getZone(),profession,cameraDetails);
        }
    }
    public void uploadService(final String serviceName, final String amount, final String zone, final String profession, final String cameraDetail)
    {
        // The dialog cannot be cancelled by the user. uploadDataZone closes it once the mirror is
        // written, or either listener on cancel.
        loading=ProgressDialog.show(this, "Loading","Please Wait",false,false);
        FirebaseDatabase database=FirebaseDatabase.getInstance();
        // A service name that converts to an existing key lands on the same node, so its fields
        // are overwritten rather than a second service being added.
        final DatabaseReference reference=database.getReference("Service").child(model.getKey()).child(Conversion.StringToKey(serviceName));
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The snapshot is used only for its reference, and each field gets its own
                // setValue, so other children of the node stay in place. Profession is written
                // here only, not into the AllService mirror.
                dataSnapshot.getRef().child("pincode").setValue(model.getPincode());
                dataSnapshot.getRef().child("serviceName").setValue(serviceName);
                dataSnapshot.getRef().child("serviceAmount").setValue(amount);
                dataSnapshot.getRef().child("cameradetail").setValue(cameraDetail);
                dataSnapshot.getRef().child("serviceKey").setValue(zone);
                dataSnapshot.getRef().child("userID").setValue(model.getKey());
                dataSnapshot.getRef().child("profession").setValue(profession);
                // The mirror write starts only from this callback, so a cancelled read skips it
                // and no zone entry is made.
                uploadDataZone(serviceName,amount,cameraDetail);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                loading.dismiss();
                Toast.makeText(getApplicationContext(),c.ERROR_SLOW_INTERNET,Toast.LENGTH_SHORT).show();
            }
        });

    }
    public  void uploadDataZone(final String serviceName, final String amount,final String  cameraDetail)
    {
        FirebaseDatabase dataBase=FirebaseDatabase.getInstance();
        // Path is AllService/<converted service name>/<zone>/<profile key>, so services with the
        // same name are grouped by zone and then by vendor.
        DatabaseReference ref=dataBase.getReference("AllService").child(Conversion.StringToKey(serviceName)).child(model.getZone()).child(model.getKey());
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                dataSnapshot.getRef().child("pincode").setValue(model.getPincode());
                dataSnapshot.getRef().child("serviceName").setValue(serviceName);
                dataSnapshot.getRef().child("serviceAmount").setValue(amount);
                dataSnapshot.getRef().child("serviceKey").setValue(model.getZone());
                dataSnapshot.getRef().child("cameradetail").setValue(cameraDetail);
                dataSnapshot.getRef().child("userID").setValue(model.getKey());
                // The toast and dismiss follow the setValue calls directly and do not wait for
                // those writes to complete.
                Toast.makeText(getApplicationContext(),"Service Successful Upload",Toast.LENGTH_SHORT).show();
                loading.dismiss();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                loading.dismiss();
                Toast.makeText(getApplicationContext(),c.ERROR_SLOW_INTERNET,Toast.LENGTH_SHORT).show();
            }
        });

    }


    public void setupRecycler()
    {
        recyclerview.setHasFixedSize(true);
        // Span count 1, vertical, not reversed: a single-column list.
        layoutManager=new GridLayoutManager(getApplicationContext(),1,GridLayoutManager.VERTICAL,false);
        recyclerview.setLayoutManager(layoutManager);
        FirebaseDatabase database=FirebaseDatabase.getInstance();
        DatabaseReference reference=database.getReference("Service").child(model.getKey());

        // This listener stays attached until onDestroy, so every change under this profile's
        // services rebuilds the list and creates a new adapter.
        serviceListener=reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // The listener gets the whole subtree on each change, so the list is emptied
                // first; without this every update would append duplicates.
                serviceList.clear();
                for (DataSnapshot snapshot : dataSnapshot.getChildren())
                {
                    Service_Model modelData = snapshot.getValue(Service_Model.class);
                    serviceList.add(modelData);
                }
                // INVISIBLE hides the placeholder but keeps its layout space; with zero children
                // the placeholder text resource is set and shown.
                if (serviceList.size()>=1)
                {
                    noservice.setVisibility(View.INVISIBLE);
                }
                else
                    {
                    noservice.setText(R.string.noserviceadd);
                    noservice.setVisibility(View.VISIBLE);
                }
                // A fresh adapter is built and set on each update rather than notifying the old
                // one.
                adapter=new Service_Recycler(Photo_Shooting_Activity.this,serviceList);
                recyclerview.setAdapter(adapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Rebuilds the same path from the model's key; it has to match the reference used in
        // setupRecycler for the listener to be removed.
        FirebaseDatabase.getInstance().getReference("Service").child(model.getKey()).removeEventListener(serviceListener);
    }

    public void check()
    {
        if (checkExposure.isChecked())
        {
            String_exposure="Exposure";
        }
        else
            String_exposure="";

        if (checkPhotographer.isChecked())
        {
            // The trailing " ," separates labels once joined; Exposure has none because validate
            // appends it last.
            String_photographger="Photographer"+" ,";
        }
        else
            String_photographger="";

        if (checkVideographer.isChecked())
        {
            String_videographger="Videographer"+" ,";
        }
        else
            String_videographger="";
    }


    public boolean checkCompleteProfile()
    {
        boolean address_st,business;
        // TextUtils.isEmpty counts null as empty, so either a missing address or a missing
        // business name makes the profile incomplete.
        address_st=TextUtils.isEmpty(model.getAddress());
        business=TextUtils.isEmpty(model.getBusiness());
        if (address_st)
            return false;
        if (business)
         return false;

        return true;
    }
}
