/*
 * Click handler that passes the Facebook invite URL, captured at construction, to
 * ShareData.ShareWithFb.
 */
package app.screens;

import android.view.View;

import com.qualetec.android.activity.InviteActivity;
import com.qualetec.android.utils.ShareData;

public final class ShareFacebookListener implements View.OnClickListener {
  public final InviteActivity activity;
  /**
   * This may be null, since InviteCallback passes it without a check.
   */
  public final String url;

  @Override public final void onClick(View view) {
    ShareData.ShareWithFb(activity, url);
  }

  public ShareFacebookListener(InviteActivity inviteActivity, String str) {
    activity = inviteActivity;
    url = str;
  }
}
