/*
 * Keeps a static reference to the Application instance, set in onCreate, plus one connectivity
 * listener that a screen registers and NetworkStateReceiver reads.
 */
package com.qualetec.android.utils;

import android.app.Application;

/**
 * The application. Holds the screen that listens for connectivity changes.
 */
public class MyApp extends Application {

    private static MyApp mInstance;
    public NetworkStateReceiver.ConnectivityReceiverListener connectivityListener;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        mInstance = this;
    }

    public static synchronized MyApp getInstance() {
        return mInstance;
    }

    public void setConnectivityListener(NetworkStateReceiver.ConnectivityReceiverListener listener) {
        connectivityListener = listener;
    }
}
