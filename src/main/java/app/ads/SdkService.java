package app.ads;

/**
 * The survey service that a PollController starts.
 */
public interface SdkService {
    Result<kotlin.Unit> start();
}
