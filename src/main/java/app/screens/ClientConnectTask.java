/*
 * Runnable that starts an install-referrer connection on the given client, handing connection
 * callbacks to an InstallReferrerListener built from the same activity and client.
 */
package app.screens;

import com.android.installreferrer.api.InstallReferrerClient;
import com.qualetec.android.activity.LoginActivity;

public final class ClientConnectTask implements Runnable {

    public final LoginActivity activity;
    public final InstallReferrerClient client;

    public ClientConnectTask(LoginActivity activity, InstallReferrerClient client) {
        this.activity = activity;
        this.client = client;
    }

    @Override
    public final void run() {
        // Connect the client, reporting its state to the listener
        client.startConnection(new InstallReferrerListener(activity, client));
    }
}
