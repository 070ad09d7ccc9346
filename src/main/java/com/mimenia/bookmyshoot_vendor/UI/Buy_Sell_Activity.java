/*
 * Lets a vendor post an item to buy or sell and writes it to Firebase Realtime Database. onCreate
 * loads the saved profile into md, works out once whether it is complete, and wires the Sell and
 * Buy toggles and the submit button; the toggles set the static Status. Submit checks the network,
 * then the profile, then calls validate. On success validate calls firebaseUpload_Data, which
 * writes the record under BUY_SELL_DETAIL, the Status value, the vendor's mobile and a key built
 * from the item text. md must be loaded before any upload because its mobile number is part of the
 * path.
 */
package com.mimenia.bookmyshoot_vendor.UI;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mimenia.bookmyshoot_vendor.Alerts.AlertNotification;
import com.mimenia.bookmyshoot_vendor.Alerts.Checkconnection;
import com.mimenia.bookmyshoot_vendor.Model.Constant;
import com.mimenia.bookmyshoot_vendor.Model.Conversion;
import com.mimenia.bookmyshoot_vendor.Model.Profile_Model;
import com.mimenia.bookmyshoot_vendor.Model.Profile_detail;
import com.mimenia.bookmyshoot_vendor.R;

public class Buy_Sell_Activity extends AppCompatActivity
{
    Button sell, buy;
    EditText prize, brand, model;
    TextView prize_Text;
    EditText product;
    Button submit;

    /**
     * Holds either "Sell" or "Buy" and is used as a path segment in Firebase. Being static, it is
     * shared by every instance of this activity, and onCreate resets it to "Sell".
     */
    static  String Status;
    Constant c = new Constant();
    Profile_detail detail = new Profile_detail();
    Profile_Model md = new Profile_Model();

