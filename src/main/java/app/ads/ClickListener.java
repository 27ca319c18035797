/*
 * Click listener that dismisses the owning screen controller on every click, whichever view was
 * clicked.
 */
package app.ads;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public final ScreenController owner;

    public ClickListener(ScreenController screenController) {
        this.owner = screenController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.dismiss();
    }
}
