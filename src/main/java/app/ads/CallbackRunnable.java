package app.ads;

public final class CallbackRunnable implements Runnable {
    public final j.q.a.a callback;

    public CallbackRunnable(j.q.a.a callback) {
        this.callback = callback;
    }

    /**
     * Invokes the callback and discards its return value.
     */
    @Override // java.lang.Runnable
    public final void run() {
        this.callback.a();
    }
}
