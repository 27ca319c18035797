/*
 * Copies the referral code shown in the text view to the system clipboard and confirms with a
 * toast. InviteCallback attaches this listener to the copy button after it fills in the code.
 */
package app.screens;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.qualetec.android.activity.InviteActivity;

public final class CopyCodeListener implements View.OnClickListener {
  public final InviteActivity activity;
  public final TextView codeView;

  @Override public final void onClick(View view) {
    TextView codeTextView = codeView;
    // The text is read at click time, so the code currently displayed is the one copied.
    String text = codeTextView.getText().toString();
    Object systemService = activity.getSystemService(Context.CLIPBOARD_SERVICE);
    ClipboardManager clipboard = (ClipboardManager) systemService;
    // The first argument is the clip's description label; the code itself is the clip text.
    ClipData clip = ClipData.newPlainText("label", text);
    // If the clipboard service is unavailable, nothing is copied and no toast appears.
    if (clipboard != null && clip != null) {
      clipboard.setPrimaryClip(clip);
      Toast.makeText(activity, "Code copied", Toast.LENGTH_SHORT).show();
    }
  }

  public CopyCodeListener(InviteActivity inviteActivity, TextView textView) {
    activity = inviteActivity;
    codeView = textView;
  }
}
