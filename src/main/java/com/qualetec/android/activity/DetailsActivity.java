/*
 * Shows one offer's details, chosen by the "offerId" intent extra. It builds a toolbar with a
 * white up arrow and shows a progress dialog before asking the server for the offer. The dialog
 * and every target view go to OfferDetailsCallback, which receives the response.
 * AppBarOffsetListener gets the title view and reacts as the app bar collapses or expands.
 */
package com.qualetec.android.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualetec.android.R;
import com.qualetec.android.network.ApiClient;
import com.qualetec.android.network.NetworkHelper;
import com.qualetec.android.network.Request;

import app.screens.AppBarOffsetListener;
import app.screens.OfferDetailsCallback;

public class DetailsActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG=0x00;
    public int offerId;
    public ActionBar actionBar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        Toolbar toolbar=findViewById(R.id.o_tool_bar);
        setSupportActionBar(toolbar);
        actionBar= getSupportActionBar();
        actionBar.setTitle("Offer Details");
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        Drawable upArrow=getResources().getDrawable(R.drawable.ic_back);
        // SRC_ATOP keeps the arrow's shape but paints it white.
        upArrow.setColorFilter(getResources().getColor(R.color.white),PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        TextView name=findViewById(R.id.offer_name);
        TextView sDes=findViewById(R.id.short_des);
        TextView lDes=findViewById(R.id.long_des);
        TextView amount=findViewById(R.id.total_amount);
        TextView title=findViewById(R.id.tool_title);
        ImageView ocImage=findViewById(R.id.oc_image);
        Intent intent=getIntent();
        // A missing extra yields DEFAULT_FLAG, so 0 is sent as the offer id.
        offerId=intent.getIntExtra("offerId",DEFAULT_FLAG);
        boolean condition=NetworkHelper.isNetworkAvailable(this);
        ProgressDialog progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("please wait...");
        // The dialog is shown before the network check, so the offline branch has to dismiss it
        // right away.
        progressDialog.show();
        if(condition){
            // When online, the dialog stays up here; it is handed to OfferDetailsCallback together
            // with the views the response fills.
            ApiClient.getApiInterface().getOfferDetails(Request.CreateRequest(this,offerId))
                    .enqueue(new OfferDetailsCallback(this,progressDialog,name,title,ocImage,sDes,lDes,amount));
        }else{
            progressDialog.dismiss();
            Toast.makeText(this,"Network Not Available",Toast.LENGTH_SHORT).show();
        }

        CollapsingToolbarLayout collapsingToolbarLayout=findViewById(R.id.collapse_toolbar);
        AppBarLayout appBarLayout=findViewById(R.id.ns_app_bar);
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this,title));
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves exactly like pressing back.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
