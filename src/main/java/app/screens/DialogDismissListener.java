package app.screens;

import android.content.DialogInterface;

import com.qualetec.android.activity.OfferScreenActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final OfferScreenActivity activity;

    public DialogDismissListener(OfferScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface _dialog, int _which) {
        // Any button dismisses the exitDialog and finishes the activity; the dialog and button
        // index are ignored.
        activity.exitDialog.dismiss();
        activity.finish();
    }
}
