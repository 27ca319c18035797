package app.ads;

/**
 * An error with the severity it is reported at.
 */
public final class ErrorEvent {

    public final Result.Error error;
    public final LogLevel severity;

    public ErrorEvent(Result.Error error, LogLevel severity) {
        this.error = error;
        this.severity = severity;
    }
}
