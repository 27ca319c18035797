package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The survey panel that OverlayAttachTask puts on the activity. imageView, when set, is taken off
 * before each attach; errors go to errorHandler.
 */
@SuppressLint("ViewConstructor")
public final class OverlayView extends RelativeLayout {

    public final PollfishConfig config;
    public final ErrorHandler errorHandler;
    public ImageView imageView;

    public OverlayView(Context context, PollfishConfig config, ErrorHandler errorHandler) {
        super(context);
        this.config = config;
        this.errorHandler = errorHandler;
    }

    /**
     * Forgets the removed image and makes the panel visible again.
     */
    public void resetState() {
        imageView = null;
        setVisibility(VISIBLE);
    }
}
