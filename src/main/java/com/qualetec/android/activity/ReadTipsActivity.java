/*
 * Shows one tip built from intent extras, "title", "des" and "img" (a drawable resource id), with
 * a banner ad placed below it.
 */
package com.qualetec.android.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.qualetec.android.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class ReadTipsActivity extends AppCompatActivity {

   public LinearLayout adContainer;
   public AdView adView;
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_read_tips);

      adContainer=findViewById(R.id.fb_container_4);
      TextView g_des;
      g_des=findViewById(R.id.g_des);


      String g_title=getIntent().getStringExtra("title");
      String desc=getIntent().getStringExtra("des");
      // If the "img" extra is absent, the default is 0. getDrawable(0) throws
      // Resources.NotFoundException, so callers must pass a valid drawable id.
      int img= getIntent().getIntExtra("img",0);
      ImageView g_img;
      g_img=findViewById(R.id.g_img);
      g_des.setText(desc);
      g_img.setImageDrawable(getDrawable(img));

      ActionBar actionBar = getSupportActionBar();
      actionBar.setDisplayShowHomeEnabled(true);
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setTitle(g_title);

      // The ad SDK is initialized before the AdView is built. The banner takes its placement id
      // from string resources and uses the 50dp banner height.
      AudienceNetworkAds.initialize(this);
      adView = new AdView(this, getString(R.string.banner_placement_id), AdSize.BANNER_HEIGHT_50);
      AdSettings.setTestMode(true);
      adContainer.addView(adView);
      adView.loadAd();

   }

   @Override
   public boolean onSupportNavigateUp() {
      onBackPressed();
      return super.onSupportNavigateUp();
   }

   /**
    * The ad view is destroyed before super.onDestroy so its resources are freed with the activity.
    */
   @Override
   public void onDestroy() {
      adView.destroy();
      super.onDestroy();
   }
}
