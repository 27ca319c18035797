/*
 * Gives every list item the same inset on all four sides.
 */
package app.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qualetec.android.HomeActivity;

public class SpacingDecoration extends RecyclerView.ItemDecoration {
  public final int spacing;

  public SpacingDecoration(HomeActivity activity, int spacing) {
    super();
    this.spacing = spacing;
  }

  @Override
  public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
    int i = spacing;
    // Neighbouring items each add their own inset, so a spacing of 8 leaves 16 px between two
    // items.
    rect.set(i, i, i, i);
  }
}
