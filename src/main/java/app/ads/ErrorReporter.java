/*
 * Holds two Logger instances fixed at construction; each call gets a level, a message and the
 * Result.Error behind it.
 */
package app.ads;

/**
 * The two loggers ErrorHandler writes to.
 */
public final class ErrorReporter {

    public interface Logger {
        void log(LogLevel level, String message, Result.Error error);
    }

    public final Logger infoLogger;
    public final Logger errorLogger;

    public ErrorReporter(Logger infoLogger, Logger errorLogger) {
        this.infoLogger = infoLogger;
        this.errorLogger = errorLogger;
    }
}
