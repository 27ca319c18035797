/*
 * Fills the invite screen from the referral reply. The code goes into a text view with a copy
 * button, the share buttons get listeners that carry the invite URLs, and the invite text and coin
 * amount are shown. When invite text is present, it also starts a Timer that replays the gift
 * image's scale animation through AnimationTask and StartAnimationRunnable.
 */
package app.screens;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qualetec.android.R;
import com.qualetec.android.activity.InviteActivity;
import com.qualetec.android.model.InviteData;

import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the invite screen once a body arrives; a failure closes the dialog and shows a toast, an
 * empty body is ignored.
 */
public class InviteCallback implements Callback<InviteData> {
  public final InviteActivity activity;
  public final ProgressDialog dialog;

  @Override
  public void onFailure(Call<InviteData> call, Throwable t) {
    dialog.dismiss();
    Toast.makeText(activity, "Something is wrong", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onResponse(Call<InviteData> call, Response<InviteData> response) {
    InviteData res = response.body();
    if (res != null) {
      dialog.dismiss();
      String refCode = res.getReferralCode();
      // A missing referral code is shown as empty text rather than passed to setText as null.
      if (refCode == null) {
        refCode = "";
      }
      TextView codeView = (TextView) activity.findViewById(R.id.refer_code);
      codeView.setText(refCode);
      activity.findViewById(R.id.copy_code)
              .setOnClickListener(new CopyCodeListener(activity, codeView));
      // The share buttons are wired only when a text URL is present. The Facebook URL is passed on
      // even if it is null.
      if (res.getInviteTextUrl() != null) {
        String textUrl = res.getInviteTextUrl();
        String fbUrl = res.getInviteFbUrl();
        // Telegram and WhatsApp both share the same text URL.
        activity.findViewById(R.id.telegram_con)
                .setOnClickListener(new ShareTelegramListener(activity, textUrl));
        activity.findViewById(R.id.facebook_con)
                .setOnClickListener(new ShareFacebookListener(activity, fbUrl));
        activity.findViewById(R.id.whatsapp_con)
                .setOnClickListener(new ShareWhatsAppListener(activity, textUrl));
      }
      if (res.getInviteText() != null) {
        TextView inviteTextView = (TextView) activity.findViewById(R.id.inv_text);
        TextView bonusPrice = (TextView) activity.findViewById(R.id.i_coin_bal);
        ImageView timelineImage = (ImageView) activity.findViewById(R.id.img_gift);
        String coinText = "";
        String inviteText = "";
        String inviteCoin = res.getInvite_coin();
        String rawInviteText = res.getInviteText();
        // A coin value of "50" is shown as "50 Rupees"; a null value leaves the text empty.
        if (inviteCoin != null)
          coinText = inviteCoin + " Rupees";
        if (rawInviteText != null) {
          inviteText = rawInviteText;
        }
        bonusPrice.setText(coinText);
        inviteTextView.setText(inviteText);
        InviteActivity animationHost = activity;
        Animation shakeAnimation = AnimationUtils.loadAnimation(animationHost, R.anim.scale);
        // The handler is bound to the callback's thread, so each posted start runs there.
        Handler handler = new Handler();
        Runnable startAction = new StartAnimationRunnable(timelineImage, shakeAnimation);
        // The animation first runs after 400 ms, then every 1000 ms, and each tick restarts it
        // from the beginning.
        new Timer().schedule(new AnimationTask(animationHost, handler, startAction), 400L, 1000L);
      }
    }
  }

  public InviteCallback(InviteActivity inviteActivity, ProgressDialog progressDialog) {
    super();
    activity = inviteActivity;
    dialog = progressDialog;
  }
}
