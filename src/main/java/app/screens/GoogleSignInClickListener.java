package app.screens;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.qualetec.android.activity.LoginActivity;

public final class GoogleSignInClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public GoogleSignInClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View _v) {
        LoginActivity activity = this.activity;
        // The switch index is c() - 1, so c() must return at least 1 and stay within the table or
        // the lookup throws.
        g.d.a.d.b.a.e.a client = activity.googleSignInClient;
        Context context = client.a_4;
        Intent signInIntent;
        // The sign-in intent depends on which implementation the client can use
        switch (g.d.a.d.b.a.e.h_2.a_4[client.c() - 1]) {
            // This case builds the intent from the client's options, then relabels it with the
            // APPAUTH_SIGN_IN action.
            case 1: {
                GoogleSignInOptions options = (GoogleSignInOptions) client.c_3;
                g.d.a.d.b.a.e.c.h_2.a.a("getFallbackSignInIntent()");
                signInIntent = g.d.a.d.b.a.e.c.h_2.a(context, options);
                signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            }
            // This case uses the intent exactly as built from the options, with no action
            // override.
            case 2:
                signInIntent = g.d.a.d.b.a.e.c.h_2.a(context, (GoogleSignInOptions) client.c_3);
                break;
            default: {
                GoogleSignInOptions options = (GoogleSignInOptions) client.c_3;
                g.d.a.d.b.a.e.c.h_2.a.a("getNoImplementationSignInIntent()");
                signInIntent = g.d.a.d.b.a.e.c.h_2.a(context, options);
                signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                break;
            }
        }
        // The result returns to LoginActivity's onActivityResult with request code 123.
        activity.startActivityForResult(signInIntent, 123);
    }
}
