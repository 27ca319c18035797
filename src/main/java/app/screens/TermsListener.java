package app.screens;

import android.app.Activity;
import android.view.View;

import com.qualetec.android.R;
import com.qualetec.android.activity.LoginActivity;
import com.qualetec.android.utils.MyDialog;

public final class TermsListener implements View.OnClickListener {
  public final LoginActivity activity;

  /**
   * Shows the terms in a dialog titled from resources; the URL is fixed here, not read from
   * resources.
   */
  @Override public final void onClick(View view) {
    LoginActivity it = activity;
    LoginActivity loginActivity = it;
    String term_url = "https://policies.example/terms-conditions.html";
    String string = it.getString(R.string.terms_of_service);

    MyDialog.setPolicy((Activity) loginActivity, string, term_url);
  }

  public TermsListener(LoginActivity loginActivity) {
    activity = loginActivity;
  }
}
