/*
 * On click, opens the terms of service by passing MyDialog.setPolicy the localized title and the
 * terms page address.
 */
package app.screens;

import android.view.View;

import com.qualetec.android.R;
import com.qualetec.android.activity.LoginActivity;
import com.qualetec.android.utils.MyDialog;

public final class TermsListener implements View.OnClickListener {
  public final LoginActivity activity;

  @Override public final void onClick(View view) {
    MyDialog.setPolicy(activity, activity.getString(R.string.terms_of_service), "https://policies.example/terms-conditions.html");
  }

  public TermsListener(LoginActivity loginActivity) {
    activity = loginActivity;
  }
}
