package app.screens;

import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import com.qualetec.android.activity.LoginActivity;

public final class UidFetchTask implements Runnable {

    public final LoginActivity activity;

    public UidFetchTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // advertisingId is assigned before logging, so if the lookup throws, it keeps its previous
            // value.
            Log.i("UIDMY", activity.advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(activity).getId());
        } catch (Exception e) {
            Log.e("error", e.toString());
        }
    }
}
