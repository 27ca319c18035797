/*
 * Shows a menu of three cards, and each card's listener receives this activity to act on. The
 * banner ViewPager and tab indicator are looked up, but nothing is attached to them here.
 */
package com.qualetec.android.activity;

import android.os.Bundle;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qualetec.android.R;

import androidx.appcompat.app.AppCompatActivity;

import app.screens.DailyUcClickListener;
import app.screens.RoyalPassClickListener;
import app.screens.GuideClickListener;

public class UcActivity extends AppCompatActivity {

    public CardView helpBtn;
    public CardView passBtn;
    public CardView ucBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_main);


        helpBtn = findViewById(R.id.help_btn);
        passBtn = findViewById(R.id.pass_btn);
        ucBtn = findViewById(R.id.uc_btn);

        ViewPager sliderViewpager = findViewById(R.id.banner_vp);
        TabLayout indicator = findViewById(R.id.tab_indicator);


        ucBtn.setOnClickListener(new DailyUcClickListener(UcActivity.this));
        passBtn.setOnClickListener(new RoyalPassClickListener(UcActivity.this));
        helpBtn.setOnClickListener(new GuideClickListener(UcActivity.this));

    }
}
