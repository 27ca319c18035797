/*
 * Toggles the activity's start-edge navigation drawer on each click: it finds the drawer layout in
 * the activity, opens it when closed and closes it when open.
 */
package app.home;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.qualetec.android.HomeActivity;
import com.qualetec.android.R;

public class DrawerToggleListener implements View.OnClickListener {
  public final HomeActivity activity;

  @Override
  public void onClick(View view) {
    // The drawer is looked up on every click, so it must be present in the activity's current
    // layout.
    DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
    if (!drawer.isDrawerOpen(Gravity.START)) {
    drawer.openDrawer(Gravity.START);
    } else {
    drawer.closeDrawer(Gravity.START);
    }
  }

  public DrawerToggleListener(HomeActivity activity) {
    super();
    this.activity = activity;
  }
}
