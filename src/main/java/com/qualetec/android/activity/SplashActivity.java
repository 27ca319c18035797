/*
 * Shows a splash layout, then after a 2000 ms delay posts a SessionCheckTask. checkAppStatus sends
 * the stored user id, version name and token in an OpenAppRequest. If the server demands an
 * update, a non-cancelable update dialog is shown. Otherwise the version and currency are saved,
 * the app opens OfferScreenActivity or ErrorActivity depending on the message, and the splash
 * finishes. A NetworkStateReceiver for connectivity broadcasts is registered between onStart and
 * onStop, and the activity becomes the app-wide connectivity listener on each resume.
 */
package com.qualetec.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.qualetec.android.R;
import com.qualetec.android.model.OpenAppData;
import com.qualetec.android.model.OpenAppRequest;
import com.qualetec.android.network.ApiClient;
import com.qualetec.android.network.ApiInterface;
import com.qualetec.android.network.NetworkHelper;
import com.qualetec.android.utils.MyApp;
import com.qualetec.android.utils.NetworkStateReceiver;

import androidx.appcompat.app.AppCompatActivity;

import app.main.ui.screens.UpdateClickListener;
import app.screens.SessionCheckTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity implements NetworkStateReceiver.ConnectivityReceiverListener {

    public static final int DEFAULT_FLAG = 0;
    public SharedPreferences preferences;
    public String data;

    /**
     * retryCount and data gate the retry in onNetworkConnectionChanged. They are public and not
     * assigned inside this class.
     */
    public int retryCount;
    public int userId;
    public String securityToken;
    public NetworkStateReceiver networkStateReceiver;

    /**
     * A stored session goes on to the app-open check.
     */
    public final void continueWithSession() {
        checkAppStatus();
    }

    public final void checkAppStatus() {

        /* Check Network Before Calling. */
        if (!NetworkHelper.isNetworkAvailable(this)) {
            Toast.makeText(this, "Network Not Available", Toast.LENGTH_SHORT).show();
            return;
        }

        /* Create Request and Call Server. */
        ApiInterface apiInterface = ApiClient.getApiInterface();
        OpenAppRequest request = new OpenAppRequest();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(SplashActivity.this);
        // With nothing stored, userId is sent as 0 and versionName and securityToken as empty
        // strings. These locals hide the fields of the same names.
        int userId = preferences.getInt("userId", 0);
        String versionName = preferences.getString("versionName", "");
        String securityToken = preferences.getString("securityToken", "");
        request.setUserId(userId);
        request.setVersionName(versionName);
        // The version code is always sent as "1", whatever is stored.
        request.setVersionCode("1");
        request.setSecurityToken(securityToken);

        Call<OpenAppData> call = apiInterface.getOpenAppData(request);
        call.enqueue(new Callback<OpenAppData>() {
            @Override
            public void onResponse(Call<OpenAppData> call, Response<OpenAppData> response) {
                // The network is checked again on arrival. A response that arrives after
                // connectivity is lost is dropped, and only a toast is shown.
                if (!NetworkHelper.isNetworkAvailable(SplashActivity.this)) {
                    Toast.makeText(SplashActivity.this, "Network Not Available", Toast.LENGTH_SHORT).show();
                    return;
                }
                OpenAppData model = response.body();
                if (model != null) {

                    // getForceUpdate returns a Boolean, so null counts as no forced update.
                    if (model.getForceUpdate() != null && model.getForceUpdate()) {
                        Dialog dialog = new Dialog(SplashActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // Not cancelable, so Back or a touch outside cannot dismiss it. Only the
                        // update button acts, and the splash is not finished on this path.
                        dialog.setCancelable(false);
                        dialog.setTitle("Update App");
                        dialog.setContentView(R.layout.update_dialog);
                        ((TextView) dialog.findViewById(R.id.update_bt))
                                .setOnClickListener(new UpdateClickListener(SplashActivity.this, model.getPackAge()));
                        dialog.show();

                    } else {

                        /* Add to Preferences. */
                        SplashActivity.this.preferences = PreferenceManager.getDefaultSharedPreferences(SplashActivity.this);
                        SharedPreferences.Editor editor = SplashActivity.this.preferences.edit();
                        // Fixed "1.0" is stored as versionName, and the next checkAppStatus reads
                        // it back as the version sent to the server.
                        editor.putString("versionName", "1.0");
                        editor.putString("versionCode", String.valueOf(1));
                        editor.putString("userCurrency", model.getCurrency());
                        editor.apply();
                        editor.commit();

                        // contains() accepts any message that includes "Success". Any other
                        // message is forwarded to ErrorActivity as the "error_key" extra.
                        if (model.getMessage().contains("Success")){
                            startActivity(new Intent(SplashActivity.this, OfferScreenActivity.class));
                        }
                        else {
                            startActivity(new Intent(SplashActivity.this, ErrorActivity.class).putExtra("error_key", model.getMessage()));
                        }
                        // The splash finishes after either start, so Back from the next screen
                        // does not return here.
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<OpenAppData> call, Throwable t) {
                // A failed call only shows a toast. Any further attempt depends on
                // onNetworkConnectionChanged.
                Toast.makeText(SplashActivity.this, "Something is wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Handler() binds to the main looper, so SessionCheckTask runs on the UI thread after 2000
        // ms.
        new Handler().postDelayed(new SessionCheckTask(this), 2000);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        if (isConnected) {
            // A reconnect triggers a new status check only after an earlier attempt (retryCount
            // above 0) and when data is non-empty.
            if (retryCount > 0 && !data.isEmpty()) {
                Toast.makeText(this, "Network Available", Toast.LENGTH_SHORT).show();
                checkAppStatus();
            }
        } else {
            Toast.makeText(this, "Network Not Available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new receiver is created and registered on each start and unregistered in onStop, so
        // registrations stay paired.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkStateReceiver = new NetworkStateReceiver();
        registerReceiver(networkStateReceiver, intentFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterReceiver(networkStateReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApp.getInstance().setConnectivityListener(this);
    }
}
