/*
 * Builds a three-tab profile screen (personal info, services given, bank details) on top of a
 * ViewPager. setupTab adds the tabs before creating the PagerAdapter, which receives the tab
 * count. It then links the two widgets both ways: swiping the pager updates the selected tab, and
 * selecting a tab moves the pager.
 */
package com.mimenia.bookmyshoot_vendor.UI;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.mimenia.bookmyshoot_vendor.Adapter.PagerAdapter;
import com.mimenia.bookmyshoot_vendor.Alerts.AlertNotification;
import com.mimenia.bookmyshoot_vendor.Alerts.Checkconnection;
import com.mimenia.bookmyshoot_vendor.R;

public class Profile_Activity extends AppCompatActivity {
    ViewPager viewPager;
    TabLayout tabLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        if (!Checkconnection.isNetworkAvailable(this))
        {
            AlertNotification.no_Connection(Profile_Activity.this);
        }

        // Any exception thrown during tab setup is caught and dropped here, and the activity stays
        // open.
        try {
            setupTab();
        }catch (Exception e){}

    }

    public void setupTab()
    {
        //declaration
        viewPager=findViewById(R.id.profileViewPager);
        tabLayout=findViewById(R.id.profileTabLayout);

        //setting up tab layout
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.personal_info));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.servicegiven));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.bank_detail));

        //setting up adapter
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(),tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions are 0-based and match page indexes, e.g. tapping the bank details
                // tab (position 2) shows page 2.
                int pos=tab.getPosition();
                viewPager.setCurrentItem(pos);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });
    }

}
