package app.ads;

/**
 * How the survey page ended: dismissed by the user, or completed.
 */
public abstract class Reply implements Event {

    public static final class Dismissed extends Reply {
    }

    public static final class Completed extends Reply {
    }
}
