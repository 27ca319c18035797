/*
 * Finishes a Firebase sign-in. When the task completes, it dismisses the progress dialog and hands
 * the result to LoginActivity.registerUser.
 */
package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.qualetec.android.activity.LoginActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

public final class LoginCompleteListener implements OnCompleteListener<AuthResult> {
  public final LoginActivity activity;
  public final ProgressDialog dialog;

  @Override public final void onComplete(Task<AuthResult> result) {
    ProgressDialog progressDialog = dialog;
    // The dialog is dismissed either way; on failure registerUser still runs, with a null user.
    if (result.isSuccessful()) {
      progressDialog.dismiss();
      // On success the user is read from the activity's FirebaseAuth instance, not from the task
      // result.
      FirebaseUser user = activity.firebaseAuth.getCurrentUser();
      activity.registerUser(user);
    } else {
      progressDialog.dismiss();
      // Only the failure path shows a toast before registerUser runs.
      Toast.makeText(activity, "Failed", Toast.LENGTH_SHORT).show();
      activity.registerUser(null);
    }
  }

  public LoginCompleteListener(LoginActivity loginActivity, ProgressDialog progressDialog) {
    activity = loginActivity;
    dialog = progressDialog;
  }
}
