package app.ads;

import java.lang.ref.WeakReference;

/**
 * Holds the SDK instance weakly; initialize makes its context the process-wide survey context.
 */
public final class ContextReference {

    public WeakReference<SdkInstance> weakRef;

    public static void initialize(ContextReference reference) {
        SdkInstance instance = reference.weakRef.get();
        if (instance != null) {
            PollfishState.contextRef = new WeakReference<>(instance.context);
        }
    }
}
