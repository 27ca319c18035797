package com.qualetec.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.qualetec.android.model.RegisterRequestData;
import com.qualetec.android.model.RegisterResponseData;
import com.qualetec.android.network.ApiClient;
import com.qualetec.android.utils.MyPreference;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zzp;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Shared by the tests: the backend stand-in on loopback, waiting for answers, a stored session. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the backend stand-in on loopback and points the app's ApiClient at it. */
    public static BackendServer backend() throws IOException {
        BackendServer server = BackendServer.start();
        ApiClient.url = server.url();
        return server;
    }

    /** Runs the main looper until done holds; Retrofit answers on its own thread first. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers a user through the app's own API and stores the session as RegisterCallback does. */
    public static void signUp(Context context, String socialId) throws IOException {
        RegisterRequestData request = new RegisterRequestData();
        request.setSocialType("Google");
        request.setSocialId(socialId);
        request.setSocialEmail(socialId + "@example.com");
        request.setSocialName("User " + socialId);
        RegisterResponseData response = ApiClient.getApiInterface().setRegister(request).execute().body();
        MyPreference.saveData(context, response, null);
    }

    /**
     * Plays Google Play services' part of a sign-in: the account is stored as the last signed-in
     * one and returned as the sign-in activity's result intent.
     */
    public static Intent googleSignIn(Context context, String socialId) throws Exception {
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"" + socialId + "\",\"tokenId\":\"token-"
                + socialId + "\",\"email\":\"" + socialId + "@example.com\",\"displayName\":\"User " + socialId
                + "\",\"photoUrl\":\"https://img.example/" + socialId + ".png\",\"expirationTime\":" + (System.currentTimeMillis() / 1000 + 3600)
                + ",\"obfuscatedIdentifier\":\"" + socialId + "\",\"grantedScopes\":[\"email\",\"profile\"]}");
        // As the sign-in hub does: in memory and in storage (storage alone keeps an older account).
        zzp.zzd(context).zzc(GoogleSignInOptions.DEFAULT_SIGN_IN, account);
        return new Intent().putExtra("googleSignInAccount", account);
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
