/*
 * On each broadcast, reads the listener MyApp holds at that moment and tells it whether a
 * connected network exists now.
 */
package com.qualetec.android.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qualetec.android.network.NetworkHelper;

/**
 * Receives CONNECTIVITY_ACTION and tells the listener that MyApp holds.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityReceiverListener listener = MyApp.getInstance().connectivityListener;
        // With no listener registered the broadcast is dropped; setting the listener to null in
        // MyApp stops delivery.
        if (listener != null) {
            listener.onNetworkConnectionChanged(NetworkHelper.isNetworkAvailable(context));
        }
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
