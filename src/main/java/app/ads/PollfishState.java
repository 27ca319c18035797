/*
 * Process-wide static slots: a weakly held context and an advertising-id provider, shared through
 * public fields.
 */
package app.ads;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class PollfishState {
    public static WeakReference<Context> contextRef;
    public static AdvertisingIdProvider advertisingIdProvider;
}
