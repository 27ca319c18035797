/*
 * Handles taps on game cards by their position counted from the end of the list: the last card
 * shows a notice, the one before it opens a Pollfish survey, and every other card swaps the offers
 * screen into the container.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import app.fragment.CreditGuideFragment;
import app.fragment.OffersFragment;

import com.qualetec.android.R;
import com.pollfish.Pollfish;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class GameCardClickListener implements View.OnClickListener {

    public final GameCardAdapter adapter;

    public final int position;

    public GameCardClickListener(final GameCardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // With five cards, position 4 shows the toast, position 3 the survey and positions 0 to 2
        // the offers screen.
        if (position == adapter.getItemCount() - 1) {
            Toast.makeText(adapter.context, "Coming Soon this feature", Toast.LENGTH_SHORT).show();
        } else {
            if (position == adapter.getItemCount() - 2) {
                Pollfish.show();
            } else {
                OffersFragment offersFragment = new OffersFragment();
                // Uses the activity held statically by CreditGuideFragment, which must be set
                // before such a tap.
                FragmentManager fragmentManager = CreditGuideFragment.activity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.container, offersFragment);
                transaction.commit();
            }
        }
    }
}
