/*
 * Creates an SdkInstance from the stored context and the default config, stores it weakly in the
 * reference, then initializes that reference.
 */
package app.ads;

import android.content.Context;

import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextWeakInitializer extends Lambda<Unit> implements Function0<Unit> {

    public final Context context;
    public final ContextReference reference;

    public ContextWeakInitializer(Context context, ContextReference contextReference) {
        super(0);
        this.context = context;
        this.reference = contextReference;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        // A weak reference alone lets the new instance be garbage collected once nothing holds it
        // strongly.
        this.reference.weakRef = new WeakReference<>(new SdkInstance(this.context, ConfigDefaults.DEFAULT));
        // Runs after the assignment, so initialize sees the new instance.
        ContextReference.initialize(this.reference);
        return Unit.INSTANCE;
    }
}
