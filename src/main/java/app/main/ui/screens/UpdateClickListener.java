package app.main.ui.screens;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.qualetec.android.activity.SplashActivity;

/**
 * Opens the store page of the package the server named for the forced update.
 */
public final class UpdateClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final String packAge;

    public UpdateClickListener(SplashActivity activity, String packAge) {
        this.activity = activity;
        this.packAge = packAge;
    }

    @Override
    public void onClick(View _v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + packAge)));
    }
}
