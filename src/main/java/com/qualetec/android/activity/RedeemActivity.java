/*
 * Shows the rewards layout with an up arrow and warns by toast when the network is unavailable.
 * The check runs on creation and again when the app-wide listener, registered in onResume, reports
 * a connection.
 */
package com.qualetec.android.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.qualetec.android.R;
import com.qualetec.android.network.NetworkHelper;
import com.qualetec.android.utils.MyApp;
import com.qualetec.android.utils.NetworkStateReceiver;

import androidx.appcompat.app.AppCompatActivity;

public class RedeemActivity extends AppCompatActivity implements NetworkStateReceiver.ConnectivityReceiverListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Rewards");
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        if (!NetworkHelper.isNetworkAvailable(this)){
            Toast.makeText(this, "Network Not Available", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

        // Calls onResume directly, which runs super.onResume again and re-registers this activity
        // as listener. It then repeats the NetworkHelper check, because the broadcast may report a
        // connection that is not yet usable.
        if (isConnected){
            onResume();
            if (!NetworkHelper.isNetworkAvailable(this)){
             Toast.makeText(this, "Network Not Available", Toast.LENGTH_SHORT).show();
           }

        }

    }
    /**
     * The toolbar up arrow behaves the same as Back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApp.getInstance().setConnectivityListener(this);
    }




}
