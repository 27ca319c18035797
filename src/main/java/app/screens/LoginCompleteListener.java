package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.qualetec.android.activity.LoginActivity;

import app.auth.AuthUser;
import app.tasks.CompletionListener;
import app.tasks.TaskResult;

public final class LoginCompleteListener implements CompletionListener {
  public final LoginActivity activity;
  public final ProgressDialog dialog;

  @Override public final void onComplete(TaskResult result) {
    LoginActivity it = activity;
    ProgressDialog progressDialog = dialog;
    // The dialog is dismissed only on success; on failure registerUser still runs, with a null
    // user.
    if (result.isSuccessful()) {
      progressDialog.dismiss();
      AuthUser user = null;
      // currentUser may still be null; registerUser receives it as is.
      user = it.firebaseAuth.currentUser;
      it.registerUser(user);
    } else {
      Toast.makeText(it, "Failed", Toast.LENGTH_SHORT).show();
      it.registerUser((AuthUser)null);
    }
  }

  public LoginCompleteListener(LoginActivity loginActivity, ProgressDialog progressDialog) {
    activity = loginActivity;
    dialog = progressDialog;
  }
}
