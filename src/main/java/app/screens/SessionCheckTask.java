package app.screens;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.qualetec.android.activity.LoginActivity;
import com.qualetec.android.activity.SplashActivity;

public final class SessionCheckTask implements Runnable {
    public final SplashActivity activity;

    /**
     * Instantiates a new Session check task.
     *
     * @param activity the activity
     */
    public SessionCheckTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // A missing userId reads as 0 and a missing token as "", so either one fails the session
        // check.
        activity.userId = preferences.getInt("userId", 0);
        String token = activity.securityToken = preferences.getString("securityToken", "");
        // A stored user and token mean the user is already signed in
        if (activity.userId > 0 && !token.isEmpty()) {
            activity.continueWithSession();
        } else {
            // Finishing the splash screen keeps Back from returning to it after login opens.
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }
}
