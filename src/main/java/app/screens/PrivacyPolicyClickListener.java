/*
 * On click, shows the privacy policy through MyDialog.setPolicy, passing the localized policy
 * title and a fixed policy address; the clicked view is ignored.
 */
package app.screens;

import android.view.View;

import com.qualetec.android.R;
import com.qualetec.android.activity.PassFormActivity;
import com.qualetec.android.utils.MyDialog;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final PassFormActivity activity;

    public PrivacyPolicyClickListener(PassFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View _v) {
        MyDialog.setPolicy(activity, activity.getString(R.string.privacy_policy), "https://policy.example/privacy-policy.html");
    }
}
