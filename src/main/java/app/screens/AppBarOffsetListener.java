/*
 * Listens for AppBarLayout offset changes and shows or hides the given title view. The scroll
 * range is read once and cached, and titleVisible tracks the current state, so the title is hidden
 * only when it is shown.
 */
package app.screens;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.qualetec.android.activity.DetailsActivity;

public class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final TextView titleView;
    /**
     * Starts true, so the first offset event away from full collapse hides the title.
     */
    public boolean titleVisible;
    public int scrollRange;

    public AppBarOffsetListener(DetailsActivity detailsActivity, TextView name) {
        this.titleView = name;
        titleVisible = true;
        scrollRange = -1;
    }

    // Shows the title only while the app bar is fully collapsed
    @Override
    public void onOffsetChanged(AppBarLayout appBar, int verticalOffset) {
        // -1 means the range has not been read yet; after the first read, later changes to the
        // bar's height are not picked up.
        if (scrollRange == -1) scrollRange = appBar.getTotalScrollRange();

        // Offsets run from 0 down to minus the range: with a range of 300, an offset of -300 sums
        // to 0.
        if (scrollRange + verticalOffset == 0) {
            titleView.setVisibility(View.VISIBLE);
            titleVisible = true;
        } else {
            if (titleVisible) {
                titleView.setVisibility(View.GONE);
                titleVisible = false;
            }
        }
    }
}
