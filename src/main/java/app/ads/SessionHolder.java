package app.ads;

public final class SessionHolder {

    /**
     * SessionInitializer.a() reads this, so it must be set before that runs.
     */
    public static AdRequest configuration;
    public static final SessionHolder INSTANCE = null;
    public static final j.c sessionLazy = g.d.a.e.a.c0(SessionInitializer.INSTANCE);

    public static final Session getSession() {
        return (Session) sessionLazy.getValue();
    }
}
