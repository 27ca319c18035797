package app.screens;

import com.qualetec.android.activity.LoginActivity;

/**
 * Holds the activity and client so the connect call can run later as a Runnable.
 */
public final class ClientConnectTask implements Runnable {

    public final LoginActivity activity;
    public final g.b.a.a.a client;

    public ClientConnectTask(LoginActivity activity, g.b.a.a.a client) {
        this.activity = activity;
        this.client = client;
    }

    @Override
    public final void run() {
        LoginActivity activity = this.activity;
        g.b.a.a.a client = this.client;
        // Connect the client, reporting its state to the listener
        client.b(new ClientConnectionListener(activity, client));
    }
}
