/*
 * A fragment that shows a vendor's stored bank details and lets the vendor edit and save them.
 * onCreateView loads the profile through Profile_detail, binds the views, and fills both the
 * read-only labels and the edit fields via displayDetails. Submit runs validate; on success this
 * calls updateDetails, which writes five bank fields to VendorDetails under the profile key. That
 * callback calls getDetail, which re-reads the node, stores it through Profile_detail.saveDetail
 * and redraws the screen. The loading dialog opened in updateDetails is shared state and is
 * dismissed on every failure branch or at the end of getDetail.
 */
package com.mimenia.bookmyshoot_vendor.Fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mimenia.bookmyshoot_vendor.Model.Constant;
import com.mimenia.bookmyshoot_vendor.Model.Profile_Model;
import com.mimenia.bookmyshoot_vendor.Model.Profile_detail;
import com.mimenia.bookmyshoot_vendor.R;

public class Bank_detail_frag extends Fragment {

    private TextView
            bankname, accountholdername, ifsc, accountNo, branchname;
    private EditText
            ebankname, eaccountholdername, eifsc, eaccountNo, ebranchname;
    private ImageView editBtn;
    private Button submit;
    /**
     * Tracks whether the edit panel is visible. It starts false to match the INVISIBLE state set
     * in onCreateView.
     */
    private Boolean status = false;
    /**
     * Its key selects which VendorDetails node updateDetails writes.
     */
    private Profile_Model model;
    private ScrollView showLayout;
    private Profile_detail profile_detail = new Profile_detail();
    private Constant constant = new Constant();
    private ProgressDialog loading;

    /**
     * The model built here is only a placeholder; onCreateView replaces it with the stored
     * profile.
     */
    public Bank_detail_frag() {
        model=new Profile_Model();
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_bank_detail_frag, container, false);
        // This must be loaded before displayDetails runs below, since that method reads every bank
        // getter from it.
        model = profile_detail.getProfileDetail(getContext());

        bankname = v.findViewById(R.id.bank_bankname);
        accountholdername = v.findViewById(R.id.bank_accountname);
        ifsc = v.findViewById(R.id.bank_ifsc);
        accountNo = v.findViewById(R.id.bank_accountno);
        branchname = v.findViewById(R.id.bank_branchname);
        showLayout = v.findViewById(R.id.personal_scrolledit);
        showLayout.setVisibility(View.INVISIBLE);
        editBtn = v.findViewById(R.id.personal_edit);
        ebankname = v.findViewById(R.id.bank_edit_bankname);
        eaccountholdername = v.findViewById(R.id.bank_edit_holdername);
        eifsc = v.findViewById(R.id.bank_edit_ifsc);
        eaccountNo = v.findViewById(R.id.bank_edit_accountno);
        ebranchname = v.findViewById(R.id.bank_edit_branchname);
        submit = v.findViewById(R.id.bank_edit_submit);
        displayDetails(model);
        Click();


        return v;
    }

    private void Click() {
        editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the panel: from hidden with status false to visible with status
                // true, and back on the next tap.
                if (!status) {
                    showLayout.setVisibility(View.VISIBLE);
                    status = true;
                } else if (status) {
                    showLayout.setVisibility(View.INVISIBLE);
                    status = false;
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validate();
            }
        });

    }

    /**
     * Fills the edit fields, so editing starts from the current values, and the display labels
     * with the same five values. getDetail calls it again with a freshly read local model, while
     * the model field keeps its earlier value.
     */
    public void displayDetails(Profile_Model model) {
        ebankname.setText(model.getBankname());
        eaccountholdername.setText(model.getHoldername());
        eifsc.setText(model.getIfsc());
        eaccountNo.setText(model.getAccountno());
        ebranchname.setText(model.getBranchname());
        bankname.setText(model.getBankname());
        accountholdername.setText(model.getHoldername());
        ifsc.setText(model.getIfsc());
        accountNo.setText(model.getAccountno());
        branchname.setText(model.getBranchname());

    }

    /**
     * The checks run in order and stop at the first failure, which gets the error and focus; the
     * branch name is not checked. For example, a bank of "SBI" (3 chars) fails the first check,
     * while valid bank and holder values with account "1234567" (7 chars) fail at the account
     * check.
     */
    private void validate() {
        String bank = ebankname.getText().toString().trim();
        String accountno = eaccountNo.getText().toString().trim();
        String holdername = eaccountholdername.getText().toString().trim();
        String branchnames = ebranchname.getText().toString().trim();
        String ifs = eifsc.getText().toString().trim();
        if (bank.length() < 4) {
            ebankname.setError("Please Enter Correct Bank Name");
            ebankname.requestFocus();
        } else if (holdername.length() < 4) {
            eaccountholdername.setError("Please Enter Full Name");
            eaccountholdername.requestFocus();
        } else if (accountno.length() < 8) {
            eaccountNo.setError("Please Enter Correct Account No.");
            eaccountNo.requestFocus();
        } else if (ifs.length() < 4) {
            eifsc.setError("Please Enter Correct IFSC Code");
            eifsc.requestFocus();
        } else {
            updateDetails(holdername, branchnames, ifs, bank, accountno);
        }


    }

    public void updateDetails(final String holdername, final String branchName, final String ifsc, final String bankname, final String accountno) {


        // The last two false arguments make it indeterminate and not cancelable, so every path
        // below must dismiss it.
        loading = ProgressDialog.show(getContext(), "Loading....", "Please Wait...", false, false);

        // Without a stored key there is no node to write, so the method closes the loading dialog
        // and shows a toast.
        if (!TextUtils.isEmpty(model.getKey())) {


            FirebaseDatabase.getInstance().getReference("VendorDetails")
                    .child(model.getKey()).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {



                    // Only these five children are set, each with its own setValue call, and other
                    // children of the vendor node are left as they are.
                    dataSnapshot.getRef()
                            .child("bankname").setValue(bankname);
                    dataSnapshot.getRef()
                            .child("holdername").setValue(holdername);
                    dataSnapshot.getRef()
                            .child("accountno").setValue(accountno);
                    dataSnapshot.getRef()
                            .child("branchname").setValue(branchName);
                    dataSnapshot.getRef()
                            .child("ifsc").setValue(ifsc);
                    // The re-read refreshes the cached profile and the screen, and the loading
                    // dialog stays up until it finishes.
                    getDetail(model.getKey());


                    // This toast appears as soon as the writes are issued, before the read in
                    // getDetail returns.
                    Toast.makeText(getContext(), "Successfull", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                    loading.dismiss();
                    Toast.makeText(getContext(),
                            "Slow Internet Connection! Try Again", Toast.LENGTH_SHORT).show();
                }
            });


        } else {
            loading.dismiss();
            Toast.makeText(getContext(),
                    "Service not working right now ! Try Again After some time", Toast.LENGTH_LONG).show();
        }
    }

    public void getDetail(String key) {

        FirebaseDatabase.getInstance().getReference("VendorDetails")
                .child(key).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The whole node is mapped into a new Profile_Model; this local object, not the
                // field, is saved and displayed.
                Profile_Model model=dataSnapshot.getValue(Profile_Model.class);
                Profile_detail detail = new Profile_detail();
                detail.saveDetail(getContext(),model);
                loading.dismiss();
                displayDetails(model);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                loading.dismiss();
                // The message text comes from Constant.ERROR_SLOW_INTERNET rather than a literal.
                Toast.makeText(getContext(), constant.ERROR_SLOW_INTERNET, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
