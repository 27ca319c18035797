package app.imageblur;

import android.content.Context;
import android.view.View;

public class BlurHelper
{
    public static final String TAG = "e";

    /**
     * Immutable bundle of context, source view, blur options and async flag, held by
     * ImageViewTarget.
     */
    public static class BlurParams
    {
        public final boolean async;
        public final Context context;
        public final BlurOptions options;
        public final View view;

        public BlurParams(Context c, View v, BlurOptions o, boolean b)
        {
            super();
            context = c;
            view = v;
            options = o;
            async = b;
        }
    }
}
