/*
 * Base for handlers that turn a parameter of type P into a Result of R, holding the shared
 * SdkContext.
 */
package app.ads;

public abstract class ResultHandler<P, R> {

    public final SdkContext config;

    public ResultHandler(SdkContext config) {
        this.config = config;
    }

    public abstract Result<R> handle(P parameters);
}
