/*
 * Reads the advertising ID and stores it in slot 0 of an array supplied by the caller, which
 * serves as the result channel. getAdvertisingIdInfo blocks, so this must run off the main thread.
 */
package app.screens;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class FetchUidTask implements Runnable {
  public final Context context;

  public final String[] uidHolder;

  @Override
  public void run() {
    try {
      AdvertisingIdClient.Info val = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
      this.uidHolder[0] = val.getId();
      Log.i("UIDMY", this.uidHolder[0]);
    } catch (Exception e) {
      Log.e("error", e.toString());
    }
  }

  public FetchUidTask(Context context, String[] uidHolder) {
    this.context = context;
    this.uidHolder = uidHolder;
  }
}
