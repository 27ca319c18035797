package app.ads;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class ContextWeakInitializer extends j.q.b.e_2 implements j.q.a.a<j.k_2> {

    public final Context context;
    public final ContextReference reference;

    public ContextWeakInitializer(Context context, ContextReference contextReference) {
        super(0);
        this.context = context;
        this.reference = contextReference;
    }

    /**
     * The new SdkInstance is held only weakly, so it can be collected unless something else
     * references it. weakRef is assigned before initialize runs, so initialize sees the new
     * reference.
     */
    @Override // j.q.a.a
    public j.k_2 a() {
        this.reference.weakRef = new WeakReference<>(new SdkInstance(this.context, ConfigDefaults.DEFAULT));
        ContextReference.initialize(this.reference);
        return j.k_2.a;
    }
}
