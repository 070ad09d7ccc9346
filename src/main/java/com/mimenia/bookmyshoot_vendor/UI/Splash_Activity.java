/*
 * Shows a full-screen splash with no action bar for three seconds, then opens the phone
 * authentication screen. The wait runs on its own thread so the UI thread is not blocked. Calling
 * finish after startActivity removes the splash, so pressing back does not return to it.
 */
package com.mimenia.bookmyshoot_vendor.UI;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.mimenia.bookmyshoot_vendor.R;

public class Splash_Activity extends AppCompatActivity {

   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        Thread thread=new Thread(){
            @Override
            public void run() {
                super.run();
                SystemClock.sleep(3000);
                Intent intent=new Intent(Splash_Activity.this,Phone_Auth_Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        };
        thread.start();

    }
}
