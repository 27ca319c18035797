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
        // -1 is MATCH_PARENT, so the view fills its parent in both directions.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        BackgroundStyle background = config.getBackground();
        if (background != null) {
            try {
                setBackgroundColor(Color.parseColor(background.backgroundColor));
                return;
            } catch (IllegalArgumentException e) {
                // invalid color string, fall back to white
            }
        }
        // -1 is opaque white. It is used when there is no background style or the color string
        // fails to parse.
        setBackgroundColor(-1);
    }
}
