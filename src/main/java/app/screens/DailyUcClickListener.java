/*
 * On click, opens PassFormActivity from the UcActivity with the daily-UC title string and a "code"
 * extra of 0; RoyalPassClickListener opens the same form with code 1, so code and title are what
 * set the two entries apart.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.qualetec.android.R;
import com.qualetec.android.activity.PassFormActivity;
import com.qualetec.android.activity.UcActivity;

public final class DailyUcClickListener implements View.OnClickListener {
    public final UcActivity activity;

    /**
     * Instantiates a new Daily uc click listener.
     *
     * @param activity the activity
     */
    public DailyUcClickListener(UcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View _v) {
        activity.startActivity(new Intent(activity, PassFormActivity.class)
                .putExtra("title", activity.getString(R.string.free_30_uc_daily))
                .putExtra("code", 0));
    }
}
