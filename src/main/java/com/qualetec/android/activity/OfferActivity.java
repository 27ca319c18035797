/*
 * Inflates the offer layout and looks up its banner ViewPager and tab indicator as local
 * variables; nothing further is attached to them in this activity.
 */
package com.qualetec.android.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qualetec.android.R;

public class OfferActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer);
        ViewPager bannerPager=findViewById(R.id.banner_vp);
        TabLayout tabIndicator=findViewById(R.id.tab_indicator);
    }
}
