/*
 * On click, opens PassFormActivity titled with the royal-pass string and a "code" extra of 1,
 * setting it apart from DailyUcClickListener's entry, which opens the same form with code 0.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.qualetec.android.R;
import com.qualetec.android.activity.PassFormActivity;
import com.qualetec.android.activity.UcActivity;

public final class RoyalPassClickListener implements View.OnClickListener {
    public final UcActivity activity;

    /**
     * Instantiates a new Royal pass click listener.
     *
     * @param activity the activity
     */
    public RoyalPassClickListener(UcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View _v) {
        activity.startActivity(new Intent(activity, PassFormActivity.class)
                .putExtra("title", activity.getString(R.string.free_royale_pass))
                .putExtra("code", 1));
    }
}
