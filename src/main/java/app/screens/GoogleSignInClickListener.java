/*
 * On click, launches the sign-in intent from the activity's googleSignInClient, which must already
 * be set. The result comes back to the activity's onActivityResult with request code 123.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.qualetec.android.activity.LoginActivity;

public final class GoogleSignInClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public GoogleSignInClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View _v) {
        Intent signInIntent = activity.googleSignInClient.getSignInIntent();
        activity.startActivityForResult(signInIntent, 123);
    }
}
