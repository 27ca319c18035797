package app.ads;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SessionHolder {

    /**
     * SessionInitializer.invoke() reads this, so it must be set before that runs.
     */
    public static AdRequest configuration;
    public static final SessionHolder INSTANCE = null;
    public static final Lazy sessionLazy = LazyKt.lazy(SessionInitializer.INSTANCE);

    public static final Session getSession() {
        return (Session) sessionLazy.getValue();
    }
}
