/*
 * Guide screen that reads five texts from the asset file doc.json under keys main_1 to main_5.
 * Each text is paired with a fixed title and drawable in a GData list, which GDataAdapter shows in
 * a ListView. An Audience Network banner ad is added to a container below.
 */
package com.qualetec.android.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.qualetec.android.R;
import com.qualetec.android.model.GData;

import app.adapter.GDataAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GuidActivity extends AppCompatActivity {
    public ListView guideList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guid);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Guide");
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        guideList=findViewById(R.id.guide_list);
        String json = null;
        try {
            InputStream inputStream = getAssets().open("doc.json");
            // The buffer is sized from available(), and one read call fills it before the bytes
            // are decoded as UTF-8.
            int length = inputStream.available();
            byte[] bytes = new byte[length];
            inputStream.read(bytes);
            inputStream.close();
            json = new String(bytes,"UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        String forGuide1=null,forGuide2=null,forGuide3=null,forGuide4=null,forGuide5=null;
        // getString throws on the first missing key, so later keys are skipped. For example, if
        // main_3 is absent, guides 1 and 2 keep their text while 3, 4 and 5 stay null.
        try {
            JSONObject object=new JSONObject(json);
            forGuide1=object.getString("main_1");
            forGuide2=object.getString("main_2");
            forGuide3=object.getString("main_3");
            forGuide4=object.getString("main_4");
            forGuide5=object.getString("main_5");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // List order fixes row order, and each hard-coded title and drawable pairs with the text
        // at the same position.
        ArrayList<GData> gDataList=new ArrayList<>();
        gDataList.add(new GData("Earning from Apps",R.drawable.main1,forGuide1));
        gDataList.add(new GData("Google Play Gift Cards",R.drawable.main2,forGuide2));
        gDataList.add(new GData("Online Surveys",R.drawable.main3,forGuide3));
        gDataList.add(new GData("Elite Royal Pass",R.drawable.main4,forGuide4));
        gDataList.add(new GData("Google Play Free Credit",R.drawable.main5,forGuide5));
        GDataAdapter guidAdapter = new GDataAdapter(this,gDataList);
        guideList.setAdapter(guidAdapter);
        //Banner Ad
        AudienceNetworkAds.initialize(this);
        AdView adView = new AdView(this,getString(R.string.banner_placement_id),AdSize.BANNER_HEIGHT_50);
        AdSettings.setTestMode(true);
        LinearLayout adContainer = findViewById(R.id.fb_container_2);
        adContainer.addView(adView);
        adView.loadAd();
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves exactly like pressing back.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
