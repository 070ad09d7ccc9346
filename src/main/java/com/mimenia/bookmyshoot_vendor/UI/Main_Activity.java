/*
 * Home screen that shows the stored vendor name and business and opens the profile, photo shooting
 * and buy/sell screens. The profile button first posts a local notification through
 * createNotification and then starts Profile_Activity.
 */
package com.mimenia.bookmyshoot_vendor.UI;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mimenia.bookmyshoot_vendor.Model.Profile_Model;
import com.mimenia.bookmyshoot_vendor.Model.Profile_detail;
import com.mimenia.bookmyshoot_vendor.R;

public class Main_Activity extends AppCompatActivity
{
    ImageButton photoBtn;
    ImageButton profileBtn;
    TextView name,business;
    ImageButton buy_sell_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        profileBtn = findViewById(R.id.main_profileBtn);
        photoBtn = findViewById(R.id.main_photoBtn);

        name = findViewById(R.id.main_name);
        business = findViewById(R.id.main_business);

        buy_sell_btn=findViewById(R.id.main_sellBtn);

        Profile_detail detail = new Profile_detail();

        // The profile is read once in onCreate, so edits made on the profile screen show here only
        // after this activity is created again. Missing values display as empty text.
        Profile_Model profileModel = detail.getProfileDetail(this);


        name.setText(profileModel.getName());
        business.setText(profileModel.getBusiness());


        profileBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                createNotification(v);
                Intent i = new Intent(Main_Activity.this,Profile_Activity.class);
                // With FLAG_ACTIVITY_SINGLE_TOP, a target that is already at the top of the task
                // receives the intent through onNewIntent instead of being created again.
                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
            }
        });

        photoBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(Main_Activity.this,Photo_Shooting_Activity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
            }
        });

        buy_sell_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(Main_Activity.this,Buy_Sell_Activity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);

            }
        });

    }

    /**
     * TargetApi only silences lint for the API 16 builder calls such as addAction and build; it
     * adds no runtime version check.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public  void createNotification(View view)
    {
        Intent intent = new Intent(this, Main_Activity.class);
        // The current time cast to int gives a request code that differs between calls; the intent
        // reopens Main_Activity.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, (int) System.currentTimeMillis(), intent, 0);

        // The content and all three actions share one PendingIntent, so tapping any of them opens
        // Main_Activity.
        Notification noti = new Notification.Builder(this)
                .setContentTitle("New mail from " + "sender@mail.example")
                .setContentText("Subject")
                .setSmallIcon(R.drawable.icon_camera_service)
                .setContentIntent(pendingIntent)
                .addAction(R.drawable.icon_profile, "Call", pendingIntent)
                .addAction(R.drawable.icon_myorder, "More", pendingIntent)
                .addAction(R.drawable.icon_video_service, "And more", pendingIntent).build();
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Auto-cancel removes the notification once it is tapped.
        noti.flags |= Notification.FLAG_AUTO_CANCEL;

        // A fixed id of 0 means each new notification replaces the previous one rather than adding
        // another.
        notificationManager.notify(0, noti);

    }

}
