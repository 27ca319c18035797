/*
 * Wraps a no-argument Kotlin function as a Runnable so it can be executed or posted; run() calls
 * it once.
 */
package app.ads;

import kotlin.jvm.functions.Function0;

public final class CallbackRunnable implements Runnable {
    public final Function0 callback;

    public CallbackRunnable(Function0 callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.invoke();
    }
}
