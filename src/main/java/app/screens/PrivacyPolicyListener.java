/*
 * On click, opens the privacy policy by passing MyDialog.setPolicy the localized title and the
 * policy page address.
 */
package app.screens;

import android.view.View;

import com.qualetec.android.R;
import com.qualetec.android.activity.LoginActivity;
import com.qualetec.android.utils.MyDialog;

public final class PrivacyPolicyListener implements View.OnClickListener {
  public final LoginActivity activity;

  @Override public final void onClick(View view) {
    MyDialog.setPolicy(activity, activity.getString(R.string.privacy_policy), "https://policies.example/privacy-policy.html");
  }

  public PrivacyPolicyListener(LoginActivity loginActivity) {
    activity = loginActivity;
  }
}
