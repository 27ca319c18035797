/*
 * On click, starts GuidActivity from the UcActivity with a plain explicit Intent and no extras.
 * The UcActivity is not finished, so it stays on the back stack.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.qualetec.android.activity.GuidActivity;
import com.qualetec.android.activity.UcActivity;

public final class GuideClickListener implements View.OnClickListener {
    public final UcActivity activity;

    /**
     * Instantiates a new Guide click listener.
     *
     * @param activity the activity
     */
    public GuideClickListener(UcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View _v) {
        activity.startActivity(new Intent(activity, GuidActivity.class));
    }
}
