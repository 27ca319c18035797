/*
 * Shows transaction history. On creation it either toasts that the network is unavailable or
 * enqueues a getTransaction request, and TransactionCallback handles the response. Nothing retries
 * the load later: the connectivity callback is empty, and this class never registers itself as
 * listener.
 */
package com.qualetec.android.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.qualetec.android.R;
import com.qualetec.android.network.ApiClient;
import com.qualetec.android.network.ApiInterface;
import com.qualetec.android.network.NetworkHelper;
import com.qualetec.android.network.Request;
import com.qualetec.android.utils.NetworkStateReceiver;

import androidx.appcompat.app.AppCompatActivity;

import app.screens.TransactionCallback;

public class TransactionActivity extends AppCompatActivity implements NetworkStateReceiver.ConnectivityReceiverListener {

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Transactions");
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (!NetworkHelper.isNetworkAvailable(this)){
            Toast.makeText(this, "Network Not Available", Toast.LENGTH_SHORT).show();}else{
            /* Create Api Request for Data. */
            ApiInterface apiInterface = ApiClient.getApiInterface();
            // TransactionCallback receives this activity, so the response can update this screen
            // once it arrives.
            apiInterface.getTransaction(Request.CreateRequest(this)).enqueue(new TransactionCallback(this));
        }

    }
    /**
     * The toolbar up arrow acts as Back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
    }


}
