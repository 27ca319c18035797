package app.screens;

import android.os.RemoteException;

import com.qualetec.android.activity.LoginActivity;

import app.logging.LogHelper;
import app.referrer.ReferrerClient;
import app.referrer.ReferrerClientImpl;
import app.referrer.ReferrerStateListener;

public class InstallReferrerListener implements ReferrerStateListener {
  public final LoginActivity activity;
  public final ReferrerClient client;

  @Override
  public void onInstallReferrerSetupFinished(int responseCode) {
    // Only response code 0 is handled; other codes leave the referrer fields unset.
    if (responseCode == 0) {
      try {
        activity.referrerDetails = client.getReferrerDetails();
      } catch (RemoteException e) {
        e.printStackTrace();
        return;
      }
      LoginActivity loginActivity = activity;
      loginActivity.referrerUrl = loginActivity.referrerDetails.getReferrerUrl();
      // Close the client connection once the referrer has been read
      ReferrerClientImpl referrer = (ReferrerClientImpl) client;
      // Connection and service are nulled after unbinding, so a later close skips the unbind.
      referrer.state = 3;
      if (referrer.connection != null) {
        LogHelper.log("InstallReferrerClient", "Unbinding from service.");
        referrer.context.unbindService(referrer.connection);
        referrer.connection = null;
      }
      referrer.service = null;
    }
  }

  @Override
  public void onInstallReferrerServiceDisconnected() {
  }

  public InstallReferrerListener(LoginActivity activity, ReferrerClient client) {
    super();
    this.activity = activity;
    this.client = client;
  }
}
