/*
 * Shows a vendor's stored profile and lets them edit it and change its picture, writing both to
 * the Firebase "VendorDetails" node. onCreateView loads the saved Profile_Model through
 * Profile_detail, binds the read-only views and a hidden edit form, and fills both through
 * displayData. A submit runs validate, then updateDetails writes six fields under the model's key,
 * and getDetail reads that node back, saves it locally and redisplays it. A picked image goes
 * through onActivityResult, which scales and shows it, then uploadImage and getData, which are
 * keyed by the model's mobile number instead. The progress dialog in loading is shared between
 * updateDetails and the callbacks that dismiss it.
 */
package com.mimenia.bookmyshoot_vendor.Fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mimenia.bookmyshoot_vendor.Alerts.AlertNotification;
import com.mimenia.bookmyshoot_vendor.Model.Constant;
import com.mimenia.bookmyshoot_vendor.Model.Conversion;
import com.mimenia.bookmyshoot_vendor.Model.Profile_Model;
import com.mimenia.bookmyshoot_vendor.Model.Profile_detail;
import com.mimenia.bookmyshoot_vendor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

public class Personal_info_frag extends Fragment {
    private TextView name;
    private ImageView edit;
    private LinearLayout showLayout;
    private EditText rname, rcameradetail, rbusiness, raddress, remail;
    /**
     * Tracks whether the edit form is shown; it starts false to match the form being hidden in
     * onCreateView.
     */
    private Boolean status = false;
    private TextView email, address, businessName, cameradetails;
    private Button submit;
    private TextView phone, pincodeText;
    private EditText rpincodeEdit;
    CircleImageView profileImage;
    /**
     * Request code handed to startActivityForResult by the image picker; onActivityResult acts
     * only on results carrying this value, 0.
     */
    int PROFILE_IMAGE = 0;
    CheckBox checkTerms;
    private TextView termText;
    /**
     * Supplies the ERROR_SLOW_INTERNET message shown when getDetail's read is cancelled.
     */
    private Constant c = new Constant();
    Profile_detail detail = new Profile_detail();
    /**
     * The profile behind the screen; it starts as the stored copy, and getData replaces it with
     * the server copy after an image upload.
     */
    Profile_Model model = new Profile_Model();
    Conversion conversion = new Conversion();
    /**
     * Created in updateDetails and dismissed by its callbacks or by getDetail's, so it stays null
     * until a submit has run.
     */
    private ProgressDialog loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_personal_info_frag, container, false);

        // The stored profile must be loaded before checkCompleteProfile and displayData, which
        // both read model.
        model = detail.getProfileDetail(getContext());
        checkCompleteProfile();
        name = view.findViewById(R.id.personal_name);
        profileImage = view.findViewById(R.id.profile_image);
        checkTerms = view.findViewById(R.id.term_check);
        termText = view.findViewById(R.id.term_text);
        pincodeText = view.findViewById(R.id.personal_pincode);
        phone = view.findViewById(R.id.personal_phone);
        email = view.findViewById(R.id.personal_email);
        address = view.findViewById(R.id.personal_address);
        businessName = view.findViewById(R.id.personal_businessname);
        cameradetails = view.findViewById(R.id.personal_cameradetail);

        rcameradetail = view.findViewById(R.id.personal_edit_cameradetail);
        rname = view.findViewById(R.id.personal_edit_name);
        remail = view.findViewById(R.id.personal_edit_email);
        raddress = view.findViewById(R.id.personal_edit_address);
        rbusiness = view.findViewById(R.id.personal_edit_business);
        rpincodeEdit = view.findViewById(R.id.personal_edit_pincode);
        edit = view.findViewById(R.id.personal_edit);
        showLayout = view.findViewById(R.id.personal_showlayout);
        showLayout.setVisibility(View.GONE);
        // The second call wins, so the edit form starts invisible while still taking up its space
        // in the layout.
        showLayout.setVisibility(View.INVISIBLE);
        submit = view.findViewById(R.id.personal_edit_submit);

        // Listeners are attached and data shown only after every view has been found, since both
        // dereference those fields.
        Click();
        displayData(model);
        return view;
    }

    private void Click() {
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips between showing and hiding the edit form and keeps status in step
                // with it.
                if (status == false) {
                    showLayout.setVisibility(View.VISIBLE);
                    status = true;
                } else if (status) {
                    showLayout.setVisibility(View.INVISIBLE);
                    status = false;
                }
            }
        });

        termText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertNotification.terms(getContext()); /* get alert the terms and condition */
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving needs the terms box ticked; otherwise only a toast appears and nothing is
                // checked or sent.
                if (checkTerms.isChecked()) {
                    validate();
                } else {
                    Toast.makeText(getContext(), "Please Check Terms & Condition", Toast.LENGTH_SHORT).show();
                }
            }
        });

        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileListner(PROFILE_IMAGE);
            }
        });

        checkTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only ticking the box shows the terms; unticking shows nothing.
                if (isChecked) {
                    AlertNotification.terms(getContext()); /* show Alert the Terms and Condition */
                }
            }
        });
    }

    /**
     * Fills the read-only views and the edit form from the same model, so after each call the form
     * matches what is shown. The picture is decoded from the model's string form on every call.
     */
    public void displayData(Profile_Model model) {
        name.setText(model.getName());
        email.setText(model.getEmail());
        businessName.setText(model.getBusiness());
        phone.setText(model.getMobile());
        address.setText(model.getAddress());
        pincodeText.setText(model.getPincode());
        rpincodeEdit.setText(model.getPincode());
        cameradetails.setText(model.getCameradetail());

        /* Editable Layout */
        rname.setText(model.getName());
        remail.setText(model.getEmail());
        raddress.setText(model.getAddress());
        rbusiness.setText(model.getBusiness());
        rcameradetail.setText(model.getCameradetail());

        Bitmap bitmap = conversion.StringToBitMap(model.getProfileimage());
        profileImage.setImageBitmap(bitmap);
    }

    private void validate() {
        String name = rname.getText().toString().trim();
        String address = raddress.getText().toString().trim();
        String email = remail.getText().toString().trim();
        String business = rbusiness.getText().toString().trim();
        String cameradetail = rcameradetail.getText().toString().trim();
        String pincode = rpincodeEdit.getText().toString().trim();

        if (name.length() < 1) {
            rname.setError("Please Enter Full Name");
            rname.requestFocus();
        } else if (address.length() < 8) {
            raddress.setError("Please Enter Correct Address");
            raddress.requestFocus();
        } else if (business.length() < 5) {
            rbusiness.setError("Please Enter Correct Business Name");
            rbusiness.requestFocus();
        } else if (email.length() < 10) {
            remail.setError("Please Enter Correct Email ID");
            remail.requestFocus();
        } else if (cameradetail.length() < 5) {
            rcameradetail.setError("Please Enter Camera Details");
            rcameradetail.requestFocus();
        } else if (pincode.length() < 6) {
            rpincodeEdit.setError("Please enter correct pincode.");
            rpincodeEdit.requestFocus();
        } else {
            updateDetails(name, email, address, business, cameradetail, pincode);
        }
    }

    /**
     * A single read of VendorDetails/<key> serves only to reach the node's reference, then six
     * children are set one by one; other children, such as the image, are left as they are. A null
     * or empty key skips the write.
     */
    public void updateDetails(final String name, final String email, final String address, final String business, final String cameradet, final String pincode) {
        // The dialog cannot be cancelled by the user. It is dismissed in getDetail once the reload
        // finishes, or where the key is missing or a read is refused.
        loading = ProgressDialog.show(getContext(), "Loading....", "Please Wait...", false, false);
        if (!TextUtils.isEmpty(model.getKey())) {
            FirebaseDatabase.getInstance().getReference("VendorDetails")
                    .child(model.getKey())
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            dataSnapshot.getRef().child("name").setValue(name);
                            dataSnapshot.getRef().child("address").setValue(address);
                            dataSnapshot.getRef().child("email").setValue(email);
                            dataSnapshot.getRef().child("business").setValue(business);
                            dataSnapshot.getRef().child("cameradetail").setValue(cameradet);
                            dataSnapshot.getRef().child("pincode").setValue(pincode);
                            // The reread refreshes the local copy and the screen and dismisses the
                            // dialog, while the toast below shows at once.
                            getDetail(model.getKey());
                            Toast.makeText(getContext(), "Successfull", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {
                            loading.dismiss();
                            Toast.makeText(getContext(), "Slow Internet Connection! Try Again", Toast.LENGTH_SHORT).show();
                        }
                    });

        } else {
            loading.dismiss();
            Toast.makeText(getContext(), "Service not working right now ! Try Again After some time", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads VendorDetails/<key>, saves it through Profile_detail and redisplays it. It dismisses
     * the dialog opened in updateDetails, also when the read is refused, so it expects that dialog
     * to exist.
     */
    public void getDetail(String key) {
        FirebaseDatabase.getInstance().getReference("VendorDetails")
                .child(key)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // The whole node is mapped onto Profile_Model, so the local copy saved
                        // here is replaced with the server's fields.
                        Profile_Model profile_model = dataSnapshot.getValue(Profile_Model.class);
                        Profile_detail detail = new Profile_detail();
                        detail.saveDetail(getContext(), profile_model);
                        displayData(profile_model);
                        loading.dismiss();
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        loading.dismiss();
                        Toast.makeText(getContext(), c.ERROR_SLOW_INTERNET, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Raises the complete-profile alert when address or business is null or empty; address is
     * tested first, so a profile missing both still gets a single alert.
     */
    public void checkCompleteProfile() {
        String add = model.getAddress();
        String business = model.getBusiness();

        if (TextUtils.isEmpty(add)) {
            AlertNotification.complete_Profile(getContext());
        } else if (TextUtils.isEmpty(business)) {
            AlertNotification.complete_Profile(getContext());
        }
    }

    /**
     * Any exception from decoding or setting the picture is swallowed, leaving the image as it
     * was.
     */
    public void profileImage(String imageString) {
        try {
            Bitmap bitmap = conversion.StringToBitMap(imageString);
            profileImage.setImageBitmap(bitmap);
        } catch (Exception e) {

        }
    }

    /**
     * Opens a chooser for apps that return content of an image type; the answer arrives in
     * onActivityResult with the given code.
     */
    public void showFileListner(int code) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), code);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a URI are ignored.
        if (requestCode == PROFILE_IMAGE && resultCode == Activity.RESULT_OK && null != data && data.getData() != null) {
            Uri filePath = data.getData();
            try {
                // The full image is read, scaled so its longer side is 400 pixels, shown at once
                // and sent as the same string; a read failure is only printed.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), filePath);
                Bitmap resized = getResizedBitmap(bitmap, 400);
                profileImage(conversion.BitMapToString(resized));
                uploadImage(conversion.BitMapToString(resized));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the string to the profileimage child of VendorDetails/<mobile>, then getData reads
     * the node back; a cancelled read is ignored, so the image then stays only on screen.
     */
    public void uploadImage(final String image) {
        FirebaseDatabase.getInstance().getReference("VendorDetails")
                .child(model.getMobile())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        dataSnapshot.getRef().child("profileimage").setValue(image);
                        getData();
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }

    public void getData() {
        FirebaseDatabase.getInstance().getReference("VendorDetails")
                .child(model.getMobile())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // Unlike getDetail, this replaces the model field, so later updates work
                        // from the fresh server copy.
                        model = dataSnapshot.getValue(Profile_Model.class);
                        detail.saveDetail(getContext(), model);
                        displayData(model);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }

    /**
     * Keeps the aspect ratio and sets the longer side to maxSize, enlarging smaller images too.
     * For 1200x800 the ratio is 1.5, giving 400x266; for 800x1200 it is about 0.667, giving
     * 266x400; a square has ratio 1, takes the else branch and becomes 400x400.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        float ratioBitmap = (float) width / height;
        if (ratioBitmap > 1) {
            width = maxSize;
            height = (int) (width / ratioBitmap);
        } else {
            height = maxSize;
            width = (int) (height * ratioBitmap);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

}
