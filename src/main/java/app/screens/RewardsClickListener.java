/*
 * On click, routes from OfferScreenActivity to RewardsActivity through ShareData.goActivity, the
 * same way InviteClickListener does; only the target class differs.
 */
package app.screens;

import android.view.View;

import com.qualetec.android.activity.OfferScreenActivity;
import com.qualetec.android.activity.RewardsActivity;
import com.qualetec.android.utils.ShareData;

public final class RewardsClickListener implements View.OnClickListener {
    public final OfferScreenActivity activity;

    /**
     * Instantiates a new Rewards click listener.
     *
     * @param activity the activity
     */
    public RewardsClickListener(OfferScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View _v) {
        ShareData.goActivity(this.activity, RewardsActivity.class);
    }
}
