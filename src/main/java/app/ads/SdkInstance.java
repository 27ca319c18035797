package app.ads;

import android.content.Context;

/**
 * The SDK instance for a context, with the defaults it started with.
 */
public final class SdkInstance {

    public final Context context;
    public final ConfigDefaults defaults;

    public SdkInstance(Context context, ConfigDefaults defaults) {
        this.context = context;
        this.defaults = defaults;
    }
}
