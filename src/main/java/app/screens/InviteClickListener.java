/*
 * On click, routes from OfferScreenActivity to InviteActivity through ShareData.goActivity,
 * passing only the activity and the target class; the clicked view itself is not used.
 */
package app.screens;

import android.view.View;

import com.qualetec.android.activity.InviteActivity;
import com.qualetec.android.activity.OfferScreenActivity;
import com.qualetec.android.utils.ShareData;

public final class InviteClickListener implements View.OnClickListener {
    public final OfferScreenActivity activity;

    /**
     * Instantiates a new Invite click listener.
     *
     * @param activity the activity
     */
    public InviteClickListener(OfferScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ShareData.goActivity(this.activity, InviteActivity.class);
    }
}
