/*
 * Receives the result of an install-referrer connection. On OK it stores the referrer details and
 * the referrer string in the login activity. In every outcome it then ends the client connection.
 */
package app.screens;

import android.os.RemoteException;

import com.qualetec.android.activity.LoginActivity;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

public class InstallReferrerListener implements InstallReferrerStateListener {
  public final LoginActivity activity;
  public final InstallReferrerClient client;

  @Override
  public void onInstallReferrerSetupFinished(int responseCode) {
    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
      try {
        // If reading fails, referrerDetails and referrerUrl are left unchanged, and the connection
        // is still ended before returning.
        activity.referrerDetails = client.getInstallReferrer();
      } catch (RemoteException e) {
        e.printStackTrace();
        client.endConnection();
        return;
      }
      // The string is taken from the details just stored, so the two activity fields stay
      // consistent.
      activity.referrerUrl = activity.referrerDetails.getInstallReferrer();
      // Close the client connection once the referrer has been read
      client.endConnection();
    } else {
      client.endConnection();
    }
  }

  @Override
  public void onInstallReferrerServiceDisconnected() {
  }

  public InstallReferrerListener(LoginActivity activity, InstallReferrerClient client) {
    super();
    this.activity = activity;
    this.client = client;
  }
}