    /**
     * Created by firebaseUpload_Data and dismissed in whichever callback runs.
     */
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy__sell_);

        // Replaces the default model with the stored one; fields missing from storage are empty
        // strings rather than null.
        md=detail.getProfileDetail(this);


        // Computed once here and captured by the submit listener, so a profile completed elsewhere
        // is only noticed when this activity is created again.
        final boolean status = checkCompleteProfile();


        // These alerts only warn; setup continues, and submit repeats both checks before anything
        // is sent.
        if (!Checkconnection.isNetworkAvailable(this))
        {
            AlertNotification.no_Connection(Buy_Sell_Activity.this);
        }
        if (!status)
        {
            AlertNotification.complete_Profile(Buy_Sell_Activity.this);
        }

        // All widgets Find by Id
        sell = findViewById(R.id.sell_btn);
        buy = findViewById(R.id.buy_btn);

        prize=findViewById(R.id.sell_price);
        brand=findViewById(R.id.sell_brandname);
        model=findViewById(R.id.sell_model);
        prize_Text=findViewById(R.id.sell_price_text);

        product=findViewById(R.id.sell_productname);
        submit=findViewById(R.id.sell_submit);


        // Setting default BackGround color
        sell.setBackgroundColor(Color.parseColor("#ff8f00"));
        buy.setBackgroundColor(Color.parseColor("#bdbdbd"));
        prize_Text.setText("Enter Sell Price");
        Status="Sell";

        // On Click On Sell Button
        sell.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    sell.setBackgroundColor(Color.parseColor("#ff8f00"));
                    buy.setBackgroundColor(Color.parseColor("#bdbdbd"));
                    prize_Text.setText("Enter Sell Price");
                    Status="Sell";
                }
            }
        );

        // On Click On Buy Button
        buy.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    sell.setBackgroundColor(Color.parseColor("#bdbdbd"));
                    buy.setBackgroundColor(Color.parseColor("#ff8f00"));
                    prize_Text.setText("Enter buying Price");
                    Status="Buy";
                }
            }
        );


        // On Click On Submit Button
        submit.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The checks run in order (network, then profile, then fields), so only the
                    // first one that fails is reported.
                    if (!Checkconnection.isNetworkAvailable(Buy_Sell_Activity.this))
                    {
                        AlertNotification.no_Connection(Buy_Sell_Activity.this);
                    }
                    else if (!status)
                    {
                        AlertNotification.complete_Profile(Buy_Sell_Activity.this);
                    }
                    else
                    {
                        validate();
                    }
                }
            }
        );

    }

    /**
     * Checks the trimmed fields in screen order and stops at the first one shorter than two
     * characters, setting its error and moving focus to it. For example, an amount of " 5 " trims
     * to "5" and is rejected, while "50" passes. Length is the only test, so any two characters
     * are accepted as an amount.
     */
    public void validate()
    {
        String amount,model_version,brandName,productName;

        amount=prize.getText().toString().trim();
        brandName=brand.getText().toString().trim();
        model_version=model.getText().toString().trim();
        productName=product.getText().toString().trim();

        int minLength=2;

        if (amount.length() < minLength)
        {
            prize.setError("Please enter correct amount");
            prize.requestFocus();
        }
        else if (brandName.length() < minLength)
        {
            brand.setError("Please enter correct Brand Name");
            brand.requestFocus();
        }
        else if (model_version.length() < minLength)
        {
            model.setError("Please enter correct Model/Version");
            model.requestFocus();
        }
        else if (productName.length() < minLength)
        {
            product.setError("Please enter correct products name");
            product.requestFocus();
        }
        else
        {
           // Arguments go in the order amount, model, brand, product to match
           // firebaseUpload_Data's parameters.
           firebaseUpload_Data(amount,model_version,brandName,productName);
        }
    }

    /**
     * The parameters model and brand shadow the EditText fields of the same names, so inside this
     * method they are the entered strings.
     */
    public void firebaseUpload_Data(final String amount, final String model, final String brand, final String products)
    {
        // The dialog cannot be cancelled by the user, so it stays until one of the two callbacks
        // dismisses it.
        dialog = ProgressDialog.show(Buy_Sell_Activity.this, c.LOADING,c.WAIT, false, false);

        FirebaseDatabase db  = FirebaseDatabase.getInstance();

        // Path example: Sell mode, stored mobile M, product "Lens", brand "BrandX" and model "M2"
        // give BUY_SELL_DETAIL/Sell/M/ followed by Conversion.StringToKey("LensBrandXM2"). The
        // three texts are joined with no separator. The same product, brand and model from the
        // same mobile and mode therefore land on one node and overwrite the earlier record.
        db.getReference(c.BUY_SELL_DETAIL)
                .child(Status)
                .child(md.getMobile())
                .child(Conversion.StringToKey(products+brand+model))
                .addListenerForSingleValueEvent(
                    new ValueEventListener()
                    {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot)
                        {
                            // The single read only supplies the node reference. These five
                            // setValue calls are issued without waiting for them to complete, so
                            // the dialog closes and the activity finishes right after they are
                            // queued.
                            dataSnapshot.getRef().child(c.SERVICE_AMOUNT).setValue(amount);
                            dataSnapshot.getRef().child(c.MODEL).setValue(model);
                            dataSnapshot.getRef().child(c.BRANDS).setValue(brand);
                            dataSnapshot.getRef().child(c.PRODUCTS).setValue(products);
                            dataSnapshot.getRef().child(c.MOBILE).setValue(md.getMobile());

                            dialog.dismiss();
                            Toast.makeText(getApplicationContext(),"Successful",Toast.LENGTH_SHORT).show();
                            finish();
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError)
                        {
                            // The activity stays open with the entered values so the vendor can
                            // submit again.
                            dialog.dismiss();
                            Toast.makeText(getApplicationContext(),c.ERROR_SLOW_INTERNET,Toast.LENGTH_SHORT).show();
                        }
                    }
                );
    }


    /**
     * Returns true only when both the stored address and the business are non-empty.
     * TextUtils.isEmpty treats null and "" alike, so address "X" with business "" gives false.
     */
    public boolean checkCompleteProfile()
    {
        boolean complete = false;
        String c_address = md.getAddress();
        String c_business = md.getBusiness();

        if (!TextUtils.isEmpty(c_address))
        {
            if (!TextUtils.isEmpty(c_business))
            {
                complete = true;
            }
        }
        return complete;
    }

}
