/*
 * Click handler that passes the invite text URL, captured at construction, to ShareData.shareOnWa;
 * InviteCallback attaches it to the WhatsApp button.
 */
package app.screens;

import android.view.View;

import com.qualetec.android.activity.InviteActivity;
import com.qualetec.android.utils.ShareData;

public final class ShareWhatsAppListener implements View.OnClickListener {
  public final InviteActivity activity;
  public final String text;

  @Override public final void onClick(View view) {
    ShareData.shareOnWa(activity, text);
  }

  public ShareWhatsAppListener(InviteActivity inviteActivity, String str) {
    activity = inviteActivity;
    text = str;
  }
}
