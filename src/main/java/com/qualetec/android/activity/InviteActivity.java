/*
 * "Invite & Earn" screen. When a network is available it shows a progress dialog and requests
 * invite data. The response goes to InviteCallback, which also receives the dialog.
 */
package com.qualetec.android.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.qualetec.android.R;
import com.qualetec.android.network.ApiClient;
import com.qualetec.android.network.ApiInterface;
import com.qualetec.android.network.NetworkHelper;
import com.qualetec.android.network.Request;

import app.screens.InviteCallback;

public class InviteActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG=0x00;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        ActionBar actionBar=getSupportActionBar();
        actionBar.setTitle("Invite & Earn");
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        boolean condition=NetworkHelper.isNetworkAvailable(this);
        ProgressDialog progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("please wait...");
        // The dialog is shown only in the online branch, so offline the screen shows a toast and
        // stays without data.
        if(condition){
            progressDialog.show();
            ApiInterface apiInterface= ApiClient.getApiInterface();
            apiInterface.getInviteData(Request.CreateRequest(this)).enqueue(new InviteCallback(this,progressDialog));
        }else{
            Toast.makeText(this,"Network Not Available",Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves exactly like pressing back.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
