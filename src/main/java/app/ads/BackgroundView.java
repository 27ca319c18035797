package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

@SuppressLint("ViewConstructor")
public final class BackgroundView extends View implements Renderable {

    public final PollfishConfig config;

    public BackgroundView(Context context, PollfishConfig config) {
        super(context);
        this.config = config;
        // The view fills its parent in both directions.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        BackgroundStyle background = config.getBackground();
        if (background != null) {
            try {
                setBackgroundColor(Color.parseColor(background.backgroundColor));
                return;
            } catch (IllegalArgumentException e) {
                // invalid color string, fall back to white
            }
        }
        // Opaque white is used when there is no background style or the color string
        // fails to parse.
        setBackgroundColor(Color.WHITE);
    }
}
