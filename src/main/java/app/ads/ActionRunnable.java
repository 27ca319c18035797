package app.ads;

public final class ActionRunnable implements Runnable {
    public final j.q.a.a action;

    public ActionRunnable(j.q.a.a action) {
        this.action = action;
    }

    /**
     * Runs the action and discards whatever it returns.
     */
    @Override // java.lang.Runnable
    public final void run() {
        this.action.a();
    }
}
